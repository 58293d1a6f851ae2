package password;

import app.dialog.CustomAlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

/**
 * Dialog that prompts the user for a new password
 */
public final class PasswordChangeDialog extends CustomAlertDialog {
    private PasswordChangeOptions options;

    /**
     * The watcher only hides the error, and only when both new fields match, including when both
     * are empty; only the confirm listener shows it.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(final Editable s) {
        }

        @Override
        public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            final String password = getPasswordText();
            final String retyped  = getRetypedText();
            if (password.equals(retyped)) {
                final TextView tv = (TextView) findViewById(R.id.ErrorMessage);
                tv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Instantiates the change dialog
     */
    protected PasswordChangeDialog(final Context context) {
        super(context, R.style.AlertDialog);
    }

    /**
     * A max length of zero or less adds no length filter; a positive one replaces any existing
     * filters.
     */
    private static final void configureField(final EditText editField, final int type, final int maxLength) {
        if (maxLength > 0) {
            final InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
            editField.setFilters(new InputFilter[] {filter});
        }
        editField.setInputType(type);
        // Set after the input type, which can replace the transformation method, so the characters
        // stay masked.
        editField.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Returns the EditText field that contains the new password
     *
     * @return the field
     */
    private EditText getPasswordField() {
        final int id = R.id.Password;
        return (EditText) findViewById(id);
    }

    /**
     * Returns the EditText field that contains the retyped new password
     *
     * @return the field
     */
    private EditText getRetypedField() {
        final int id = R.id.PasswordRetyped;
        return (EditText) findViewById(id);
    }

    /**
     * Returns the EditText field that contains the old password
     *
     * @return the field
     */
    public final EditText getCurrentPasswordField() {
        final int id = R.id.CurrentPassword;
        return (EditText) findViewById(id);
    }

    /**
     * Returns the contents of the EditText field that contains the new
     * password.
     *
     * @see #getPasswordField()
     *
     * @return the text
     */
    public final String getPasswordText() {
        // The field must exist in the inflated layout; there is no null check.
        final Editable text = getPasswordField().getText();
        return text.toString();
    }

    /**
     * Returns the contents of the EditText field that contains the
     * retyped password.
     *
     * @see #getRetypedField()
     *
     * @return the text
     */
    public final String getRetypedText() {
        final Editable text = getRetypedField().getText();
        return text.toString();
    }

    @Override
    protected final void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);

        final int id = android.R.id.title;
        final TextView title = (TextView) findViewById(id);
        // Lets long titles wrap instead of being cut to one line.
        title.setSingleLine(false);

        //watch both new password fields for changes
        EditText editField =  getPasswordField();
        // Both new-password fields share one watcher so that an edit to either can clear the
        // mismatch error.
        editField.addTextChangedListener(textWatcher);

        editField = getRetypedField();
        editField.addTextChangedListener(textWatcher);

        final PasswordChangeOptions opts = options;
        // Without options only the watchers are added; hints and limits stay as in the layout.
        if (opts == null) {
            return;
        }

        // setup old password field based on the options data
        editField = getCurrentPasswordField();

        // By default the current-password field is hidden, because currentVisible starts false.
        int visibility = opts.currentVisible ? View.VISIBLE : View.GONE;
        editField.setVisibility(visibility);
        configureField(editField, opts.currentInputType, opts.currentMaxLength);
        editField.setHint(opts.currentHint);

        // setup new password field based on the options data
        editField = getPasswordField();
        configureField(editField, opts.newInputType, opts.newMaxLength);
        editField.setHint(opts.newHint);

        editField = getRetypedField();
        // The retype field uses the same input type and length limit as the new password so the
        // two can match.
        configureField(editField, opts.newInputType, opts.newMaxLength);
        editField.setHint(opts.retypeHint);
    }

    public static final class Builder extends CustomAlertDialog.Builder {
        public final PasswordChangeOptions options;

        public Builder(final Context context) {
            super(context);

            options = new PasswordChangeOptions();

            final int id = R.layout.password_change;
            setCustomView(id);
        }

        @Override
        public final CustomAlertDialog.Builder setPositiveButton(final int textId, final DialogInterface.OnClickListener listener) {
            // Forwards with cancelClassic false.
            return setPositiveButton(textId, listener, false);
        }

        @Override
        public final CustomAlertDialog.Builder setPositiveButton(final CharSequence text, final DialogInterface.OnClickListener listener, final boolean cancelClassic) {
            //validate the input before the listener is called
            final DialogInterface.OnClickListener cl = new ConfirmClickListener(listener);
            return super.setPositiveButton(text, cl, cancelClassic);
        }

        @Override
        protected final CustomAlertDialog instantiate(final Context context, final int style) {
            final PasswordChangeDialog dialog = new PasswordChangeDialog(context);
            // The dialog uses the same options object that callers fill through Builder.options.
            dialog.options = options; //pass options to the dialog
            return dialog;
        }
    }

    private static final class ConfirmClickListener implements DialogInterface.OnClickListener {
        private final DialogInterface.OnClickListener listener;

        private ConfirmClickListener(final DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Checks run in order: empty, then too short, then mismatch. The first failure shows its
         * message and the listener is not called, e.g. with minLength 6, "abc" shows
         * tooShortError.
         */
        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
            //check to make sure the passwords match before calling the handler
            final PasswordChangeDialog changeDialog = (PasswordChangeDialog) dialog;
            // Options must be set here, because their error strings are read without a null check.
            final PasswordChangeOptions options = changeDialog.options;

            final String password = changeDialog.getPasswordText();
            final String retyped  = changeDialog.getRetypedText();

            //empty password check
            if (password.length() == 0) {
                //password is empty
                final TextView tv = (TextView) changeDialog.findViewById(R.id.ErrorMessage);
                tv.setVisibility(View.VISIBLE);
                tv.setText(options.emptyError);
                return;
            }

            //too short of a password check
            final int minimum = options.minLength;
            if (password.length() < minimum) {
                final TextView tv = (TextView) changeDialog.findViewById(R.id.ErrorMessage);
                tv.setVisibility(View.VISIBLE);
                tv.setText(options.tooShortError);
                return;
            }

            //password doesn't match the retype check
            if (!password.equals(retyped)) {
                final TextView tv = (TextView) changeDialog.findViewById(R.id.ErrorMessage);
                tv.setVisibility(View.VISIBLE);
                tv.setText(options.mismatchError);
                return;
            }

            //password and retype do match
            listener.onClick(dialog, which);
        }
    }

    /**
     * Collection of strings, constraints and constants that drive the
     * password change dialog.
     */
    public static final class PasswordChangeOptions {
        /**
         * Defaults: current field hidden, no length limits (-1), minLength 0 so that only the
         * empty check applies, and no hints or error texts.
         */
        public boolean currentVisible;
        public int currentInputType;
        public int currentMaxLength;
        public String currentHint;

        public int newInputType;
        public int newMaxLength;
        public String newHint;
        public String retypeHint;

        public int minLength;
        public String emptyError;
        public String tooShortError;
        public String mismatchError;

        protected PasswordChangeOptions() {
            super();

            currentVisible = false;
            currentInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            currentMaxLength = -1;

            newInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            newMaxLength = -1;
        }
    }
}
