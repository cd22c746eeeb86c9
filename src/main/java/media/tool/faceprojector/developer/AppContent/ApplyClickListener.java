package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Crop panel's apply button: the cropped picture becomes the top image and the panel closes.
 */
class ApplyClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ApplyClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topBitmap = activity.cropView.getCroppedImage();
        AppApplication.resultBitmap = activity.topBitmap;
        activity.topImageWidth = activity.topBitmap.getWidth();
        activity.topImageHeight = activity.topBitmap.getHeight();
        activity.setupImageViews();
        activity.cropContainer.setVisibility(View.INVISIBLE);
    }
}
