/*
 * Click handler that closes the other SecondActivity text panels and resets style buttons, then
 * toggles the text size slider. When no text view is selected it shows a toast and stops, after
 * the panels have already closed. Opening the slider sets its progress to 10 and tints the outline
 * button and label yellow_300. Closing it tints them white.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toggles textSizeSeek, colouring the outline button and label yellow_300 when open and white
 * when closed.
 */
class SizeClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SizeClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Other panels are closed first so only the size slider can be open.
        SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
        SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
        SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
        SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
        SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
        this.activity.resetStyleButtons();
        // Stays 0 if the slider is GONE, in which case neither branch runs.
        int color = 0;
        if (SecondActivity.currentTextView == null) {
            Toast.makeText(this.activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Placeholder target: if neither branch runs, the color goes to this unattached view and
        // nothing visible changes.
        TextView label = new TextView(this.activity.getBaseContext());
        if (SecondActivity.textSizeSeek.getVisibility() == View.INVISIBLE) {
            SecondActivity.textSizeSeek.setVisibility(View.VISIBLE);
            // Progress is set to 10 on every opening, so an earlier slider position is not
            // restored.
            SecondActivity.textSizeSeek.setProgress(10);
            SecondActivity.outlineButton.setColorFilter(this.activity.getResources().getColor(R.color.yellow_300));
            label = SecondActivity.outlineLabel;
            color = this.activity.getResources().getColor(R.color.yellow_300);
        } else if (SecondActivity.textSizeSeek.getVisibility() == View.VISIBLE) {
            SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
            SecondActivity.outlineButton.setColorFilter(Color.WHITE);
            label = SecondActivity.outlineLabel;
            color = Color.WHITE;
        }
        label.setTextColor(color);
    }
}
