/*
 * Builds a BriefProgram from a channel and an optional programme. With no programme it makes a
 * channel-only item with zero times and empty strings. With a programme it copies schedule, rating
 * and episode data, and sets both playback flags for purchased pay-per-view. Restrictions always
 * come from the channel.
 */
package app.content;

import android.content.Context;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

import restriction.BaseContentRestriction;

public final class ProgramFactory extends ContentFactory {

	private final Context context;
	private final ChannelItem program;
	private final ProgramItem asset;

	public ProgramFactory(final Context context, final ProgramItem asset, final ChannelItem program) {
		this.context = context;
		this.asset = asset;
		this.program = program;
	}

	public BriefProgram build() {
		// Without a channel nothing is built, even when a programme is given.
		if (program == null) {
			return null;
		}

		final BriefProgram result;
		final BaseContentRestriction[] trickModes = program.contentRestrictions;

		// Channel-only case: ids, times, season and episode are zero and the text fields are
		// empty.
		if (asset == null) {
			result = new BriefProgram(
					0,
					0,
					"",
					program.id,
					program.number,
					program.displayName,
					program.getLogo(),
					"",
					0,
					0,
					program.networkTimeShift,
					false,
					null,
					extractItems(trickModes),
					checkRestriction(context, trickModes),
					program.fullName,
					0,
					0,
					"",
					program.getRoviSourceId());
		} else {
			result = new BriefProgram(asset.programId,
					asset.scheduleId,
					asset.title,
					program.id,
					program.number,
					program.displayName,
					program.getLogo(),
					asset.rating,
					asset.startTime,
					asset.duration,
					program.networkTimeShift,
					asset.catchUp && asset.hasEnded(),
					asset.getProgramRef(),
					extractItems(trickModes),
					checkRestriction(context, trickModes),
					program.fullName,
					asset.seasonNumber,
					asset.episodeNumber,
					asset.episodeTitle,
					program.getRoviSourceId());

			// Purchased pay-per-view programmes get autoplay and muted both true; others keep no
			// options.
			if (asset.ppvPurchased) {
				result.setFlags(true, true);
			}
		}
		return result;
	}
}
