/*
 * Progress dialog fixed to the intermediate progress style; its Builder creates this subclass in
 * place of the base class's dialog.
 */
package app.dialog2;

import android.content.Context;

import com.alvavia.android.flowpanama.R;

import app.dialog.CustomAlertDialog;
import app.dialog.CustomProgressDialog;

public final class ProgressDialog extends CustomProgressDialog {

    protected ProgressDialog(Context context) {
        super(context, R.style.ProgressDialog_Intermediate);
    }

    public static final class Builder extends CustomProgressDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected final CustomAlertDialog instantiate(Context context, int theme) {
            // The theme argument is not used, since the constructor always applies the same style.
            return new ProgressDialog(context);
        }
    }
}
