/*
 * Feeds each touch on the bottom image to its four gesture detectors, which update the activity's
 * bottom transform fields, and then rebuilds the bottom image matrix from those fields through the
 * shared TopImageTouchListener.applyTransform.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves, scales and turns the bottom image, as TopImageTouchListener does the top one.
 */
class BottomImageTouchListener implements View.OnTouchListener {
    final SecondActivity activity;

    BottomImageTouchListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detectors must all run before applyTransform, because the scale, angle and position
        // passed below are read from the fields only after the detectors have updated them.
        activity.bottomPinchDetector.onTouchEvent(event);
        activity.bottomRotateDetector.onTouchEvent(event);
        activity.bottomMoveDetector.onTouchEvent(event);
        activity.bottomRotationDetector.onTouchEvent(event);
        TopImageTouchListener.applyTransform(activity.bottomImageView, activity.bottomMatrix, activity.bottomScale,
                activity.bottomRotation, activity.bottomTranslateX, activity.bottomTranslateY,
                activity.bottomImageWidth, activity.bottomImageHeight);
        // Consuming the touch, ACTION_DOWN included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
