package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Shows the overlay with the reset and dismiss views.
 */
class ToolPanelClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ToolPanelClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogOverlay.setVisibility(View.VISIBLE);
    }
}
