package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the keyboard while the text dialog's editor has focus and hides it when it loses focus.
 */
class InitFocusListener implements View.OnFocusChangeListener {
    final TextEditDialog dialog;

    InitFocusListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
