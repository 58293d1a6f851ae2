/*
 * Recording list filters, each carrying a menu id, an empty-list message and a plural title
 * resource. isHidden returning true removes the recording from the list; ALL hides nothing.
 */
package app.recording2;

import app.epg.ChannelItem;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;

import com.alvavia.android.flowpanama.R;

import lookup.ChannelLookup;

public enum RecordingFilter {
	ALL       (R.id.FilterAll      , R.string.pvr_message_no_recordings_all      , R.plurals.pvr_title_edit_all) {
		@Override
		public boolean isHidden(Recording2 recording2, ChannelLookup<ChannelItem> lookup) {
			return false;
		}
	},
	/**
	 * Keeps recordings that are scheduled or still in progress.
	 */
	SCHEDULED (R.id.FilterScheduled, R.string.pvr_message_no_recordings_scheduled, R.plurals.pvr_title_edit_scheduled) {
		@Override
		public boolean isHidden(Recording2 recording2, ChannelLookup<ChannelItem> lookup) {
			RecordingItem r = recording2.recording;
			return r.status != RecordingStatus.STATUS_SCHEDULED &&
					r.status != RecordingStatus.STATUS_IN_PROGRESS;
		}
	},
	RECORDED  (R.id.FilterRecorded , R.string.pvr_message_no_recordings_recorded , R.plurals.pvr_title_edit_recorded) {
		@Override
		public boolean isHidden(Recording2 recording2, ChannelLookup<ChannelItem> lookup) {
			return recording2.recording.status != RecordingStatus.STATUS_RECORDED;
		}
	},
	/**
	 * Hides a recording when its channel is missing from the lookup, the channel is restricted
	 * here, the brief is restricted, or the status is neither recorded nor in progress. && binds
	 * tighter than ||, so the two status checks form a single clause; for example, an unrestricted
	 * in-progress recording on a known channel stays visible.
	 */
	WATCHABLE (R.id.FilterWatchable, R.string.pvr_message_no_recordings_watchable , R.plurals.pvr_title_edit_watchable) {
		@Override
		public boolean isHidden(Recording2 recording2, ChannelLookup<ChannelItem> lookup) {
			final RecordingItem r = recording2.recording;
			ChannelItem channel = lookup.get(recording2.brief.channelId);
			return channel == null ||
					channel.restrictedHere ||
					recording2.brief.restricted ||
					r.status != RecordingStatus.STATUS_RECORDED &&
					r.status != RecordingStatus.STATUS_IN_PROGRESS;
		}
	};
	
	public final int idRes;
	public final int emptyMessageRes;
	public final int titleRes;
	
	RecordingFilter(int id, int emptyMessage, int title) {
		idRes = id;
		emptyMessageRes = emptyMessage;
		titleRes = title;
	}

	public abstract boolean isHidden(Recording2 recording2, ChannelLookup<ChannelItem> lookup);
}
