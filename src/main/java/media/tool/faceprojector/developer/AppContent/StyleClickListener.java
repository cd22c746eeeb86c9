package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Opens or closes fontScroll and spacingSeekBar together, highlighting the bold button and label
 * yellow_300 while they are shown.
 */
class StyleClickListener implements View.OnClickListener {
    final SecondActivity activity;

    StyleClickListener(SecondActivity paramactivity) {
        this.activity = paramactivity;
    }

    public void onClick(View view) {
        SecondActivity.sizeSeekBar.setVisibility(4);
        SecondActivity.colorScroll.setVisibility(4);
        SecondActivity.sizeLayout.setVisibility(4);
        SecondActivity.sizeScroll.setVisibility(4);
        this.activity.onToolSelected();
        // The highlight is removed before the sticker check, so it clears even when the toast is
        // shown.
        if (this.activity.highlightedView != null) {
            this.activity.highlightedView.setBackgroundResource(0);
        }
        if (SecondActivity.textSticker == null) {
            Toast.makeText(this.activity, "Please add text", 0).show();
            return;
        }
        // Only INVISIBLE is treated as closed; a GONE font list is hidden again instead of opened.
        if (SecondActivity.fontScroll.getVisibility() == 4) {
            SecondActivity.fontScroll.setVisibility(0);
            SecondActivity.spacingSeekBar.setVisibility(0);
            SecondActivity.boldButton.setColorFilter(this.activity.getResources().getColor(R.color.yellow_300));
            SecondActivity.boldLabel.setTextColor(this.activity.getResources().getColor(R.color.yellow_300));
            return;
        }
        SecondActivity.fontScroll.setVisibility(4);
        SecondActivity.spacingSeekBar.setVisibility(4);
        SecondActivity.boldButton.setColorFilter(Color.WHITE);
        SecondActivity.boldLabel.setTextColor(Color.WHITE);
    }
}
