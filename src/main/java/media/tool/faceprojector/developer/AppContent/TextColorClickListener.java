package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles sizeScroll, tinting the shadow button and label grey_700 when opened and grey_200 when
 * closed.
 */
class TextColorClickListener implements View.OnClickListener {
    final SecondActivity activity;

    TextColorClickListener(SecondActivity paramactivity) {
        this.activity = paramactivity;
    }

    public void onClick(View view) {
        this.activity.onToolSelected();
        SecondActivity.sizeSeekBar.setVisibility(4);
        SecondActivity.spacingSeekBar.setVisibility(4);
        SecondActivity.colorScroll.setVisibility(4);
        SecondActivity.sizeLayout.setVisibility(4);
        SecondActivity.fontScroll.setVisibility(4);
        // The font highlight is cleared even when no sticker exists yet.
        if (SecondActivity.selectedFontView != null) {
            SecondActivity.selectedFontView.setBackgroundResource(0);
            SecondActivity.selectedFontView.setTextColor(this.activity.getResources().getColor(R.color.grey_300));
        }
        if (SecondActivity.textSticker == null) {
            Toast.makeText(this.activity, "Please add text", 0).show();
            return;
        }
        // Only INVISIBLE counts as closed; any other state, including GONE, takes the hide branch.
        if (SecondActivity.sizeScroll.getVisibility() == 4) {
            SecondActivity.shadowButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.shadowLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.sizeScroll.setVisibility(0);
            return;
        } else {
            SecondActivity.sizeScroll.setVisibility(4);
            SecondActivity.shadowButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_200));
            SecondActivity.shadowLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_200));
            return;
        }
    }
}
