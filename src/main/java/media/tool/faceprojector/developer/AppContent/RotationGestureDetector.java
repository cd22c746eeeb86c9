/*
 * Two-finger detector built on ScaleGestureBase. A second finger down starts a try; while
 * isSloppyGesture holds, the start is deferred to later moves, and once it passes, the listener's
 * onRotateBegin decides whether the gesture runs. During the gesture each move recomputes the mean
 * Y of the first two pointers in the previous and current events. onRotate is called when the
 * midpoint has moved more than 0.5 and the pressure ratio is above 0.67. A pointer up or a cancel
 * calls onRotateEnd and resets everything.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.view.MotionEvent;

public class RotationGestureDetector
        extends ScaleGestureBase
{
    private final RotationListener listener;
    /**
     * True after a start was deferred for a sloppy pair; only move events while it is true try the
     * start again.
     */
    private boolean sloppyGesture;
    private float previousMidY;
    private float currentMidY;

    public RotationGestureDetector(Context context, RotationListener rotationListener)
    {
        super(context);
        listener = rotationListener;
    }

    @Override
    protected void resetState()
    {
        super.resetState();
        sloppyGesture = false;
        previousMidY = 0.0F;
        currentMidY = 0.0F;
    }

    @Override
    protected void onStartEvent(int action, MotionEvent event)
    {
        switch (action)
        {
            // prevEvent is taken after resetState, which recycles it, and before
            // updateStateWithEvent reads it.
            case MotionEvent.ACTION_POINTER_DOWN:
                resetState();
                prevEvent = MotionEvent.obtain(event);
                timeDelta = 0L;
                updateStateWithEvent(event);
                // sloppyGesture is true while the pair is sloppy; the gesture begins only once it
                // is not.
                sloppyGesture = isSloppyGesture(event);
                if (sloppyGesture) {
                    break;
                }
                // gestureInProgress takes the listener's answer. If it returns false, moves are
                // ignored until the next second-finger down, because sloppyGesture is then false.
                gestureInProgress = listener.onRotateBegin(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sloppyGesture) {
                    break;
                }
                sloppyGesture = isSloppyGesture(event);
                if (sloppyGesture) {
                    break;
                }
                gestureInProgress = listener.onRotateBegin(this);
                break;
        }
    }

    @Override
    protected void updateStateWithEvent(MotionEvent event)
    {
        super.updateStateWithEvent(event);
        MotionEvent previous = prevEvent;
        // Reads pointers 0 and 1, so both events must hold two pointers. For example, Y values 100
        // and 300 give a midpoint of 200.
        previousMidY = ((previous.getY(0) + previous.getY(1)) / 2.0F);
        currentMidY = ((event.getY(0) + event.getY(1)) / 2.0F);
    }

    public float getRotationAngleDelta()
    {
        // Difference of the two vertical midpoints: a previous midpoint of 200 and a current one
        // of 203 give 3.
        return currentMidY - previousMidY;
    }

    @Override
    public void onInProgressEvent(int action, MotionEvent event)
    {
        switch (action)
        {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                updateStateWithEvent(event);
                listener.onRotateEnd(this);
                // onRotateEnd runs before resetState, so the listener still sees the final event
                // copies before they are recycled.
                resetState();
                break;
            case MotionEvent.ACTION_MOVE:
                updateStateWithEvent(event);
                // Moves are skipped when pressure drops sharply; for example, 0.5 / 0.8 = 0.625 is
                // below 0.67.
                if (currPressure / prevPressure > 0.67F)
                {
                    // prevEvent advances only after an accepted onRotate, so small moves add up
                    // against the last accepted event. Two moves of 0.3 are ignored and then
                    // reported together as 0.6.
                    if ((Math.abs(getRotationAngleDelta()) > 0.5F) && (listener.onRotate(this)))
                    {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;
        }
    }

    // Жест принимается, только если пальцы расположены почти горизонтально
    @Override
    protected boolean isSloppyGesture(MotionEvent event)
    {
        if (super.isSloppyGesture(event)) {
            return true;
        }
        // Passes only when |atan2| lies strictly between 0 and 0.35 rad, or strictly between 2.79
        // rad and π. That is roughly 20 degrees either side of the horizontal.
        double d = Math.abs(Math.atan2(currY, currX));
        return !(((0.0D < d) && (d < 0.35F)) || ((2.79F < d) && (d < Math.PI)));
    }

    /**
     * Lets a subclass implement only onRotate: the begin step always accepts and the end step does
     * nothing.
     */
    public static abstract class RotationListenerAdapter
            implements RotationGestureDetector.RotationListener
    {
        @Override
        public void onRotateEnd(RotationGestureDetector detector) {}

        @Override
        public boolean onRotateBegin(RotationGestureDetector detector)
        {
            return true;
        }
    }

    /**
     * onRotateBegin returning true starts the gesture; onRotate returning true makes the current
     * event the new baseline.
     */
    public interface RotationListener
    {
        boolean onRotate(RotationGestureDetector detector);

        boolean onRotateBegin(RotationGestureDetector detector);

        void onRotateEnd(RotationGestureDetector detector);
    }
}
