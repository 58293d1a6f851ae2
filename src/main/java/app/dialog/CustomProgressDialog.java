/*
 * Builds a modal progress dialog by reusing the alert dialog's build-then-show flow. It changes
 * only the message area, which becomes a progress bar with text. The builder saves a maximum
 * progress value; create copies it to the dialog, and addMessage reads it later when onCreate
 * runs. The builder's overrides return this subclass builder, so chained calls keep the
 * progress-specific methods.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.alvavia.android.flowpanama.R;

public class CustomProgressDialog extends CustomAlertDialog {

    /**
     * This is 0 until Builder.create copies the builder's value. -1 selects an indeterminate bar;
     * any other value becomes the bar's maximum.
     */
    private int maxProgress;

    protected CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);

        // These are defaults only: Builder.setCancelable runs after this constructor and can
        // replace the cancel setting.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected final void addMessage(LinearLayout contentLayout, CharSequence message) {
        final Context context = contentLayout.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.progressdialog_message, contentLayout, false);
        contentLayout.addView(view);

        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.Progress);
        // This runs only during onCreate, which comes after create has set maxProgress. For
        // example, maxProgress 100 gives a determinate bar ranging from 0 to 100.
        if(maxProgress == -1) {
            progressBar.setIndeterminate(true);
        } else {
            progressBar.setIndeterminate(false);
            progressBar.setMax(maxProgress);
        }
        final TextView messageTextView = (TextView)view.findViewById(R.id.Message);
        messageTextView.setText(message);
    }

    public static class Builder extends CustomAlertDialog.Builder {

        /**
         * -1 by default, so a bar is indeterminate unless a maximum is assigned.
         */
        public int maxProgress = -1;

        public Builder(Context context) {
            // Always uses the progress theme, so instantiate's theme is never -1 here.
            super(context, R.style.Theme_AlternativeUI_ProgressDialog_Intermediate);
        }

        @Override
        protected CustomAlertDialog instantiate(Context context, int theme) {
            return new CustomProgressDialog(context, theme);
        }

        /**
         * Formats the string resource with the given arguments. A call with no arguments formats
         * the string with an empty array.
         */
        public final Builder setMessage(int resourceId, Object... data) {
            super.setMessageFormat(resourceId, data);
            return this;
        }

        @Override
        public final <T extends CustomAlertDialog> T create() {
            // super.create calls the overridden instantiate, so the cast holds. Copying
            // maxProgress afterwards still comes before the dialog's onCreate.
            final CustomProgressDialog customProgressDialog = (CustomProgressDialog)super.create();
            customProgressDialog.maxProgress = maxProgress;
            return (T)customProgressDialog;
        }

        public final Builder setInfoIcon() {
            super.setIcon(R.drawable.ic_dialog_info_vector);
            return this;
        }

        @Override
        public final Builder setTitle(CharSequence text) {
            super.setTitle(text);
            return this;
        }

        public final Builder setMessageText(CharSequence text) {
            super.setMessage(text);
            return this;
        }

        @Override
        public final Builder setTitle(int resourceId) {
            super.setTitle(resourceId);
            return this;
        }

        public final Builder setProgressTitle(int resourceId) {
            return setTitle(resourceId);
        }

        public final Builder setProgressMessage(int resourceId) {
            // Treats the resource as a format string without arguments, unlike setMessageResource,
            // which puts its text in the title.
            return setMessageFormatted(resourceId);
        }

        /**
         * The short text (such as "please wait") goes in the title; the message follows it.
         */
        public final Builder setMessageResource(int resourceId) {
            return setTitle(resourceId);
        }

        public final Builder setMessageFormatted(int resourceId, Object... data) {
            return setMessage(resourceId, data);
        }

        /**
         * The bar shows no amount, only activity.
         */
        public final Builder setIndeterminate() {
            maxProgress = -1;
            return this;
        }

        /**
         * Same as create(), with the result type inferred at the call site.
         */
        public final <T extends CustomAlertDialog> T build() {
            return create();
        }

    }
}
