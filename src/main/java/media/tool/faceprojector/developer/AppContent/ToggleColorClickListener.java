/*
 * Click handler that resets style and alignment buttons and closes the other text panels. Without
 * a selected text view it shows a toast. Otherwise it shows or hides outlineLayout and recolours
 * the italic button and label. Of the click handlers shown, it is the only one that also resets
 * the alignment buttons.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles outlineLayout. The italic button and label turn grey_700 while it is shown and grey_200
 * while hidden.
 */
class ToggleColorClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ToggleColorClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.resetStyleButtons();
        // Other panels close first, so only one panel is open at a time.
        SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
        SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
        SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
        SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
        SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
        // Alignment buttons are reset even when no text is selected.
        this.activity.resetAlignButtons();
        if (SecondActivity.currentTextView == null) {
            Toast.makeText(this.activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only INVISIBLE counts as closed; a GONE layout is treated as open and set to INVISIBLE.
        if (SecondActivity.outlineLayout.getVisibility() == View.INVISIBLE) {
            SecondActivity.italicButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.italicLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.outlineLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
            SecondActivity.italicButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_200));
            SecondActivity.italicLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_200));
            return;
        }
    }
}
