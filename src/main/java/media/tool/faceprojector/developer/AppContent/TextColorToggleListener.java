/*
 * Handles the text-colour button. It resets the style buttons, hides the size, shadow and outline
 * controls and clears the previous colour swatch's highlight. Then it either toggles the
 * textToolScroll palette together with the bold button's tint, or shows a toast when no text
 * exists.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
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
        activity.resetStyleButtons();
        SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
        SecondActivity.shadowSeek.setVisibility(View.INVISIBLE);
        SecondActivity.outlineLayout.setVisibility(View.INVISIBLE);
        SecondActivity.outlineScroll.setVisibility(View.INVISIBLE);
        SecondActivity.shadowScroll.setVisibility(View.INVISIBLE);
        // Makes the previously chosen swatch transparent, so no swatch appears selected.
        if(activity.lastColorView != null){
            activity.lastColorView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Checked after the hiding steps, so the panels close even when there is no text to
        // colour.
        if (SecondActivity.currentTextView == null) {
            Toast.makeText(activity, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // The palette toggles; a GONE textToolScroll matches neither branch, so the palette and
        // button colors then stay unchanged.
        if (SecondActivity.textToolScroll.getVisibility() == View.INVISIBLE) {
            // Open and closed states use the same pair of colour resources as
            // TextSticker.setUnderline for on and off.
            SecondActivity.boldButton.setColorFilter(activity.getResources().getColor(2131099809));
            SecondActivity.boldLabel.setTextColor(activity.getResources().getColor(2131099809));
            SecondActivity.textToolScroll.setVisibility(View.VISIBLE);
            return;
        }
        if (SecondActivity.textToolScroll.getVisibility() == View.VISIBLE)
        {
            SecondActivity.textToolScroll.setVisibility(View.INVISIBLE);
            SecondActivity.boldButton.setColorFilter(activity.getResources().getColor(2131099823));
            SecondActivity.boldLabel.setTextColor(activity.getResources().getColor(2131099823));
        }
    }
}
