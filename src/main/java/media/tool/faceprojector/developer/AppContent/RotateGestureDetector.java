/*
 * Reports how far a multi-finger gesture has turned between a saved event and the current one,
 * built on the state kept by ScaleGestureBase. A gesture starts on a second finger going down. If
 * isSloppyGesture rejects that event, each later move re-checks and the gesture begins once the
 * check passes. While running, moves update state and may advance the saved event. Lifting any
 * finger or cancelling sends a final onUpdate, then resets.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector extends ScaleGestureBase {
    private final RotateListener listener;
    /**
     * True while isSloppyGesture rejects the current event; onBegin is held back until it turns
     * false.
     */
    private boolean sloppyGesture;
    public RotateGestureDetector(Context context,RotateListener listener) {
        super(context);
        this.listener = listener;
    }
    @Override
    protected void resetState() {
        super.resetState();
        sloppyGesture = false;
    }
    @Override
    protected void onStartEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                resetState();
                // Keeps a copy as the baseline that later rotation is measured against.
                prevEvent = MotionEvent.obtain(event);
                timeDelta = 0;
                updateStateWithEvent(event);
                sloppyGesture = isSloppyGesture(event);
                if (sloppyGesture) break;
                // The listener's answer decides whether the gesture is in progress.
                gestureInProgress = listener.onBegin(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only acts while the sloppyGesture flag set at ACTION_POINTER_DOWN is still true.
                if (!sloppyGesture) break;
                // Re-checked on each move, so a gesture rejected at touch-down can still begin
                // later.
                sloppyGesture = isSloppyGesture(event);
                if (sloppyGesture) break;
                gestureInProgress = listener.onBegin(this);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
    }
    /**
     * Return the rotation difference from the previous rotate event to the current event.
     *
     * @return The rotation difference in degrees
     */
    public float getRotation() {
        // Angle of the current (currX, currY) minus angle of the previous one. Example: previous
        // (1,0) is 0°, current (0,1) is 90°, result 90.
        return (float) ((Math.atan2(currY, currX) - Math.atan2(prevY, prevX)) * 180 / Math.PI);
    }
    @Override
    public void onInProgressEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateStateWithEvent(event);
                // Here onRotate's return value decides whether prevEvent advances, and only when
                // pressure has not fallen below 0.67 of the previous value.
                final boolean updatePrevious =(currPressure / prevPressure) > 0.67F;
                if (updatePrevious && listener.onRotate(this)) {
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;
            // State is updated once more so onUpdate sees the last positions before resetState
            // clears them.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                updateStateWithEvent(event);
                listener.onUpdate(this);
                resetState();
                break;
        }
    }
    /**
     * onUpdate serves as the end callback; onRotate returning true makes the current event the new
     * baseline.
     */
    public interface RotateListener {
        boolean onBegin(RotateGestureDetector detector);
        boolean onRotate(RotateGestureDetector detector);
        void onUpdate(RotateGestureDetector detector);
    }
    /**
     * Accepts every begin and rotate and does nothing at the end.
     */
    public static class DefaultRotateListener implements RotateListener {
        @Override
        public boolean onBegin(RotateGestureDetector detector) {
            return true;
        }
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return true;
        }
        @Override
        public void onUpdate(RotateGestureDetector detector) {
            // Nothing to do by default
        }
    }
}
