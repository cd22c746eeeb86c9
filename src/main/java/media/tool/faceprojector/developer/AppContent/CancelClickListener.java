package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Cancel button of the editor's crop panel, which it closes, or of the text dialog, which it
 * closes without saving.
 */
class CancelClickListener implements View.OnClickListener {
    final SecondActivity activity;
    final TextEditDialog dialog;

    CancelClickListener(SecondActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    CancelClickListener(TextEditDialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.hideKeyboard();
            dialog.dismiss();
            return;
        }
        activity.cropContainer.setVisibility(View.INVISIBLE);
    }
}
