/*
 * Tracks a drag by comparing the average position of all fingers in each event with that of a
 * saved earlier event (prevEvent). The first finger down saves a copy of its event and computes
 * state. The first move asks the listener whether to begin, and that answer sets
 * gestureInProgress. While the gesture runs, each move computes a translation from the saved
 * event. The saved event is replaced only when pressure has not dropped sharply and the listener's
 * onMove accepts the move. Lifting the finger or cancelling calls onEnd and resets state.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector extends BaseGestureDetector {
    private final MoveListener listener;

    /**
     * 零位移（活动指数量变化时使用）
     */
    private static final PointF ZERO_TRANSLATION = new PointF();

    private PointF currentCentroid;
    private PointF previousCentroid;
    private PointF translation = new PointF();
    /**
     * Running sum of every translation computed in updateStateWithEvent; an event whose pointer
     * count changed adds zero.
     */
    private final PointF totalTranslation = new PointF();

    public MoveGestureDetector(Context context, MoveListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 计算所有活动指的中心点
     * @param e 触摸事件
     * @return  所有活动指坐标的平均位置
     */
    private PointF centroid(MotionEvent e) {
        // 获取当前活动指数量
        int pointerCount = e.getPointerCount();
        // 横向坐标累和
        float sumX = 0;
        // 纵向坐标累和
        float sumY = 0;
        for (int i = 0; i < pointerCount; i++) {
            // 累加各指横坐标
            sumX += e.getX(i);
            // 累加各指纵坐标
            sumY += e.getY(i);
        }
        // 返回平均位置
        return new PointF(sumX / pointerCount, sumY / pointerCount);
    }

    @Override
    protected void onStartEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                // 执行重置管理
                resetState();
                // 保存按下事件的副本
                prevEvent = MotionEvent.obtain(event);
                // 时间差清零
                timeDelta = 0;
                // 按当前事件更新状态
                updateStateWithEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // 通知监听器手势开始
                gestureInProgress = listener.onBegin(this);
                break;
        }
    }

    @Override
    protected void updateStateWithEvent(MotionEvent event) {
        // 更新事件状态
        super.updateStateWithEvent(event);
        // 获取上一事件记录
        final MotionEvent previousEvent = prevEvent;
        // 当前事件的中心点
        currentCentroid = centroid(event);
        // 上一事件的中心点
        previousCentroid = centroid(previousEvent);
        // 上一事件与当前事件的活动指数量是否不同
        final boolean pointerCountChanged = (previousEvent.getPointerCount() != event.getPointerCount());
        // 数量不同时位移为零，否则为两中心点之差
        translation = pointerCountChanged ? ZERO_TRANSLATION
                :
                new PointF(currentCentroid.x - previousCentroid.x, currentCentroid.y - previousCentroid.y);
        // 更新总共拖动的距离记录（累加变量）
        totalTranslation.x += translation.x;
        totalTranslation.y += translation.y;
    }

    /**
     * 获取当前事件相对上一事件的中心点位移
     * @return  中心点位移
     */
    public PointF getTranslation() {
        return translation;
    }

    @Override
    protected void onInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {

            case MotionEvent.ACTION_MOVE:
                // 更新事件状态
                updateStateWithEvent(event);
                // 判断本次与上次事件的压力比值
                final boolean updatePrevious = currPressure / prevPressure > 0.67F;

                // 压力比值足够且监听器接受本次更新时，以当前事件作为上一事件
                if (updatePrevious && listener.onMove(this))  {
                    // The old copy is recycled before being replaced so it goes back to the
                    // MotionEvent pool.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                // 通知监听器手势结束
                listener.onEnd(this);
                // 初始重置变量
                resetState();
                break;

            case MotionEvent.ACTION_CANCEL:
                // 通知监听器手势结束
                listener.onEnd(this);
                // 初始重置变量
                resetState();
                break;
        }
    }

    /**
     * onBegin's result decides whether the gesture starts, and onMove returning true makes the
     * current event the new baseline.
     */
    public interface MoveListener {
        boolean onBegin(MoveGestureDetector detector);
        boolean onMove(MoveGestureDetector detector);
        void onEnd(MoveGestureDetector detector);
    }

    /**
     * Accepts every begin and every move, so the baseline advances on each move that passes the
     * pressure check.
     */
    public static class DefaultMoveListener implements MoveListener {
        @Override
        public boolean onBegin(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public void onEnd(MoveGestureDetector detector) {
            // Nothing to do by default
        }
    }
}
