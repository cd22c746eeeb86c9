/*
 * Callbacks of one TextSticker, which reach SecondActivity through the AddTextClickListener that
 * created them. A double tap hands this sticker to the edit dialog and shows it. Selection
 * deactivates the other sticker, closes the panels and makes this sticker the shared
 * currentTextView, with its handles shown and raised above its siblings. A press moves it to the
 * end of stickerViews and hides the text tool panels.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class StickerOperationListener implements StickerView.OperationListener {
    final AddTextClickListener outer;
    final TextSticker sticker;

    StickerOperationListener(AddTextClickListener outerListener, TextSticker textSticker) {
        outer = outerListener;
        sticker = textSticker;
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // The sticker is passed to the dialog with beginEdit before show is called.
        outer.activity.textEditDialog.beginEdit(sticker);
        outer.activity.textEditDialog.show();
    }

    @Override
    public void onStickerSelected(View.OnTouchListener listener) {
        if (outer.activity.selectedSticker != null) {
            outer.activity.selectedSticker.setInEdit(false);
        }
        // Hides the handles of the previously active sticker; this must run before currentTextView
        // is reassigned below.
        if (SecondActivity.currentTextView != null) {
            SecondActivity.currentTextView.setControlItemsHidden(true);
        }
        // The add-text button takes the colour resource while the sticker, toggle and colour-panel
        // buttons all go back to white.
        SecondActivity.addTextButton.setColorFilter(outer.activity.getResources().getColor(2131099694));
        SecondActivity.addTextLabel.setTextColor(outer.activity.getResources().getColor(2131099694));
        outer.activity.stickerThumbScroll.setVisibility(View.INVISIBLE);
        outer.activity.stickerButton.setColorFilter(Color.WHITE);
        outer.activity.stickerLabel.setTextColor(Color.WHITE);
        outer.activity.backgroundScroll.setVisibility(View.INVISIBLE);
        outer.activity.toggleButton.setColorFilter(Color.WHITE);
        outer.activity.toggleLabel.setTextColor(Color.WHITE);
        outer.activity.textPanel.setVisibility(View.INVISIBLE);
        outer.activity.colorPanelButton.setColorFilter(Color.WHITE);
        outer.activity.colorPanelLabel.setTextColor(Color.WHITE);
        outer.activity.hideTextTools();
        outer.activity.resetStyleButtons();
        // Only the size layout is shown; the other text tools stay hidden from hideTextTools
        // above.
        SecondActivity.textSizeLayout.setVisibility(View.VISIBLE);
        SecondActivity.currentTextView = sticker;
        SecondActivity.currentTextView.setControlItemsHidden(false);
        // Raises this sticker above the other views in its parent, so it is drawn on top.
        SecondActivity.currentTextView.bringToFront();
        // The dialog is also pointed at this sticker on selection, so a later show of the dialog
        // edits this sticker.
        outer.activity.textEditDialog.beginEdit(sticker);
    }

    @Override
    public void onStickerPressed(View.OnTouchListener listener) {
        // Moves this sticker to the end of stickerViews; when it is already last, nothing changes
        // and the text panels stay as they are.
        int i = outer.activity.stickerViews.indexOf(sticker);
        if (i != outer.activity.stickerViews.size() - 1) {
            // For example, with stickerViews [A, B, C], pressing A (index 0, not 2) gives [B, C,
            // A].
            outer.activity.stickerViews.add((TextSticker) outer.activity.stickerViews.remove(i));
            SecondActivity.textSizeLayout.setVisibility(View.INVISIBLE);
            SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
            SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
            SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
            SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
            SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
            SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
        }
    }
}
