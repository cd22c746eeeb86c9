package media.tool.faceprojector.developer.AppContent;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves, scales and turns the top image: the detectors update its transform fields, which then
 * make the image matrix.
 */
class TopImageTouchListener implements View.OnTouchListener {
    final SecondActivity activity;

    TopImageTouchListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.topPinchDetector.onTouchEvent(event);
        activity.topRotateDetector.onTouchEvent(event);
        activity.topMoveDetector.onTouchEvent(event);
        activity.topRotationDetector.onTouchEvent(event);
        applyTransform(activity.topImageView, activity.topMatrix, activity.topScale, activity.topRotation,
                activity.topTranslateX, activity.topTranslateY, activity.topImageWidth, activity.topImageHeight);
        return true;
    }

    /**
     * The translation is where the image's centre lies, so scale and rotation turn about it.
     */
    static void applyTransform(ImageView view, Matrix matrix, float scale, float rotation,
                               float translateX, float translateY, int width, int height) {
        float halfWidth = width * scale / 2.0f;
        float halfHeight = height * scale / 2.0f;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation, halfWidth, halfHeight);
        matrix.postTranslate(translateX - halfWidth, translateY - halfHeight);
        view.setImageMatrix(matrix);
    }
}
