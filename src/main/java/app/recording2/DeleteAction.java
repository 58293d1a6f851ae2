package app.recording2;

import android.content.Context;

import app.config.SessionProvider;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener.QuotaCallback;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;

import com.alvavia.android.flowpanama.R;

import java.util.Arrays;

/**
 * Enumerates the specific orderly deletion/cancellation actions that
 * can be carried out on a timer.
 * <p>
 * This includes granular actions like deleting recordings individually
 * and instantaneously, and as more complicated operations like deleting/canceling
 * the series containing an individual recording/schedule.
 */
public enum DeleteAction {
	/**
	 * Represents the deletion of an individual recording.
	 * <p>
	 * It is available if and only if the recording is a one-off recording.
	 */
	SINGLE_RECORDING (R.string.pvr_deletion_label_delete_single_recording) {
		@Override public String getTitle(Context context) {
			return context.getString(R.string.pvr_deletion_title_delete);
		}
		
		@Override public String getSuccessMessage(Context context, ProgramItem program, RecordingItem recording) {
			return context.getString(R.string.pvr_deletion_message_single_delete_successful, getItemName(program, recording));
		}
		
		@Override public void execute(RecordingItem timer, QuotaCallback callback) {
			SessionProvider.getProfile().deleteRecording(timer.id, callback);
		}

		// The ids are ignored; deletion always targets timer.id alone.
		@Override public void executeForItems(RecordingItem timer, long[] ids, QuotaCallback callback) {
			// Individual recordings are always deleted individually, so executeForItems
			// is an alias for the single deletion query
			SessionProvider.getProfile().deleteRecording(timer.id, callback);
		}
		
		// The only action that runs without asking the user first.
		@Override public boolean requiresConfirmation() {
			return false;
		}
		
		@Override public boolean isAvailable(RecordingItem recording) {
			return recording.type.isOneOff();
		}

		@Override public String getConfirmMessage(Context context) {
			return context.getString(R.string.pvr_deletion_message_delete_single_recording);
		}
		
		// Empty filter. fromStatusFilter also falls back to this action, so an empty filter and an
		// unmatched one both end here.
		@Override protected RecordingStatus[] getStatusFilter() {
			return StatusFilters.NONE;
		}
	},
	/**
	 * Represents the cancellation of a series recording.
	 * <p>
	 * Canceling a recording deletes all scheduled recordings without deleting existing
	 * completed recordings.
	 * <p>
	 * For a one-off recording, the parent series is identified using the
	 * "recording set id" of the recording.
	 */
	CANCEL_RECORDING (R.string.pvr_deletion_label_cancel_series_recording) {
		@Override public String getTitle(Context context) {
			return context.getString(R.string.pvr_deletion_title_cancel);
		}
		
		@Override public String getSuccessMessage(Context context, ProgramItem program, RecordingItem recording) {
			return context.getString(R.string.pvr_deletion_message_series_cancel_successful,
					getItemName(program, recording));
		}
		
		@Override public void execute(RecordingItem recording, QuotaCallback callback) {
			// A one-off recording is addressed through its recordingSetId; other types use their
			// own id.
			long reportId = recording.type.isOneOff() ?
					recording.recordingSetId :
					recording.id;
			// Passing only the scheduled status leaves completed recordings in place.
			SessionProvider.getProfile().deleteRecordingsByStatus(reportId, StatusFilters.SCHEDULED, callback);
		}

		@Override public void executeForItems(RecordingItem timer, long[] ids, QuotaCallback callback) {
			// In order to support cancelation of individual recordings from
			// a selection, the deleted items are represented by a list of ids.
			long reportId = timer.type.isOneOff() ?
					timer.recordingSetId :
					timer.id;
			// Only the listed ids are affected, within the series chosen above.
			SessionProvider.getProfile().deleteRecordingsInSet(reportId, ids, callback);
		}

		@Override public boolean requiresConfirmation() {
			return true;
		}
		
		@Override public boolean isAvailable(RecordingItem recording) {
			// && binds tighter than ||: either a one-off with a positive set id, or any
			// series-like type. This keeps the set id used by execute above zero for one-offs.
			return recording.type.isOneOff() && recording.recordingSetId > 0L ||
					recording.type.isSeriesLike();
		}

		@Override public String getConfirmMessage(Context context) {
			return context.getString(R.string.pvr_deletion_message_cancel_series_recording);
		}
		
		@Override protected RecordingStatus[] getStatusFilter() {
			return StatusFilters.SCHEDULED;
		}
	},
	/**
	 * Represents the deletion of a series recording or an entire
	 * series of recordings.
	 * <p>
	 * Behavior is identical to {@link #CANCEL_RECORDING} except that
	 * all recordings, including those in "recorded" state, are deleted.
	 */
	DELETE_ALL (R.string.pvr_deletion_label_delete_all_recordings) {
		@Override public String getTitle(Context context) {
			return context.getString(R.string.pvr_deletion_title_delete);
		}
		
		@Override public String getSuccessMessage(Context context, ProgramItem program, RecordingItem recording) {
			return context.getString(R.string.pvr_deletion_message_series_delete_successful, getItemName(program, recording));
		}
		
		@Override public void execute(RecordingItem recording, QuotaCallback callback) {
			long reportId = recording.type.isOneOff() ?
					recording.recordingSetId :
					recording.id;
			// Covers scheduled, recorded, in-progress and failed, unlike CANCEL_RECORDING.
			SessionProvider.getProfile().deleteRecordingsByStatus(reportId, StatusFilters.ACTIVE_STATES, callback);
		}

		@Override public void executeForItems(RecordingItem timer, long[] ids, QuotaCallback callback) {
			// In order to support deletions of individual recordings from
			// a selection, the deleted items are represented by a list of ids.
			long reportId = timer.type.isOneOff() ?
					timer.recordingSetId :
					timer.id;
			SessionProvider.getProfile().deleteRecordingsInSet(reportId, ids, callback);
		}
		
		@Override public boolean requiresConfirmation() {
			return true;
		}
		
		@Override public boolean isAvailable(RecordingItem recording) {
			// Same availability rule as CANCEL_RECORDING.
			return recording.type.isOneOff() && recording.recordingSetId > 0L ||
					recording.type.isSeriesLike();
		}

		@Override public String getConfirmMessage(Context context) {
			return context.getString(R.string.pvr_deletion_message_delete_series_recording);
		}
		
		@Override protected RecordingStatus[] getStatusFilter() {
			return StatusFilters.ACTIVE_STATES;
		}
	},
	/**
	 * Represents the clearing of individual failed recordings from a series.
	 */
	CLEAR_FAILED (R.string.pvr_deletion_message_clear_failed_recording) {
		@Override public String getTitle(Context context) {
			return context.getString(R.string.pvr_deletion_title_delete);
		}

		@Override public String getSuccessMessage(Context context, ProgramItem program, RecordingItem recording) {
			return context.getString(R.string.pvr_deletion_message_clear_failed_successful);
		}
		
		@Override public void execute(RecordingItem recording, QuotaCallback callback) {
			long reportId = recording.id;
			// Always uses the recording's own id, whatever its type.
			SessionProvider.getProfile().deleteRecordingsByStatus(reportId, StatusFilters.FAILED, callback);
		}

		@Override public void executeForItems(RecordingItem timer, long[] ids, QuotaCallback callback) {
			// We're cancelling individual recordings from a selection, and
			// they may not belong to the same series.
			long reportId = timer.type.isSeriesLike() ?
					timer.id :
					timer.recordingSetId;
			SessionProvider.getProfile().clearFailedRecordings(reportId, ids, callback);
		}
		
		@Override public boolean requiresConfirmation() {
			return true;
		}
		
		@Override public boolean isAvailable(RecordingItem recording) {
			// Only a failed, series-like recording qualifies.
			return recording.type.isSeriesLike() && recording.status == RecordingStatus.STATUS_FAILED;
		}
		
		@Override public String getConfirmMessage(Context context) {
			return context.getString(R.string.pvr_deletion_message_clear_failed_recording);
		}
		
		@Override protected RecordingStatus[] getStatusFilter() {
			return StatusFilters.FAILED;
		}
	},
	/**
	 * Represents the folder deletion action.
	 */
	DELETE_FOLDER (R.string.pvr_deletion_message_delete_folder) {
		@Override
		public String getTitle(Context context) {
			return context.getString(R.string.pvr_deletion_title_delete_folder);
		}
		
		@Override
		public String getSuccessMessage(Context context, ProgramItem program, RecordingItem recording) {
			return context.getString(R.string.pvr_edit_success_message_folder_deletion, recording.name);
		}
		
		@Override
		public void execute(RecordingItem timer, QuotaCallback callback) {
			// The folder id alone is sent; its contents are not listed.
			SessionProvider.getProfile().deleteFolder(timer.id, callback);
		}
		
		@Override
		public void executeForItems(RecordingItem timer, long[] ids, QuotaCallback callback) {
			// Folder deletion ignores the individual item ids completely.
			SessionProvider.getProfile().deleteFolder(timer.id, callback);
		}
		
		@Override
		public boolean requiresConfirmation() {
			return true;
		}
		
		@Override
		public boolean isAvailable(RecordingItem recording) {
			return recording.type == RecordingType.FOLDER;
		}
		
		@Override
		public String getConfirmMessage(Context context) {
			return context.getString(R.string.pvr_deletion_message_delete_folder);
		}
		
		@Override protected RecordingStatus[] getStatusFilter() {
			// Holds STATUS_NONE. Because it differs from the empty NONE, fromStatusFilter can tell
			// this action apart from SINGLE_RECORDING.
			return StatusFilters.UNKNOWN;
		}
	};
	
