/*
 * Click handler that closes the size, text tool and outline panels and resets style buttons. It
 * also clears the background of the last shadow button before checking for selected text. When no
 * text view is selected it shows a toast. Otherwise it shows or hides the shadow scroll and shadow
 * slider together. The choice is based only on the scroll's visibility.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Opens or closes shadowScroll and shadowSeek together, highlighting the strike button and label
 * yellow_300 while they are shown.
 */
class StyleClickListener implements View.OnClickListener {
    final SecondActivity activity;

    StyleClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
        SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
        SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
        SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
        this.activity.resetStyleButtons();
        // Cleared before the text check, so the highlight goes even when the toast is shown.
        if (this.activity.lastShadowButton != null) {
            this.activity.lastShadowButton.setBackgroundResource(0);
        }
        if (SecondActivity.currentTextView == null) {
            Toast.makeText(this.activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only shadowScroll's visibility is tested; shadowSeek is simply set to match.
        if (SecondActivity.shadowScroll.getVisibility() == View.INVISIBLE) {
            SecondActivity.shadowScroll.setVisibility(View.VISIBLE);
            SecondActivity.shadowSeek.setVisibility(View.VISIBLE);
            SecondActivity.strikeButton.setColorFilter(this.activity.getResources().getColor(R.color.yellow_300));
            SecondActivity.strikeLabel.setTextColor(this.activity.getResources().getColor(R.color.yellow_300));
            return;
        }
        // Reached when the scroll is VISIBLE or GONE; both cases hide the pair.
        SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
        SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
        SecondActivity.strikeButton.setColorFilter(Color.WHITE);
        SecondActivity.strikeLabel.setTextColor(Color.WHITE);
    }
}
