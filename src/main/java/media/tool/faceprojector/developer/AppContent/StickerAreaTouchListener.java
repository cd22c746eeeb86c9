package media.tool.faceprojector.developer.AppContent;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the sticker layer outside every sticker hides the selected stickers' controls. It
 * is not consumed, so the images below the layer still get it.
 */
class StickerAreaTouchListener implements View.OnTouchListener {
    final SecondActivity activity;

    StickerAreaTouchListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        if (SecondActivity.currentTextView != null) {
            SecondActivity.currentTextView.setControlItemsHidden(true);
        }
        return false;
    }
}
