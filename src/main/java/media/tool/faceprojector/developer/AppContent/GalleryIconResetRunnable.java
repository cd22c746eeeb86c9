package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;

/**
 * Turns the gallery icon and label back to white after openGallery highlighted them.
 */
class GalleryIconResetRunnable implements Runnable {
    final SecondActivity activity;

    GalleryIconResetRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.galleryButton.setColorFilter(Color.WHITE);
        activity.galleryLabel.setTextColor(Color.WHITE);
    }
}
