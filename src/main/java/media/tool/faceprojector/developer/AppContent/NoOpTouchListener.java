/*
 * Touch listener that ignores every event: it returns false, which leaves the touch unconsumed so
 * it falls through to the view's own handling.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    NoOpTouchListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
