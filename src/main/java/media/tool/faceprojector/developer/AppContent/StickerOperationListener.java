package media.tool.faceprojector.developer.AppContent;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks for one text sticker; each instance stays bound to the sticker it was created with.
 */
class StickerOperationListener implements StickerView.OperationListener {
    final AddTextClickListener outer;
    final TextSticker sticker;

    StickerOperationListener(AddTextClickListener outerListener, TextSticker textSticker) {
        outer = outerListener;
        sticker = textSticker;
    }

    @Override
    public void onEdit(MotionEvent event) {
        // The dialog is rebound to this sticker before showing, so edits go to the tapped sticker,
        // not the last selected one.
        outer.activity.textEditDialog.setTextSticker(sticker);
        outer.activity.textEditDialog.show();
    }

    @Override
    public void onSelected(View.OnTouchListener listener) {
        if (outer.activity.imageSticker != null) {
            outer.activity.imageSticker.setInEdit(false);
        }
        // Hides the handles of the previously active sticker; this must run before textSticker is
        // reassigned below.
        if (SecondActivity.textSticker != null) {
            SecondActivity.textSticker.setControlItemsHidden(true);
        }
        SecondActivity.textColorButton.setColorFilter(outer.activity.getResources().getColor(2131099694));
        SecondActivity.textColorLabel.setTextColor(outer.activity.getResources().getColor(2131099694));
        outer.activity.itemPanel.setVisibility(View.INVISIBLE);
        outer.activity.itemPanelIcon.setColorFilter(-1);
        outer.activity.itemPanelLabel.setTextColor(-1);
        outer.activity.scrollPanel.setVisibility(View.INVISIBLE);
        outer.activity.scrollPanelIcon.setColorFilter(-1);
        outer.activity.scrollPanelLabel.setTextColor(-1);
        outer.activity.optionPanel.setVisibility(View.INVISIBLE);
        outer.activity.optionPanelIcon.setColorFilter(-1);
        outer.activity.optionPanelLabel.setTextColor(-1);
        outer.activity.hideOverlayOptions();
        outer.activity.hideTextOptions();
        SecondActivity.spacingLayout.setVisibility(View.VISIBLE);
        SecondActivity.textSticker = sticker;
        SecondActivity.textSticker.setControlItemsHidden(false);
        SecondActivity.textSticker.bringToFront();
        outer.activity.textEditDialog.setTextSticker(sticker);
    }

    @Override
    public void onBringToFront(View.OnTouchListener listener) {
        // Moves this sticker to the end of textStickers; when it is already last, nothing changes
        // and the text panels stay as they are.
        int i = outer.activity.textStickers.indexOf(sticker);
        if (i != outer.activity.textStickers.size() - 1) {
            outer.activity.textStickers.add(outer.activity.textStickers.size(), (TextSticker) outer.activity.textStickers.remove(i));
            SecondActivity.spacingLayout.setVisibility(View.INVISIBLE);
            SecondActivity.colorScroll.setVisibility(View.INVISIBLE);
            SecondActivity.sizeLayout.setVisibility(View.INVISIBLE);
            SecondActivity.sizeScroll.setVisibility(View.INVISIBLE);
            SecondActivity.fontScroll.setVisibility(View.INVISIBLE);
            SecondActivity.sizeSeekBar.setVisibility(View.INVISIBLE);
            SecondActivity.spacingSeekBar.setVisibility(View.INVISIBLE);
        }
    }
}
