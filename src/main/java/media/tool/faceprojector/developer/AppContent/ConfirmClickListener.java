package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Text dialog's confirm button: the typed text goes to the sticker.
 */
class ConfirmClickListener implements View.OnClickListener {
    final TextEditDialog dialog;

    ConfirmClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.saveAndClose();
    }
}
