package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base of the two-finger detectors. It keeps the vector from the first finger to the second in
 * the previous event (prevX, prevY) and in the current one (currX, currY).
 */
public abstract class ScaleGestureBase extends BaseGestureDetector {
    protected float prevX, prevY, currX, currY;
    private final float edgeSlop;

    public ScaleGestureBase(Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    protected void updateStateWithEvent(MotionEvent event) {
        super.updateStateWithEvent(event);
        // Both events need two pointers; otherwise getX(1) throws and onTouchEvent swallows it.
        prevX = prevEvent.getX(1) - prevEvent.getX(0);
        prevY = prevEvent.getY(1) - prevEvent.getY(0);
        currX = event.getX(1) - event.getX(0);
        currY = event.getY(1) - event.getY(0);
    }

    /**
     * True while either of the first two fingers lies within the edge slop of the screen, where
     * the system may be taking the touch.
     */
    protected boolean isSloppyGesture(MotionEvent event) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        for (int i = 0; i < 2; i++) {
            float x = event.getRawX(i);
            float y = event.getRawY(i);
            if (x < edgeSlop || y < edgeSlop || x > metrics.widthPixels - edgeSlop
                    || y > metrics.heightPixels - edgeSlop) {
                return true;
            }
        }
        return false;
    }
}
