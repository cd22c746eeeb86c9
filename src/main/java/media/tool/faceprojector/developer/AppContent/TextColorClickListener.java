package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles outlineScroll, tinting the shadow button and label grey_700 when opened and grey_200 when
 * closed.
 */
class TextColorClickListener implements View.OnClickListener {
    final SecondActivity activity;

    TextColorClickListener(SecondActivity paramactivity) {
        this.activity = paramactivity;
    }

    public void onClick(View view) {
        this.activity.resetStyleButtons();
        SecondActivity.textSizeSeek.setVisibility(4);
        SecondActivity.shadowSeek.setVisibility(4);
        SecondActivity.textToolScroll.setVisibility(4);
        SecondActivity.outlineLayout.setVisibility(4);
        SecondActivity.shadowScroll.setVisibility(4);
        // The font highlight is cleared even when no sticker exists yet.
        if (SecondActivity.selectedFontView != null) {
            SecondActivity.selectedFontView.setBackgroundResource(0);
            SecondActivity.selectedFontView.setTextColor(this.activity.getResources().getColor(R.color.grey_300));
        }
        if (SecondActivity.currentTextView == null) {
            Toast.makeText(this.activity, "Please add text", 0).show();
            return;
        }
        // Only INVISIBLE counts as closed; any other state, including GONE, takes the hide branch.
        if (SecondActivity.outlineScroll.getVisibility() == 4) {
            SecondActivity.shadowButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.shadowLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.outlineScroll.setVisibility(0);
            return;
        } else {
            SecondActivity.outlineScroll.setVisibility(4);
            SecondActivity.shadowButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_200));
            SecondActivity.shadowLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_200));
            return;
        }
    }
}
