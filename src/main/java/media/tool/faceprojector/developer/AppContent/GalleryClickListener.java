package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Gallery button: asks the gallery for a picture to put in the crop panel.
 */
class GalleryClickListener implements View.OnClickListener {
    final SecondActivity activity;

    GalleryClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openGallery(view);
    }
}
