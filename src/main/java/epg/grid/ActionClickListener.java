/*
 * Click handler that asks the owning EpgGridFragment to reload whenever the view it is attached to
 * is clicked.
 */
package epg.grid;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private final EpgGridFragment owner;

    ActionClickListener(EpgGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.reload();
    }
}
