package media.tool.faceprojector.developer.AppContent;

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
        activity.hidePanelOptions();
        // This highlight stays only when the panel opens; closing resets icon and label to -1
        // below.
        activity.itemPanelIcon.setColorFilter(activity.getResources().getColor(2131099694));
		activity.itemPanelLabel.setTextColor(activity.getResources().getColor(2131099694));
		activity.scrollPanel.setVisibility(View.INVISIBLE);
		activity.scrollPanelIcon.setColorFilter(-1);
		activity.scrollPanelLabel.setTextColor(-1);
        if (SecondActivity.textSticker !=null) {
            SecondActivity.textSticker.setControlItemsHidden(true);
        }
        if (SecondActivity.spacingLayout.getVisibility() == View.VISIBLE) {
            SecondActivity.spacingLayout.setVisibility(View.INVISIBLE);
        }
        activity.hideOverlayOptions();
        // Both containers are emptied on every click, so opening the panel always reloads its
        // items through loadItems instead of appending to old ones.
        activity.itemContainer.removeAllViews();
        activity.previewContainer.removeAllViews();
        activity.optionPanel.setVisibility(View.INVISIBLE);
        if (activity.itemPanel.getVisibility() == View.INVISIBLE) {
			activity.itemPanel.setVisibility(View.VISIBLE);
            activity.loadItems(38);
            return;
        }
        activity.itemPanel.setVisibility(View.INVISIBLE);
        activity.itemPanelIcon.setColorFilter(-1);
        activity.itemPanelLabel.setTextColor(-1);
    }
}
