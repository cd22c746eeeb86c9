package media.tool.faceprojector.developer.AppContent;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

class DeleteClickListener implements View.OnClickListener {
    final StickerView sticker;

    DeleteClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Without this guard, a repeated click on an already removed sticker would decrement
        // stickerCount again.
        if (this.sticker.getParent() != null) {
            ((ViewGroup) this.sticker.getParent()).removeView(this.sticker);
            ConstantValues.stickerCount--;
            // Visibility 4 is INVISIBLE. SecondActivity's static editing panels are hidden and its
            // colour controls turned grey, so these views must already be assigned.
            SecondActivity.spacingLayout.setVisibility(4);
            SecondActivity.colorScroll.setVisibility(4);
            SecondActivity.sizeLayout.setVisibility(4);
            SecondActivity.sizeScroll.setVisibility(4);
            SecondActivity.fontScroll.setVisibility(4);
            SecondActivity.sizeSeekBar.setVisibility(4);
            SecondActivity.spacingSeekBar.setVisibility(4);
            SecondActivity.textColorButton.setColorFilter(this.sticker.getResources().getColor(R.color.gray));
            SecondActivity.textColorLabel.setTextColor(this.sticker.getResources().getColor(R.color.gray));
        }
    }
}
