package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Sticker strip thumbnail: puts that sticker on the picture.
 */
class StickerClickListener implements View.OnClickListener {
    final SecondActivity activity;

    StickerClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addSticker(view);
    }
}
