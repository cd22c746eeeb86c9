/*
 * Toggles the sticker thumbnail strip when the sticker button is clicked. It first highlights that
 * button, hides the background strip, text tools and text panel, hides the current text's handles
 * and empties both thumbnail containers. If the strip was INVISIBLE, it is shown and rebuilt
 * through createStickerThumbnails(38); otherwise it is hidden and the button goes back to white.
 */
package media.tool.faceprojector.developer.AppContent;

import android.graphics.Color;
import android.view.View;

class EditPanelToggleListener implements View.OnClickListener
{
	final SecondActivity activity;

	EditPanelToggleListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
        activity.resetBottomIcons();
        activity.stickerButton.setColorFilter(activity.getResources().getColor(2131099694));
		activity.stickerLabel.setTextColor(activity.getResources().getColor(2131099694));
		activity.backgroundScroll.setVisibility(View.INVISIBLE);
		activity.toggleButton.setColorFilter(Color.WHITE);
		activity.toggleLabel.setTextColor(Color.WHITE);
        if (SecondActivity.currentTextView !=null) {
            SecondActivity.currentTextView.setControlItemsHidden(true);
        }
        if (SecondActivity.textSizeLayout.getVisibility() == View.VISIBLE) {
            SecondActivity.textSizeLayout.setVisibility(View.INVISIBLE);
        }
        activity.hideTextTools();
        // Both containers are emptied on every click, so rebuilding the thumbnails never stacks
        // them on top of old ones.
        activity.stickerThumbLayout.removeAllViews();
        activity.stickerThumbScroll.removeAllViews();
        activity.textPanel.setVisibility(View.INVISIBLE);
        // Only an INVISIBLE strip opens; any other state, VISIBLE or GONE, takes the closing
        // branch.
        if (activity.stickerThumbScroll.getVisibility() == View.INVISIBLE) {
			activity.stickerThumbScroll.setVisibility(View.VISIBLE);
            activity.createStickerThumbnails(38);
            return;
        }
        activity.stickerThumbScroll.setVisibility(View.INVISIBLE);
        activity.stickerButton.setColorFilter(Color.WHITE);
        activity.stickerLabel.setTextColor(Color.WHITE);
    }
}
