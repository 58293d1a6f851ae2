/*
 * Click handler that asks the grid fragment to show its channels again.
 */
package epg.grid;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	private final EpgGridFragment controller;

	RefreshClickListener(EpgGridFragment controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.showChannels();
	}
}
