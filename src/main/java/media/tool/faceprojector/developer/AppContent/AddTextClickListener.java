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
        activity.hideTextTools();
        activity.resetStyleButtons();
        activity.resetBottomIcons();
        SecondActivity.addTextButton.setColorFilter(activity.getResources().getColor(2131099694));
        SecondActivity.addTextLabel.setTextColor(activity.getResources().getColor(2131099694));
        activity.toggleButton.setColorFilter(-1);
        activity.toggleLabel.setTextColor(-1);
        SecondActivity.textSizeLayout.setVisibility(View.VISIBLE);
        activity.stickerThumbScroll.setVisibility(View.INVISIBLE);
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

        SecondActivity.currentTextView = sticker;
        SecondActivity.textSizeSeek.setProgress(10);
        SecondActivity.shadowColor = sticker.getShadowColor();
        // With width 0 set above, shadowRadius and the spacing bar both start at 0.
        SecondActivity.shadowRadius = sticker.getShadowWidth();
        SecondActivity.shadowSeek.setProgress(SecondActivity.shadowRadius);

        // The listener keeps this sticker, so later callbacks act on it even after currentTextView
        // points elsewhere.
        sticker.setOperationListener(new StickerOperationListener(AddTextClickListener.this,sticker));

        activity.currentTypeface = Typeface.DEFAULT;
        sticker.setTypefaceStyle(activity.currentTypeface, 0);
        sticker.setTextColor(-16777216);

        // Both calls set the same view, since currentTextView was assigned this sticker above;
        // nextStickerId then moves on so ids stay distinct.
        sticker.setId(activity.nextStickerId);
        SecondActivity.currentTextView.setId(activity.nextStickerId);
        activity.nextStickerId += 1;

        ++ConstantValues.textStickerCount;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 250);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT and -1 is TRUE, so the 250 by 250 sticker
        // appears centred.
        layoutParams.addRule(13, -1);
        activity.stickerLayer.addView(sticker, layoutParams);
        activity.stickerViews.add(sticker);
        SecondActivity.boldFormatButton.setColorFilter(activity.getResources().getColor(2131099823));
        SecondActivity.underlineButton.setColorFilter(activity.getResources().getColor(2131099823));
    }
}
