/*
 * Click handler that opens the owning watch controller's unsubscribed dialog.
 */
package app.recording;

import android.view.View;

final class UnsubscribedClickListener implements View.OnClickListener {
    private final BaseWatchController owner;

    UnsubscribedClickListener(BaseWatchController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.showUnsubscribedDialog();
    }
}
