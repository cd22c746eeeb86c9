/*
 * One touch handler serves a sticker's body, its rotate handle and its scale handle, and it picks
 * the behaviour from the touched view's tag. On the body it drags the sticker by raw-coordinate
 * deltas and reports presses, selection and double taps to the OperationListener. On the rotate
 * handle it turns the sticker toward the finger. On the scale handle it grows or shrinks the
 * layout size and also rotates. All gesture state lives in StickerView's package fields and static
 * fields, so a DOWN has to seed the reference points before the deltas on later MOVEs mean
 * anything.
 */
package media.tool.faceprojector.developer.AppContent;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class StickerTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    StickerTouchListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each view that gets this listener is tagged in StickerView.initViews. The tag must be
        // non-null, because equals is called on it directly.
        if (view.getTag().equals("DraggableViewGroup")) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view itself moves during the
                    // drag, and view-local coordinates would shift under the finger.
                    this.sticker.lastTouchX = motionEvent.getRawX();
                    this.sticker.lastTouchY = motionEvent.getRawY();
                    // Both callbacks get this listener as their argument, not the sticker view.
                    if (this.sticker.operationListener != null) {
                        this.sticker.operationListener.onStickerPressed(this);
                    }
                    if (this.sticker.operationListener != null) {
                        this.sticker.operationListener.onStickerSelected(this);
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // A DOWN within 200 ms of the last recorded tap is a double tap. lastTapTime
                    // changes only on a single tap. So after taps at 1000 and 1150 ms (150 ms, a
                    // double tap), a tap at 1250 ms is measured from 1000, which is 250 ms, and
                    // counts as a single tap.
                    if (currentTimeMillis - this.sticker.lastTapTime <= ((long) 200)) {
                        if (this.sticker.operationListener != null) {
                            this.sticker.operationListener.onDoubleTap(motionEvent);
                            break;
                        }
                    } else {
                        this.sticker.lastTapTime = currentTimeMillis;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // This is the delta since the previous event. For example, a last raw X of 300
                    // and a current one of 312 moves the sticker 12 px right. The reference point
                    // is then reset, so each MOVE applies only its own step.
                    float rawX = motionEvent.getRawX() - this.sticker.lastTouchX;
                    float rawY = motionEvent.getRawY() - this.sticker.lastTouchY;
                    this.sticker.setX(this.sticker.getX() + rawX);
                    this.sticker.setY(this.sticker.getY() + rawY);
                    this.sticker.lastTouchX = motionEvent.getRawX();
                    this.sticker.lastTouchY = motionEvent.getRawY();
                    System.out.println("########## move_orgX " + this.sticker.lastTouchX);
                    System.out.println("########## move_orgY " + this.sticker.lastTouchY);
                    // The bounds below are computed but never applied to the view.
                    float x = this.sticker.getX() + rawX;
                    float y = this.sticker.getY() + rawY;
                    if (x < -100.0f) {
                        x = -100.0f;
                    }
                    if (x > ((float) (StickerViews.screenWidth - 200))) {
                        float maxX = (float) (StickerViews.screenWidth - 200);
                    }
                    if (y < -100.0f) {
                        y = -100.0f;
                    }
                    if (y > ((float) (StickerViews.screenHeight - 250))) {
                        float maxY = (float) (StickerViews.screenHeight - 250);
                        break;
                    }
                    break;
            }
        } else if (view.getTag().equals("iv_rotate")) {
            // The flag is set for every event on this handle, DOWN and UP included, and this
            // listener never clears it.
            this.sticker.isRotating = true;
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // This approximates the sticker's centre in the screen space of getRawX. It adds
                // the parent's offset, but no offset from further ancestors.
                StickerView.centerX = this.sticker.getX() + ((View) this.sticker.getParent()).getX() + this.sticker.getWidth() / 2.0f;
                int statusBarHeight = 0;
                // Raw Y is measured from the top of the screen, above the status bar, so the bar
                // height is added. If the platform dimen is missing, the identifier is 0 and no
                // offset is added.
                int identifier = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    statusBarHeight = this.sticker.getResources().getDimensionPixelSize(identifier);
                }
                double top = (double) (this.sticker.getY() + ((View) this.sticker.getParent()).getY());
                double halfHeight = (double) (this.sticker.getHeight() / 2.0f);
                StickerView.centerY = top + (double) statusBarHeight + halfHeight;
                double deltaY = (double) motionEvent.getRawY() - StickerView.centerY;
                double deltaX = (double) motionEvent.getRawX() - StickerView.centerX;
                // atan2 gives the finger's direction from the centre, in degrees from -180 to 180,
                // with Y growing downward. A finger straight below the centre gives 90.
                StickerView.rotationAngle = Math.atan2(deltaY, deltaX) * 180.0d / Math.PI;
                // The handle sits at the bottom-left corner, which is at 135° from the centre in
                // screen coordinates on a square sticker. Subtracting 135 therefore leaves
                // rotation 0 when the handle is in its resting spot.
                this.sticker.setRotation(((float) StickerView.rotationAngle) - 135.0f);
                this.sticker.onTransformChanged();
                this.sticker.touchX = motionEvent.getRawX();
                this.sticker.touchY = motionEvent.getRawY();
                this.sticker.previousRawX = this.sticker.currentRawX;
                this.sticker.previousRawY = this.sticker.currentRawY;
            }
        } else if (view.getTag().equals("iv_scale")) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.v("StickerView", "iv_scale action down");
                    this.sticker.downX = this.sticker.getX();
                    this.sticker.downY = this.sticker.getY();
                    this.sticker.touchX = motionEvent.getRawX();
                    this.sticker.touchY = motionEvent.getRawY();
                    this.sticker.startWidth = (double) this.sticker.getLayoutParams().width;
                    this.sticker.startHeight = (double) this.sticker.getLayoutParams().height;
                    this.sticker.previousRawX = motionEvent.getRawX();
                    this.sticker.previousRawY = motionEvent.getRawY();
                    // The pivot is fixed once per gesture, on DOWN, in the same way as the rotate
                    // centre. Every MOVE measures against it even though the size changes during
                    // the gesture.
                    this.sticker.pivotX = this.sticker.getX() + ((View) this.sticker.getParent()).getX() + this.sticker.getWidth() / 2.0f;
                    int statusBarHeight = 0;
                    int identifier = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        statusBarHeight = this.sticker.getResources().getDimensionPixelSize(identifier);
                    }
                    double top = (double) (this.sticker.getY() + ((View) this.sticker.getParent()).getY());
                    double halfHeight = (double) (this.sticker.getHeight() / 2.0f);
                    this.sticker.pivotY = top + (double) statusBarHeight + halfHeight;
                    break;
                case MotionEvent.ACTION_UP:
                    Log.v("StickerView", "iv_scale action up");
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.v("StickerView", "iv_scale action move");
                    this.sticker.currentRawX = motionEvent.getRawX();
                    this.sticker.currentRawY = motionEvent.getRawY();
                    // currentDistance is the finger's distance from the pivot now, and
                    // previousDistance is its distance at the previous event.
                    double currentDistance = this.sticker.distance(this.sticker.pivotX, this.sticker.pivotY, (double) motionEvent.getRawX(), (double) motionEvent.getRawY());
                    double previousDistance = this.sticker.distance(this.sticker.pivotX, this.sticker.pivotY, (double) this.sticker.touchX, (double) this.sticker.touchY);
                    // moveAngle is the direction of this step. previousAngle is the direction from
                    // the pivot to the previous point. A step that runs along that radius, within
                    // 25° in either direction, counts as scaling.
                    double moveAngle = Math.atan2((double) (motionEvent.getRawY() - this.sticker.touchY), (double) (motionEvent.getRawX() - this.sticker.touchX));
                    double previousAngle = Math.atan2(((double) this.sticker.touchY) - this.sticker.pivotY, ((double) this.sticker.touchX) - this.sticker.pivotX);
                    // Example: with the pivot at (0,0) and the previous point at (100,100),
                    // previousAngle is 45°. A move to (110,112) steps by (10,12), which is about
                    // 50.2°. The difference is 5.2°, under 25, and the distance grows, so both
                    // sides grow by 12 px.
                    double angleDiff = Math.abs(moveAngle - previousAngle) * 180.0d / Math.PI;
                    // Directions either side of the 180° line are close, so the difference wraps.
                    if (angleDiff > 180.0d) angleDiff = 360.0d - angleDiff;
                    Log.v("StickerView", "angle_diff: " + angleDiff);
                    int minSize = StickerView.dpToPx(150.0f, this.sticker.getContext());
                    if (currentDistance > previousDistance && (angleDiff < 25.0d || Math.abs(angleDiff - 180.0d) < 25.0d)) {
                        // Growth is the larger of the two axis steps, rounded. Adding it equally
                        // to width and height keeps a square sticker square.
                        double growth = (double) Math.round(Math.max((double) Math.abs(motionEvent.getRawX() - this.sticker.touchX), (double) Math.abs(motionEvent.getRawY() - this.sticker.touchY)));
                        ViewGroup.LayoutParams widthParams = this.sticker.getLayoutParams();
                        double width = (double) widthParams.width;
                        widthParams.width = (int) (width + growth);
                        ViewGroup.LayoutParams heightParams = this.sticker.getLayoutParams();
                        double height = (double) heightParams.height;
                        heightParams.height = (int) (height + growth);
                        this.sticker.onScaleChanged(true);
                    } else if (currentDistance < previousDistance && ((angleDiff < 25.0d || Math.abs(angleDiff - 180.0d) < 25.0d) && this.sticker.getLayoutParams().width > minSize / 2 && this.sticker.getLayoutParams().height > minSize / 2)) {
                        double shrink = (double) Math.round(Math.max((double) Math.abs(motionEvent.getRawX() - this.sticker.touchX), (double) Math.abs(motionEvent.getRawY() - this.sticker.touchY)));
                        ViewGroup.LayoutParams widthParams = this.sticker.getLayoutParams();
                        double width = (double) widthParams.width;
                        widthParams.width = (int) (width - shrink);
                        ViewGroup.LayoutParams heightParams = this.sticker.getLayoutParams();
                        double height = (double) heightParams.height;
                        heightParams.height = (int) (height - shrink);
                        this.sticker.onScaleChanged(false);
                    }
                    double deltaY = (double) motionEvent.getRawY() - this.sticker.pivotY;
                    double deltaX = (double) motionEvent.getRawX() - this.sticker.pivotX;
                    // The scale handle also rotates the sticker: the rotation follows the finger's
                    // angle around the pivot, minus 30°.
                    double angle = Math.atan2(deltaY, deltaX) * 180.0d / Math.PI;
                    Log.v("StickerView", "log angle: " + angle);
                    this.sticker.setRotation(((float) angle) - 30.0f);
                    Log.v("StickerView", "getRotation(): " + this.sticker.getRotation());
                    // The current point becomes the reference for the next MOVE, so each step is
                    // compared with the previous event and not with the start of the gesture.
                    this.sticker.previousRawX = this.sticker.currentRawX;
                    this.sticker.previousRawY = this.sticker.currentRawY;
                    this.sticker.touchX = motionEvent.getRawX();
                    this.sticker.touchY = motionEvent.getRawY();
                    // The LayoutParams were changed in place, so requestLayout is needed before
                    // the new size takes effect.
                    this.sticker.postInvalidate();
                    this.sticker.requestLayout();
                    break;
            }
        }
        // Returning true for every event consumes it, so the touched view's own onTouchEvent
        // handling does not run.
        return true;
    }
}
