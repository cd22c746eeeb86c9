package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toggles sizeSeekBar, colouring the align-left button and label yellow_300 when open and white
 * when closed.
 */
class SizeClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SizeClickListener(SecondActivity paramactivity) {
        this.activity = paramactivity;
    }

    public void onClick(View view) {
        SecondActivity.spacingSeekBar.setVisibility(4);
        SecondActivity.colorScroll.setVisibility(4);
        SecondActivity.sizeLayout.setVisibility(4);
        SecondActivity.sizeScroll.setVisibility(4);
        SecondActivity.fontScroll.setVisibility(4);
        this.activity.onToolSelected();
        int color = 0;
        if (SecondActivity.textSticker == null) {
            Toast.makeText(this.activity, "Please add text", 0).show();
            return;
        }
        // Placeholder so setTextColor below never gets null; if the seek bar is GONE, neither
        // branch runs and colour 0 goes to this unused view.
        TextView label = new TextView(this.activity.getBaseContext());
        if (SecondActivity.sizeSeekBar.getVisibility() == 4) {
            SecondActivity.sizeSeekBar.setVisibility(0);
            // Progress resets to 10 every time the bar opens, discarding the last position.
            SecondActivity.sizeSeekBar.setProgress(10);
            SecondActivity.alignLeftButton.setColorFilter(this.activity.getResources().getColor(R.color.yellow_300));
            label = SecondActivity.alignLeftLabel;
            color = this.activity.getResources().getColor(R.color.yellow_300);
        } else if (SecondActivity.sizeSeekBar.getVisibility() == 0) {
            SecondActivity.sizeSeekBar.setVisibility(4);
            SecondActivity.alignLeftButton.setColorFilter(Color.WHITE);
            label = SecondActivity.alignLeftLabel;
            color = Color.WHITE;
        }
        label.setTextColor(color);
    }
}
