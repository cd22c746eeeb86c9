package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.Toast;

class TextColorToggleListener implements View.OnClickListener
{
    final SecondActivity activity;

    TextColorToggleListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Other text tool panels and the selected item highlight are cleared even when no text
        // exists yet.
        activity.hideTextOptions();
        SecondActivity.sizeSeekBar.setVisibility(View.INVISIBLE);
        SecondActivity.spacingSeekBar.setVisibility(View.INVISIBLE);
        SecondActivity.sizeLayout.setVisibility(View.INVISIBLE);
        SecondActivity.sizeScroll.setVisibility(View.INVISIBLE);
        SecondActivity.fontScroll.setVisibility(View.INVISIBLE);
        if(activity.selectedItemView != null){
            activity.selectedItemView.setBackgroundColor(0);
        }
        // Without an active text sticker there is nothing to recolor, so the palette never opens.
        if (SecondActivity.textSticker == null) {
            Toast.makeText(activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // The palette toggles; a GONE colorScroll matches neither branch, so the palette and
        // button colors then stay unchanged.
        if (SecondActivity.colorScroll.getVisibility() == View.INVISIBLE) {
            SecondActivity.underlineButton.setColorFilter(activity.getResources().getColor(2131099809));
            SecondActivity.underlineLabel.setTextColor(activity.getResources().getColor(2131099809));
            SecondActivity.colorScroll.setVisibility(View.VISIBLE);
            return;
        }
        if (SecondActivity.colorScroll.getVisibility() == View.VISIBLE)
        {
            SecondActivity.colorScroll.setVisibility(View.INVISIBLE);
            SecondActivity.underlineButton.setColorFilter(activity.getResources().getColor(2131099823));
            SecondActivity.underlineLabel.setTextColor(activity.getResources().getColor(2131099823));
        }
    }
}
