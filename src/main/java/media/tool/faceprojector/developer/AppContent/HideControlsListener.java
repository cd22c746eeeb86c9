/*
 * Handles the toggle button that switches the background strip. It first closes the text panel,
 * deactivates the selected sticker and the current text's handles, and hides the size layout, text
 * tools and sticker strip. If the background strip was visible, it is hidden and the toggle turns
 * white. Otherwise the strip is scrolled back to its start and shown, and the toggle keeps its
 * highlight colour.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.View;

class HideControlsListener implements View.OnClickListener
{
    final SecondActivity activity;

    HideControlsListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.textPanel.setVisibility(View.INVISIBLE);
        
        if(activity.selectedSticker != null){
            activity.selectedSticker.setInEdit(false);
        }
        if (SecondActivity.currentTextView !=null) {
            SecondActivity.currentTextView.setControlItemsHidden(true);
        }
        if (SecondActivity.textSizeLayout.getVisibility() == View.VISIBLE) {
            SecondActivity.textSizeLayout.setVisibility(View.INVISIBLE);
        }
        activity.hideTextTools();
        activity.resetBottomIcons();
        activity.stickerThumbScroll.setVisibility(View.INVISIBLE);
        // The highlight is set first; the branch that closes the strip replaces it with white.
        activity.toggleButton.setColorFilter(activity.getResources().getColor(2131099694));
        activity.toggleLabel.setTextColor(activity.getResources().getColor(2131099694));
        if (activity.backgroundScroll.getVisibility() == View.VISIBLE) {
            activity.backgroundScroll.setVisibility(View.INVISIBLE);
            activity.toggleButton.setColorFilter(Color.WHITE);
            activity.toggleLabel.setTextColor(Color.WHITE);
            return;
        }
        // Rewinds the strip to its leftmost item before showing it, so it always opens at the
        // start.
        activity.backgroundScroll.fullScroll(View.FOCUS_LEFT);
        activity.backgroundScroll.smoothScrollTo(0, 0);
        activity.backgroundScroll.setVisibility(View.VISIBLE);
    }
}
