package media.tool.faceprojector.developer.AppContent;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class AddTextClickListener
        implements View.OnClickListener {
    final SecondActivity activity;

    AddTextClickListener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("ConstantValues.textstickercount ++ " + ConstantValues.textStickerCount);
        activity.hideOverlayOptions();
        activity.hideTextOptions();
        activity.hidePanelOptions();
        SecondActivity.textColorButton.setColorFilter(activity.getResources().getColor(2131099694));
        SecondActivity.textColorLabel.setTextColor(activity.getResources().getColor(2131099694));
        activity.scrollPanelIcon.setColorFilter(-1);
        activity.scrollPanelLabel.setTextColor(-1);
        SecondActivity.spacingLayout.setVisibility(View.VISIBLE);
        activity.itemPanel.setVisibility(View.INVISIBLE);
        if (SecondActivity.textSticker != null || activity.imageSticker != null) {
            if (SecondActivity.textSticker != null) {
                SecondActivity.textSticker.setControlItemsHidden(true);
            }
            if (activity.imageSticker != null) {
                activity.imageSticker.setInEdit(false);
            }
        }
        if (activity.optionPanel.getVisibility() == View.VISIBLE) {
            activity.optionPanel.setVisibility(View.INVISIBLE);
        }
        if (SecondActivity.sizeSeekBar.getVisibility() == View.VISIBLE) {
            SecondActivity.sizeSeekBar.setVisibility(View.INVISIBLE);
        }
        if (activity.scrollPanel.getVisibility() == View.VISIBLE) {
            activity.scrollPanel.setVisibility(View.INVISIBLE);
        }
        // At most 7 text stickers; the check runs before a sticker is built, and textStickerCount
        // is raised here only after it is set up.
        if (ConstantValues.textStickerCount >= 7) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity.getApplicationContext(), "Please remove some text which u added to add more text", 1).show();
            return;
        }

        final TextSticker sticker = new TextSticker(activity.getApplicationContext());
        System.out.println("Entered into newtextview" + sticker);
        sticker.setText("Double Tap to Edit");
        sticker.setTextColor(-16777216);
        sticker.setShadowColorWidth(-16777216, 0);
        sticker.setTextSize(24.0F);

        SecondActivity.textSticker = sticker;
        SecondActivity.sizeSeekBar.setProgress(10);
        SecondActivity.selectedColor = sticker.getShadowColor();
        // With width 0 set above, shadowLayer and the spacing bar both start at 0.
        SecondActivity.shadowLayer = sticker.getShadowWidth();
        SecondActivity.spacingSeekBar.setProgress(SecondActivity.shadowLayer);

        // The listener keeps this sticker, so later callbacks act on it even after textSticker
        // points elsewhere.
        sticker.setOperationListener(new StickerOperationListener(AddTextClickListener.this,sticker));

        activity.selectedTypeface = Typeface.DEFAULT;
        sticker.setTypefaceStyle(activity.selectedTypeface, 0);
        sticker.setTextColor(-16777216);

        // Both calls set the same view, since textSticker was assigned this sticker above;
        // nextStickerId then moves on so ids stay distinct.
        sticker.setId(activity.nextStickerId);
        SecondActivity.textSticker.setId(activity.nextStickerId);
        activity.nextStickerId += 1;

        ++ConstantValues.textStickerCount;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 250);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT and -1 is TRUE, so the 250 by 250 sticker
        // appears centred.
        layoutParams.addRule(13, -1);
        activity.stickerContainer.addView(sticker, layoutParams);
        SecondActivity.fontToggleButton.setColorFilter(activity.getResources().getColor(2131099823));
        SecondActivity.underlineToggle.setColorFilter(activity.getResources().getColor(2131099823));
    }
}
