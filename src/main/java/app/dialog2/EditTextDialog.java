/*
 * Single-field text input dialog: the Builder collects settings in a Params object, create hands
 * it to the new dialog, and onCreate applies it to the EditText in the dialog_edit_text layout.
 * Callers read the entry with getText2 and can show an error below the field; onStop hides the
 * soft keyboard.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.dialog.CustomAlertDialog;

public final class EditTextDialog extends CustomAlertDialog {

    private Params params;

    public EditTextDialog(Context context) {
        super(context, R.style.AlertDialog);
    }

    private EditText getEditText() {
        return (EditText) findViewById(R.id.Edit);
    }

    private TextView getErrorMessageView() {
        return (TextView) findViewById(R.id.ErrorMessage);
    }

    /**
     * Returns null when the layout has no edit field, and "" when the field has no text object.
     */
    public final String getText2() {
        EditText editText = getEditText();
        if (editText == null) {
            return null;
        }
        Editable editable = editText.getText();
        if (editable == null) {
            return "";
        }
        return editable.toString();
    }

    /**
     * The arguments fill the format placeholders of the folder-already-exists string; nothing
     * happens if the layout has no error view.
     */
    public final void showError(Object... message) {
        TextView textView = getErrorMessageView();
        if (textView == null) {
            return;
        }
        String string = textView.getResources()
            .getString(R.string.pvr_edit_error_message_folder_already_exists, message);
        textView.setVisibility(View.VISIBLE);
        textView.setText(string);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without params, which Builder.create sets, the field keeps its layout defaults.
        if (this.params == null) {
            return;
        }
        EditText editText = getEditText();
        // The default maxLength of -1, or a value of 0, adds no length filter.
        if (this.params.maxLength > 0) {
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.params.maxLength) });
        }
        editText.setInputType(this.params.inputType);
        editText.setHint(this.params.hint);
        editText.setText(this.params.text);
        TextView textView = getErrorMessageView();
        if (textView != null) {
            // The error view starts hidden until showError is called.
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The decor view's window token identifies this dialog's window for hiding the keyboard.
        View view = window.getDecorView();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public static class Builder extends CustomAlertDialog.Builder {

        protected final Params params;

        public Builder(Context context) {
            super(context);
            this.params = new Params();
            setCustomView(R.layout.dialog_edit_text);
        }

        @Override
        public <T extends CustomAlertDialog> T create() {
            EditTextDialog dialog = (EditTextDialog) super.create();
            // The params object is shared rather than copied, so builder changes made after create
            // still reach the dialog until onCreate reads them.
            dialog.params = params;
            return (T) dialog;
        }

        @Override
        protected final CustomAlertDialog instantiate(Context context, int theme) {
            return new EditTextDialog(context);
        }

        public final Builder limitLength() {
            // 0x21 limits input to 33 characters.
            this.params.maxLength = 0x21;
            return this;
        }

        public final Builder setHintResource(int hintId) {
            String hint = this.context.getString(hintId);
            this.params.hint = hint;
            return this;
        }
    }

    public static final class Params {

        String hint;

        public String text;

        int inputType;

        int maxLength;

        protected Params() {
            // A maxLength of -1 leaves input unlimited in onCreate; inputType is applied as given.
            this.inputType = 1;
            this.maxLength = -1;
        }
    }
}
