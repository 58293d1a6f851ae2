/*
 * Builds a content-level RecordingItem from a stored recording, its programme and its channel. Ids
 * and the playback reference come from the recording; title, times and episode data from the
 * programme; trick modes and the DRM flag from the channel. The field programFactory holds the
 * programme and asset holds the channel.
 */
package app.content;

import android.content.Context;

import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;

import restriction.BaseContentRestriction;

public final class RecordingFactory extends ContentFactory {

	private final Context context;
	private final RecordingItem recording;
	private final ProgramItem programFactory;
	private final ChannelItem asset;

	public RecordingFactory(final Context context, final RecordingItem recording, final ProgramItem asset, final ChannelItem program) {
		this.context = context;
		this.recording = recording;
		this.programFactory = asset;
		this.asset = program;
	}

	public app.content.RecordingItem build() {
		// All three inputs are required; any null yields null rather than a partial item.
		if (recording == null || programFactory == null || asset == null) {
			return null;
		}
		// Fully qualified because the imported recording model shares the simple name
		// RecordingItem.
		final app.content.RecordingItem result;
		final BaseContentRestriction[] trickModes = asset.contentRestrictions;
		result = new app.content.RecordingItem(
				recording.id,
				recording.assetId,
				recording.scheduleId,
				programFactory.title,
				"",
				asset.id,
				asset.number,
				asset.displayName,
				asset.getLogo(),
				programFactory.rating,
				programFactory.startTime,
				programFactory.duration,
				programFactory.getProgramRef(),
				extractItems(trickModes),
				checkRestriction(context, trickModes),
				programFactory.seasonNumber,
				programFactory.episodeNumber,
				programFactory.episodeTitle,
				recording.getRoviProgramId());

		return result;
	}
}
