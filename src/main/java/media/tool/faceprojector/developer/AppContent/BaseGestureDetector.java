/*
 * Base for multi-touch gesture detectors. onTouchEvent masks the action and sends it to
 * onStartEvent until a subclass sets gestureInProgress, and to onInProgressEvent after that.
 * Subclasses keep private copies of the previous and current events, obtained through
 * MotionEvent.obtain and recycled in resetState. updateStateWithEvent derives the time gap and the
 * pressures from these two copies.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector
{
    protected final Context context;
    protected boolean gestureInProgress;
    protected MotionEvent currEvent;
    protected MotionEvent prevEvent;
    protected float currPressure;
    protected float prevPressure;
    protected long timeDelta;

    public BaseGestureDetector(Context context)
    {
        this.context = context;
    }

    /**
     * Recycles both stored copies and clears the flag, so the next event is routed to onStartEvent
     * again.
     */
    protected void resetState()
    {
        if (prevEvent != null)
        {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null)
        {
            currEvent.recycle();
            currEvent = null;
        }
        gestureInProgress = false;
    }

    protected abstract void onStartEvent(int action, MotionEvent event);

    /**
     * Precondition: prevEvent must already be set. The old current copy is recycled before a new
     * one is obtained. timeDelta is the gap in event times, for example 1016 − 1000 = 16 ms. The
     * pressures are read at each event's action index.
     */
    protected void updateStateWithEvent(MotionEvent event)
    {
        MotionEvent previous = prevEvent;
        if (currEvent != null)
        {
            currEvent.recycle();
            currEvent = null;
        }
        currEvent = MotionEvent.obtain(event);
        timeDelta = (event.getEventTime() - previous.getEventTime());
        currPressure = event.getPressure(event.getActionIndex());
        prevPressure = previous.getPressure(previous.getActionIndex());
    }

    protected abstract void onInProgressEvent(int action, MotionEvent event);

    /**
     * Returns true only when a handler threw an exception; normal handling returns false.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        try
        {
            // Masking with 0xFF removes the pointer index bits, so ACTION_POINTER_DOWN from any
            // finger matches the constant.
            int i = event.getAction() & 0xFF;
            if (gestureInProgress) {
                onInProgressEvent(i, event);
            } else {
                onStartEvent(i, event);
            }
        }
        catch (Exception exception)
        {
            return true;
        }
        return false;
    }
}
