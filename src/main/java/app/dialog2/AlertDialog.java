/*
 * Dialog that always uses the AlertDialog style; its Builder creates this subclass.
 */
package app.dialog2;

import android.content.Context;

import com.alvavia.android.flowpanama.R;

import app.dialog.CustomAlertDialog;

public final class AlertDialog extends CustomAlertDialog {

    protected AlertDialog(Context context) {
        super(context, R.style.AlertDialog);
    }

    public static class Builder extends CustomAlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected final CustomAlertDialog instantiate(Context context, int theme) {
            // The theme passed in is ignored because the constructor sets the style.
            return new AlertDialog(context);
        }
    }
}
