package media.tool.faceprojector.developer.AppContent;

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
        // Closing the option panel and deselecting both stickers comes first, so whichever way the
        // scroll panel toggles, no edit handles stay on screen.
        activity.optionPanel.setVisibility(View.INVISIBLE);
        
        if(activity.imageSticker != null){
            activity.imageSticker.setInEdit(false);
        }
        if (SecondActivity.textSticker !=null) {
            SecondActivity.textSticker.setControlItemsHidden(true);
        }
        if (SecondActivity.spacingLayout.getVisibility() == View.VISIBLE) {
            SecondActivity.spacingLayout.setVisibility(View.INVISIBLE);
        }
        activity.hideOverlayOptions();
        activity.hidePanelOptions();
        activity.itemPanel.setVisibility(View.INVISIBLE);
        // This highlight is kept only when the scroll panel opens; the close branch below resets
        // icon and label to -1.
        activity.scrollPanelIcon.setColorFilter(activity.getResources().getColor(2131099694));
        activity.scrollPanelLabel.setTextColor(activity.getResources().getColor(2131099694));
        if (activity.scrollPanel.getVisibility() == View.VISIBLE) {
            activity.scrollPanel.setVisibility(View.INVISIBLE);
            activity.scrollPanelIcon.setColorFilter(-1);
            activity.scrollPanelLabel.setTextColor(-1);
            return;
        }
        activity.scrollPanel.fullScroll(View.FOCUS_LEFT);
        activity.scrollPanel.smoothScrollTo(0, 0);
        activity.scrollPanel.setVisibility(View.VISIBLE);
    }
}
