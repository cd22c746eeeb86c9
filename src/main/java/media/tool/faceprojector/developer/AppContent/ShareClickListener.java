package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Colour button: opens the saturation panel, highlighting the button and its label; a second
 * click closes it.
 */
class ShareClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ShareClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.textPanel.getVisibility() == View.VISIBLE) {
            activity.hideColorPanel();
            return;
        }
        activity.colorPanelButton.setColorFilter(activity.getResources().getColor(2131099694));
        activity.colorPanelLabel.setTextColor(activity.getResources().getColor(2131099694));
        activity.textPanel.setVisibility(View.VISIBLE);
    }
}
