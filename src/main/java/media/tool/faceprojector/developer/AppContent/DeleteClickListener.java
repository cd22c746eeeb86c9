/*
 * Click handler for a sticker's delete icon. It detaches the sticker from its parent, lowers the
 * shared static text-sticker count, and returns SecondActivity's static text-editing panels and
 * add-text control to their hidden, grey state.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.view.ViewGroup;

class DeleteClickListener implements View.OnClickListener {
    final StickerView sticker;

    DeleteClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // A sticker that is already detached has no parent, so a repeated click does nothing and
        // the count drops only once for each real removal.
        if (this.sticker.getParent() != null) {
            ((ViewGroup) this.sticker.getParent()).removeView(this.sticker);
            ConstantValues.textStickerCount--;
            // SecondActivity's static editing panels are hidden and its colour controls turned
            // grey, so these views must already be assigned.
            SecondActivity.textSizeLayout.setVisibility(View.INVISIBLE);
            SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
            SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
            SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
            SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
            SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
            SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
            // Colours come from the sticker's own Resources, so the grey matches the resource set
            // in use for its context.
            SecondActivity.addTextButton.setColorFilter(this.sticker.getResources().getColor(R.color.gray));
            SecondActivity.addTextLabel.setTextColor(this.sticker.getResources().getColor(R.color.gray));
        }
    }
}
