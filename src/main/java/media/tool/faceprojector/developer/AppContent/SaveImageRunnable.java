package media.tool.faceprojector.developer.AppContent;

/**
 * Runs after saveImage's delay: captures, saves and shares the picture, then LoadImageTask
 * brings the editor's controls back.
 */
class SaveImageRunnable implements Runnable {
    final SecondActivity activity;

    SaveImageRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captureAndShare();
        activity.new LoadImageTask().execute();
    }
}
