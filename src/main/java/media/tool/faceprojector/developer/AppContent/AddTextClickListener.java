/*
 * Handles a click on the add-text button of SecondActivity. It first closes the sticker strip,
 * background strip, text panel and size bar and deactivates whatever sticker or text is active;
 * these steps run even when the text cap then refuses the click. When fewer than 7 text stickers
 * exist, it builds a TextSticker with preset text, colour, size and zero shadow. It then makes the
 * new sticker the shared current text in SecondActivity's static fields, gives it its own
 * StickerOperationListener and the next id, and adds it centred to stickerLayer and to
 * stickerViews.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class AddTextClickListener
        implements View.OnClickListener {
    /**
     * Activity whose views and fields this listener edits; StickerOperationListener reaches the
     * activity through this field as well.
     */
    final SecondActivity activity;

    AddTextClickListener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("ConstantValues.textstickercount ++ " + ConstantValues.textStickerCount);
        activity.hideTextTools();
        activity.resetStyleButtons();
        activity.resetBottomIcons();
        // The add-text button and label take a colour resource, while the toggle button and label
        // go back to white.
        SecondActivity.addTextButton.setColorFilter(activity.getResources().getColor(2131099694));
        SecondActivity.addTextLabel.setTextColor(activity.getResources().getColor(2131099694));
        activity.toggleButton.setColorFilter(Color.WHITE);
        activity.toggleLabel.setTextColor(Color.WHITE);
        SecondActivity.textSizeLayout.setVisibility(View.VISIBLE);
        activity.stickerThumbScroll.setVisibility(View.INVISIBLE);
        // Only deactivates here; currentTextView keeps pointing at the old text until the new
        // sticker replaces it further down.
        if (SecondActivity.currentTextView != null || activity.selectedSticker != null) {
            if (SecondActivity.currentTextView != null) {
                SecondActivity.currentTextView.setControlItemsHidden(true);
            }
            if (activity.selectedSticker != null) {
                activity.selectedSticker.setInEdit(false);
            }
        }
        if (activity.textPanel.getVisibility() == View.VISIBLE) {
            activity.textPanel.setVisibility(View.INVISIBLE);
        }
        if (SecondActivity.textSizeSeek.getVisibility() == View.VISIBLE) {
            SecondActivity.textSizeSeek.setVisibility(View.INVISIBLE);
        }
        if (activity.backgroundScroll.getVisibility() == View.VISIBLE) {
            activity.backgroundScroll.setVisibility(View.INVISIBLE);
        }
        // ConstantValues.textStickerCount counts the text stickers added here, so at most 7 exist.
        // For example, a count of 6 passes and becomes 7, and the next click only shows the toast.
        if (ConstantValues.textStickerCount >= 7) {
            Toast.makeText(activity.getApplicationContext(), "Please remove some text which u added to add more text", Toast.LENGTH_LONG).show();
            return;
        }

        // The sticker is built on the application context, not on the activity.
        final TextSticker sticker = new TextSticker(activity.getApplicationContext());
        System.out.println("Entered into newtextview" + sticker);
        sticker.setText("Double Tap to Edit");
        sticker.setTextColor(Color.BLACK);
        sticker.setShadowColorWidth(Color.BLACK, 0);
        sticker.setTextSize(24.0F);

        // The shared static fields now describe this sticker, so the size and shadow controls
        // opened later act on it.
        SecondActivity.currentTextView = sticker;
        // The size bar restarts at 10 for each new text, whatever the previous sticker used.
        SecondActivity.textSizeSeek.setProgress(10);
        SecondActivity.shadowColor = sticker.getShadowColor();
        // With width 0 set above, shadowRadius and the spacing bar both start at 0.
        SecondActivity.shadowRadius = sticker.getShadowWidth();
        SecondActivity.shadowSeek.setProgress(SecondActivity.shadowRadius);

        // The listener keeps this sticker, so later callbacks act on it even after currentTextView
        // points elsewhere.
        sticker.setOperationListener(new StickerOperationListener(this, sticker));

        // The activity's remembered typeface is reset as well, so the new text starts in the
        // default face with normal style.
        activity.currentTypeface = Typeface.DEFAULT;
        sticker.setTypefaceStyle(activity.currentTypeface, Typeface.NORMAL);
        sticker.setTextColor(Color.BLACK);

        // Both calls set the same view, since currentTextView was assigned this sticker above;
        // nextStickerId then moves on so ids stay distinct.
        sticker.setId(activity.nextStickerId);
        SecondActivity.currentTextView.setId(activity.nextStickerId);
        activity.nextStickerId += 1;

        // The counter rises only after the cap check has passed, so refused clicks do not count.
        ++ConstantValues.textStickerCount;
        // Fixed size of 250 by 250 pixels in stickerLayer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 250);
        // The 250 by 250 sticker appears centred.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        activity.stickerLayer.addView(sticker, layoutParams);
        activity.stickerViews.add(sticker);
        // Bold and underline buttons get the same colour resource that TextSticker.setUnderline
        // uses for "no underline", matching a fresh text.
        SecondActivity.boldFormatButton.setColorFilter(activity.getResources().getColor(2131099823));
        SecondActivity.underlineButton.setColorFilter(activity.getResources().getColor(2131099823));
    }
}
