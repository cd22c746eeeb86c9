package media.tool.faceprojector.developer.AppContent;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks for one image sticker: a touch selects it and moves it to the end of stickerViews.
 */
class ImageStickerListener implements StickerView.OperationListener {
    final SecondActivity activity;
    final StickerView sticker;

    ImageStickerListener(SecondActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // A picture has nothing to edit.
    }

    @Override
    public void onStickerPressed(View.OnTouchListener listener) {
        activity.stickerViews.remove(sticker);
        activity.stickerViews.add(sticker);
    }

    @Override
    public void onStickerSelected(View.OnTouchListener listener) {
        if (SecondActivity.currentTextView != null) {
            SecondActivity.currentTextView.setControlItemsHidden(true);
        }
        activity.selectSticker(sticker);
    }
}
