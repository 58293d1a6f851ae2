/*
 * Holds the program currently airing on each channel for the EPG grid and refreshes it on a timer.
 * dataListener takes each load, drops it if it is older than the last accepted one, indexes the
 * programs by channel id, pushes them to the fragment and schedules refreshTask one minute later.
 * RefreshRunnable then asks for new briefs with the same listener, which closes the loop. Clicks
 * on program views pass the tagged ProgramItem and the navigation manager to the overlap unblock
 * controller.
 */
package epg.grid;

import android.os.Handler;
import android.view.View;

import app.MintApplication;
import app.config.BaseApplication;
import app.fragments.RootNavigationManager;
import app.fragments.RootPage;
import app.network.Playlist;
import app.epg.ProgramItem;
import app.details.ContentDetailsActivity;
import app.parentalcontrol.OverlapUnblockController;
import app.model.ResultSummary;
import lookup.ChannelLookup;

final class EpgController {

	/**
	 * Not set by the constructor; it must be assigned before a program click, since it is handed
	 * to unblockOverlapping.
	 */
	RootNavigationManager navigationManager;

	/**
	 * Timestamp of the last accepted load; any later load with a lower timestamp is ignored.
	 */
	long dataTime;

	ChannelLookup<ProgramItem> programs;

	final Handler handler = new Handler();

	final Playlist.PlaylistTracksListener dataListener = new Playlist.PlaylistTracksListener() {
		@Override
		public void onProgramsLoaded(long timestamp, ProgramItem[] programItems) {
			// Equal timestamps still pass, so a repeated load for the same time replaces the map.
			if (dataTime > timestamp)
				return;

			final int programCount = programItems.length;
			ChannelLookup<ProgramItem> nowPrograms = new ChannelLookup<>(programCount);
			for (int i = 0; i < programCount; i++) {
				final ProgramItem program = programItems[i];
				nowPrograms.put(program.channelId, program);
			}

			// Time and map are swapped only after the new lookup is fully built, so readers of
			// programs never see a partly filled one.
			dataTime = timestamp;
			programs = nowPrograms;

			view.updatePrograms(timestamp, nowPrograms);
			// Each accepted load schedules the next refresh 60000 ms (one minute) later; a stale
			// load returns above and schedules none.
			handler.postDelayed(refreshTask, 60000L);
		}

		@Override
		public void onProgramsError(ResultSummary result) {

		}
	};

	final Runnable refreshTask = new RefreshRunnable(this);

	final View.OnClickListener programClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Program views carry their ProgramItem as the tag; views without one are ignored.
			final ProgramItem program = (ProgramItem) v.getTag();
			if (program == null) {
				return;
			}
			ContentDetailsActivity.ActivityBuilder b = new ContentDetailsActivity.ActivityBuilder();
			loader.unblockOverlapping(program, navigationManager, b);
		}
	};

	final EpgFragment view;

	final OverlapUnblockController<RootPage> loader;

	EpgController(BaseApplication.ApplicationProvider<MintApplication> provider, EpgFragment fragment) {
		this.view = fragment;
		this.loader = new OverlapUnblockController<>(provider, fragment);
	}

}
