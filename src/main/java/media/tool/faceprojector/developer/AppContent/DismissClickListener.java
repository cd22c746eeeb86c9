/*
 * Hides the dialog overlay with INVISIBLE, so the overlay keeps its place in the layout while it
 * cannot be seen.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Hides the overlay that ToolPanelClickListener shows.
 */
class DismissClickListener implements View.OnClickListener {
    final SecondActivity activity;

    DismissClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogOverlay.setVisibility(View.INVISIBLE);
    }
}
