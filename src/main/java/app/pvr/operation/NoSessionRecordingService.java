/*
 * Implements RecordingListener for when there is no user session. Every request whose callback has
 * an error method fails at once, on the calling thread, with a NoCurrentUser result. Nothing is
 * sent to MintPVR or cached. loadQuota reports only onComplete, and the three registration methods
 * keep nothing, so no caller receives later updates from this object.
 */
package app.pvr.operation;

import app.model.ResultSummary;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingSpec;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;

import com.alvavia.mint.console.framework.result.ResultCode;

/**
 * Has no fields, so one instance can serve any number of callers, and no call changes what a later
 * call does.
 */
public final class NoSessionRecordingService
implements RecordingListener
{
	@Override
	public void deleteRecording
	(long serviceId, RecordingListener.QuotaCallback callback)
	{
		// The service id goes back with the error so the caller can match it to its request;
		// onFindError and onTypesError carry no id.
		callback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void findRecording
	(long serviceId, RecordingListener.InfoCallback callback)
	{
		callback.onFindError(new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void loadRecordingTypes
	(long scheduleId, RecordingListener.TypeCallback callback)
	{
		callback.onTypesError(new ResultSummary(ResultCode.NoCurrentUser));
	}
	
	@Override
	public void scheduleRecording
	(long serviceId, RecordingType type, RecordingSpec spec,
			RecordingListener.ItemCallback callback) {
		callback.onScheduleError(new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void scheduleRecordingSet
	(long serviceId, RecordingSpec spec,
			RecordingListener.DoneCallback2 callback) {
		callback.onError(new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void renameFolder
	(long id, String name, RecordingListener.NameCallback callback) {
		callback.onRenameError(id, new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void deleteRecordingsInSet
	(long serviceId, long[] scheduleIds,
			RecordingListener.QuotaCallback callback) {
		callback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void moveRecordingsToFolder
	(long serviceId, long[] scheduleIds,
			RecordingListener.IdsCallback callback) {
		// Both the set id and the schedule ids are passed back unchanged, so the caller can tell
		// which move request failed.
		callback.onMoveError(serviceId, scheduleIds, new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void deleteRecordingsByStatus
	(long recordingId, RecordingStatus[] recordingStatuses,
			RecordingListener.QuotaCallback callback) {
		callback.onDeleteError(recordingId, new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void loadRecordings
	(RecordingListener.DetailsCallback callback) {
		callback.onDetailsError(new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void loadQuota
	(RecordingListener.StatusCallback callback) {
		ResultSummary cause = new ResultSummary(ResultCode.NoCurrentUser);
		// StatusCallback has no error method, so the caller gets onComplete with no onQuotaChanged
		// before it; no quota value is ever delivered.
		callback.onComplete();
	}

	/**
	 * No listener is stored, so no quota update ever reaches this callback.
	 */
	@Override
	public void addQuotaListener(RecordingListener.QuotaResultCallback callback) {
	}

	/**
	 * Neither the items callback nor the error listener is kept, so neither gets an initial value
	 * or a later error.
	 */
	@Override
	public void watchRecordings
	(ItemsCallback callback, AttributeListener errorListener) {
	}

	@Override
	public void watchRecordingEntries
	(RecordingsCallback callback, AttributeListener errorListener) {
	}

	@Override
	public void createFolder
	(String name, long[] scheduleIds,
			RecordingListener.IdsAttributeCallback callback)
	{
		// Folder errors are keyed by the requested name, because the folder was never created and
		// has no id.
		callback.onCreateFolderError(name, new ResultSummary(ResultCode.NoCurrentUser));
	}

	@Override
	public void deleteFolder
	(long serviceId, RecordingListener.QuotaCallback callback) {
		callback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
	}
	
	@Override
	public void clearFailedRecordings
	(long serviceId, long[] scheduleIds,
			RecordingListener.QuotaCallback callback)
	{
		RecordingStatus[] statuses = new RecordingStatus[1];
		statuses[0] = RecordingStatus.STATUS_FAILED;
		// Uses the same QuotaCallback error path as the delete methods, passing serviceId back.
		callback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
	}
}
