/*
 * Click handler that resets style buttons, closes the other text panels and clears the selected
 * font entry's highlight. Without a selected text view it shows a toast. Otherwise it toggles
 * outlineScroll, switching the shadow button and label between grey_700 and grey_200.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles outlineScroll, tinting the shadow button and label grey_700 when opened and grey_200 when
 * closed.
 */
class TextColorClickListener implements View.OnClickListener {
    final SecondActivity activity;

    TextColorClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Buttons are reset before panels close, so a later tint below overrides the reset.
        this.activity.resetStyleButtons();
        SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
        SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
        SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
        SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
        SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
        // The font entry loses its background and is greyed whether or not text is selected.
        if (SecondActivity.selectedFontView != null) {
            SecondActivity.selectedFontView.setBackgroundResource(0);
            SecondActivity.selectedFontView.setTextColor(this.activity.getResources().getColor(R.color.grey_300));
        }
        if (SecondActivity.currentTextView == null) {
            Toast.makeText(this.activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only INVISIBLE counts as closed; VISIBLE or GONE both lead to hiding.
        if (SecondActivity.outlineScroll.getVisibility() == View.INVISIBLE) {
            SecondActivity.shadowButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.shadowLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.outlineScroll.setVisibility(View.VISIBLE);
            return;
        } else {
            SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
            SecondActivity.shadowButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_200));
            SecondActivity.shadowLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_200));
            return;
        }
    }
}