	/**
	 * Maps a status filter back to the action that uses it.
	 * Falls back to {@link #SINGLE_RECORDING} if no action matches.
	 */
	public static DeleteAction fromStatusFilter(final RecordingStatus[] filter) {
		// Arrays.equals compares element by element, in order. A filter with the same statuses in
		// another order will not match, and if two actions ever shared a filter, the first
		// declared would win.
		for (DeleteAction a : values()) {
			if (Arrays.equals(a.getStatusFilter(), filter)) return a;
		}
		return SINGLE_RECORDING;
	}
	
	/**
	 * Return the program name, or the recording itself if the program is not available.
	 * <p>
	 * Returns an empty string if both the program and the recording are not available.
	 */
	protected static String getItemName(ProgramItem program, RecordingItem recording) {
		// A null or empty program title falls back to the recording name.
		if (program != null && program.title != null && program.title.length() > 0)
			return program.title;
		return recording == null ? "" : recording.name;
	}
	
	public final int labelResId;
	DeleteAction(int labelResId) {this.labelResId = labelResId;}
	public abstract String getTitle(Context context);
	public abstract String getSuccessMessage(Context context, ProgramItem program, RecordingItem recording);
	public abstract void execute(RecordingItem recording, QuotaCallback callback);
	public abstract void executeForItems(RecordingItem timer, long[] ids, QuotaCallback callback);
	public abstract boolean requiresConfirmation();
	public abstract boolean isAvailable(RecordingItem recording);
	public abstract String getConfirmMessage(Context context);
	protected abstract RecordingStatus[] getStatusFilter();
	
	/**
	 * These arrays are shared instances and also serve as keys for fromStatusFilter; changing one
	 * alters every caller and the lookup.
	 */
	private static final class StatusFilters {
		public static final RecordingStatus[] NONE = new RecordingStatus[0];
		public static final RecordingStatus[] SCHEDULED = {RecordingStatus.STATUS_SCHEDULED};
		public static final RecordingStatus[] FAILED = {RecordingStatus.STATUS_FAILED};
		public static final RecordingStatus[] ACTIVE_STATES = {
			RecordingStatus.STATUS_SCHEDULED,
			RecordingStatus.STATUS_RECORDED,
			RecordingStatus.STATUS_IN_PROGRESS,
			RecordingStatus.STATUS_FAILED,
		};
		public static final RecordingStatus[] UNKNOWN = {RecordingStatus.STATUS_NONE};
	}
}
