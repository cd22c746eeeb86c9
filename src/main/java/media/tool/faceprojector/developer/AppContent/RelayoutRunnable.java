package media.tool.faceprojector.developer.AppContent;

/**
 * Calls relayout on the activity held by the given LoadBitmapTask.
 */
class RelayoutRunnable
        implements Runnable {
    final SecondActivity.LoadBitmapTask holder;

    RelayoutRunnable(SecondActivity.LoadBitmapTask task) {
        holder = task;
    }

    @Override
    public void run() {
        holder.activity.relayout();
    }
}
