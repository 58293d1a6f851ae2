/*
 * Shows one indeterminate progress dialog for a fragment, built from string resources, and defers
 * it while the fragment has no context or is not resumed. A deferred request waits in
 * pendingActions as a ShowMessageAction. All such actions compare equal, so the set holds at most
 * one, and dismiss removes it by passing a fresh empty instance. A shown dialog stays in dialog
 * until dismiss closes it and clears the field.
 */
package app.fragments;

import android.content.Context;

import app.dialog2.ProgressDialog;
import app.listeners.DialogListener;

import java.util.HashSet;
import java.util.Set;

public final class DialogHelper {
    public DialogHelper(BaseFragment fragment) {
        this.fragment = fragment;
    }

    //-----------

    final BaseFragment fragment;
    /**
     * Non-null while a dialog is shown; showProgress returns early until dismiss clears it.
     */
    ProgressDialog dialog;

    final Set<DialogListener> pendingActions = new HashSet<>();

    //-----------

    public final void showProgress(int titleId, int messageId, Object... formatArgs) {
        if (dialog != null) return; // one dialog at a time

        final var context = fragment.getContext();
        final var action = new ShowMessageAction(titleId, messageId, formatArgs);

        // postpone the dialog until the fragment has a context and is resumed
        if (context == null || !fragment.isResumed()) {
            // HashSet.add keeps an existing equal element, so if a request is already pending this
            // later one is dropped and the first title and message win.
            pendingActions.add(action);
            return;
        }

        action.execute(context);
    }

    public final void dismiss() {
        pendingActions.remove(new ShowMessageAction());

        if (dialog == null) return;

        dialog.dismiss();
        dialog = null;
    }

    //-----------

    final class ShowMessageAction implements DialogListener {

        /**
         * Used by dismiss only as a removal key, which works because equality ignores the ids and
         * arguments.
         */
        public ShowMessageAction() {
            this(0, 0, new String[0]);
        }

        public ShowMessageAction(int titleId, int messageId, Object[] formatArgs) {
            this.titleId = titleId;
            this.messageId = messageId;
            this.formatArgs = formatArgs;
        }

        private final int titleId, messageId;
        private final Object[] formatArgs;

        //-----------

        @Override
        public final void execute(Context context) {
            // getString formats the message resource with formatArgs; storing the dialog lets
            // showProgress and dismiss see it.
            final var text = context.getString(messageId, formatArgs);
            dialog = (ProgressDialog) new ProgressDialog.Builder(context).setTitle(titleId).setIndeterminate().setMessage(text).show();
        }

        //-----------

        // all actions of this class are equal, so that a pending one can be removed
        @Override
        public final boolean equals(Object obj) {
            return obj.getClass() == getClass();
        }

        @Override
        public final int hashCode() {
            return getClass().hashCode();
        }
    }
}
