/*
 * Timer task behind EpgController's refresh. It requests program briefs for a window starting now
 * and hands the result to the controller's dataListener, which schedules the next run.
 */
package epg.grid;

import app.assets.EpgManager;

final class RefreshRunnable implements Runnable {
	private final EpgController state;

	RefreshRunnable(EpgController state) {
		this.state = state;
	}

	@Override
	public final void run() {
		EpgController state = this.state;
		final long fromTime = System.currentTimeMillis();
		// A 1000 ms window, so only programs airing right now are fetched.
		final long toTime = 1000L + fromTime;
		final EpgManager epgManager = EpgManager.getInstance();
		epgManager.loadProgramBriefs(fromTime, toTime, state.dataListener);
	}
}
