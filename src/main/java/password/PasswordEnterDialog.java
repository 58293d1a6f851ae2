/*
 * Builds and shows a single-field password prompt. The Builder creates a PasswordEnterOptions with
 * the default password input type and no length cap, lets callers fill it through withOptions and
 * withHint, and its instantiate hands that same options object to the new dialog. When the dialog
 * is created, onCreate applies the options to the Password field and caps the title width from a
 * dimension resource; getPasswordText reads the entered value back afterwards.
 */
package password;

import app.config2.CredentialRule;
import app.dialog.CustomAlertDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

/**
 * Prompts the user for a password.
 */
public final class PasswordEnterDialog extends CustomAlertDialog {
    /**
     * Set only by Builder.instantiate; when it stays null, onCreate leaves the field and the title
     * as the layout defines them.
     */
    private PasswordEnterOptions options;

    protected PasswordEnterDialog(final Context context) {
        super(context, R.style.AlertDialog);
    }

    private EditText getPasswordField() {
        return (EditText) findViewById(R.id.Password);
    }

    /**
     * Returns null when no Password field can be found, and an empty string rather than null when
     * the field holds no text.
     */
    public final String getPasswordText() {
        final EditText field = getPasswordField();
        if (field == null)
            return null;

        final Editable txt = field.getText();
        return txt == null ? "" : txt.toString();
    }

    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        final PasswordEnterOptions opts = options;
        if (opts == null) {
            return;
        }

        final EditText field = getPasswordField();
        final int maxLen = opts.maxLength;
        // A maxLength of zero or below, such as the default -1, leaves the field's existing
        // filters in place; a positive value replaces them with a single length filter.
        if (maxLen > 0) {
            final InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLen);
            field.setFilters(new InputFilter[]{filter});
        }
        field.setInputType(opts.inputType);
        final TransformationMethod method = PasswordTransformationMethod.getInstance();
        field.setTransformationMethod(method);
        field.setHint(opts.hint);

        final android.content.res.Resources res = getContext().getResources();
        final float value = res.getDimension(R.dimen.PasswordEnterWidth);
        // The title may be no wider than the dimension minus 20 pixels, truncated to int: a
        // dimension of 300.5 gives 280.
        final int maxWidth = (int) (value - 20F);

        final TextView title = (TextView) findViewById(android.R.id.title);
        //forces a width on the modal frame
        title.setMaxWidth(maxWidth);
    }

    protected static final class PasswordEnterOptions {
        String hint;
        int    inputType;
        int    maxLength;

        protected PasswordEnterOptions() {
            super();

            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            maxLength = -1;
        }
    }

    public static final class Builder extends CustomAlertDialog.Builder {
        private final PasswordEnterOptions options;

        public Builder(final Context context) {
            super(context);
            this.options = new PasswordEnterOptions();
            setCustomView(R.layout.password_enter);
        }

        @Override
        protected final CustomAlertDialog instantiate(final Context context, final int theme) {
            final PasswordEnterDialog dialog = new PasswordEnterDialog(context);
            dialog.options = options;
            return dialog;
        }

        /**
         * The rule's weight becomes the field's input type and its maxLength the length cap, which
         * onCreate treats as uncapped when zero or below.
         */
        public final Builder withOptions(final CredentialRule credRule) {
            options.inputType = credRule.getWeight();
            options.maxLength = credRule.maxLength;
            return this;
        }

        public final Builder withHint(final String hint) {
            options.hint = hint;
            return this;
        }
    }
}
