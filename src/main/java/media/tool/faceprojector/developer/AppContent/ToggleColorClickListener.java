package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles sizeLayout. The italic button and label turn grey_700 while it is shown and grey_200
 * while hidden.
 */
class ToggleColorClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ToggleColorClickListener(SecondActivity paramactivity) {
        this.activity = paramactivity;
    }

    public void onClick(View view) {
        this.activity.onToolSelected();
        // Visibility 4 is View.INVISIBLE; other panels close first, so only one panel is open at a
        // time.
        SecondActivity.sizeSeekBar.setVisibility(4);
        SecondActivity.spacingSeekBar.setVisibility(4);
        SecondActivity.colorScroll.setVisibility(4);
        SecondActivity.sizeScroll.setVisibility(4);
        SecondActivity.fontScroll.setVisibility(4);
        this.activity.clearSelection();
        // Without a sticker every panel stays hidden and only the toast appears.
        if (SecondActivity.textSticker == null) {
            Toast.makeText(this.activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SecondActivity.sizeLayout.getVisibility() == View.INVISIBLE) {
            SecondActivity.italicButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.italicLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_700));
            SecondActivity.sizeLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            SecondActivity.sizeLayout.setVisibility(View.INVISIBLE);
            SecondActivity.italicButton.setColorFilter(this.activity.getResources().getColor(R.color.grey_200));
            SecondActivity.italicLabel.setTextColor(this.activity.getResources().getColor(R.color.grey_200));
            return;
        }
    }
}
