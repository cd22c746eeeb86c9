package media.tool.faceprojector.developer.AppContent;

/**
 * Calls relayout on the activity held by the given LoadImageTask.
 */
class RelayoutRunnable
        implements Runnable {
    final SecondActivity.LoadImageTask holder;

    RelayoutRunnable(SecondActivity.LoadImageTask task) {
        holder = task;
    }

    @Override
    public void run() {
        holder.activity.relayout();
    }
}
