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
            ConstantValues.textStickerCount--;
            // Visibility 4 is INVISIBLE. SecondActivity's static editing panels are hidden and its
            // colour controls turned grey, so these views must already be assigned.
            SecondActivity.textSizeLayout.setVisibility(4);
            SecondActivity.textToolScroll.setVisibility(4);
            SecondActivity.outlineLayout.setVisibility(4);
            SecondActivity.outlineScroll.setVisibility(4);
            SecondActivity.shadowScroll.setVisibility(4);
            SecondActivity.textSizeSeek.setVisibility(4);
            SecondActivity.shadowSeek.setVisibility(4);
            SecondActivity.addTextButton.setColorFilter(this.sticker.getResources().getColor(R.color.gray));
            SecondActivity.addTextLabel.setTextColor(this.sticker.getResources().getColor(R.color.gray));
        }
    }
}
