/*
 * Click handler for a sticker's edit icon. It puts the sticker's text view into SecondActivity's
 * static currentTextView so that later edits act on this sticker.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final StickerView sticker;

    EditClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        SecondActivity.currentTextView = this.sticker.getCurrentTextView();
    }
}
