/*
 * Full-screen translucent dialog for editing a TextSticker's text. The constructor builds the
 * layout through initViews, forces the soft keyboard and attaches confirm and cancel click
 * handlers. beginEdit loads a sticker's text into the field, and any text containing "Double Tap
 * to Edit" is cleared. saveAndClose writes the field back to that sticker, substituting "Double
 * Tap to Edit" for an empty value. It then hides the keyboard, dismisses, and empties the field.
 * beginEdit must run before saveAndClose, which writes into textItem. Back presses and onStop also
 * hide the keyboard and dismiss.
 */
package media.tool.faceprojector.developer.AppContent;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

public class TextEditDialog extends Dialog {
    ImageButton confirmButton;
    ImageButton cancelButton;
    EditText editText;
    String currentText;
    InputMethodManager inputMethodManager;
    String dataKey = "TextViewData";
    /**
     * Set by beginEdit; saveAndClose writes into it, so it is null until beginEdit runs.
     */
    public TextSticker textItem;

    @SuppressLint("ResourceType")
    public TextEditDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
    }


    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        // Only the focused view's window token can close the keyboard, so nothing happens without
        // focus.
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @SuppressLint("WrongConstant")
    public void beginEdit(TextSticker ts) {

        System.out.println("############ double tap to edit");
        textItem = ts;
        editText.setText(ts.getText());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // toggleSoftInputFromWindow toggles, so calling it while the keyboard is already showing
        // hides it.
        inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

        if (inputMethodManager.isAcceptingText()) {
            System.out.println("Software Keyboard was shown");
        } else {
            System.out.println("Software Keyboard was not shown");
        }

        // Places the cursor after the loaded text.
        editText.setSelection(editText.getText().length());
        currentText = editText.getText().toString();
        System.out.println("############ text @#$%^&*() " + currentText);

        // The test is case-sensitive and matches substrings. Example: "Hi Double Tap to Edit" is
        // cleared entirely, while "double tap to edit" is kept.
        if (currentText.contains("Double Tap to Edit")) {
            editText.setText("");
        }

        editText.requestFocus();
        // Replaces the focus listener attached in initViews.
        editText.setOnFocusChangeListener(new EditFocusListener(this));

    }

    @SuppressLint("WrongConstant")
    public void initViews() {
        setContentView(R.layout.edit_text);
        cancelButton = findViewById(R.id.button_cancel);
        confirmButton = findViewById(R.id.button_confirm);
        editText = findViewById(R.id.textEditor);


        if (editText.getText() == null) {
            editText.setText("Double tap to edit");
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

        if (inputMethodManager.isAcceptingText()) {
            System.out.println("Software Keyboard was shown");
        } else {
            System.out.println("Software Keyboard was not shown");
        }

        System.out.println("############ double tap to edit --------- comment --------- ");

        currentText = editText.getText().toString();
        System.out.println("############ text " + currentText);

        if (currentText.contains("Double Tap to Edit")) {
            editText.setText("");
        }

        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        editText.setOnFocusChangeListener(new InitFocusListener(this));

        // Both handlers receive this dialog and act on it.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

    }

    public void saveAndClose() {
        String value = editText.getText().toString();

        // Example: an empty field saves "Double Tap to Edit", which beginEdit clears again on the
        // next edit.
        if (value.equals("")) {
            value = "Double Tap to Edit";
        }
        textItem.setText(value);
        hideKeyboard();
        dismiss();
        // Cleared after dismissing so the next opening starts empty.
        editText.setText(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isShowing()) {
            dismiss();
        }
        hideKeyboard();
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
        dismiss();
    }

}
