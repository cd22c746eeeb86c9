/*
 * Resets the transform fields of both images and then rebuilds each image's matrix, so that the
 * change shows at once.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Puts both images back to their starting place, scale and angle.
 */
class ResetClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ResetClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // resetTransforms only changes the fields. The image matrices keep the old transform until
        // applyTransform rebuilds them from the new values, which is why both calls follow.
        activity.resetTransforms();
        TopImageTouchListener.applyTransform(activity.topImageView, activity.topMatrix, activity.topScale,
                activity.topRotation, activity.topTranslateX, activity.topTranslateY,
                activity.topImageWidth, activity.topImageHeight);
        TopImageTouchListener.applyTransform(activity.bottomImageView, activity.bottomMatrix, activity.bottomScale,
                activity.bottomRotation, activity.bottomTranslateX, activity.bottomTranslateY,
                activity.bottomImageWidth, activity.bottomImageHeight);
    }
}
