/*
 * Implements RecordingListener for a signed-in user by routing each request to that user's
 * RecordingState, fetched from the session service through the binder on every call. When there is
 * no store, requests with an error method fail with NoCurrentUser. loadQuota instead completes
 * with no quota, and the listener and watch methods return quietly. Write requests first mark the
 * caches, either by adding a CREATING entry or by setting a DELETING, CLEARING, RENAMING or MOVING
 * state. They then build the matching pending operation and start the MintPVR call with it, and
 * that operation receives the asynchronous result. Most reads answer from RecordingState's caches
 * when these hold a value, and otherwise start or join a load.
 */
package app.pvr.operation;

import com.alvavia.mint.application.usersessionservice.SessionServices;
import com.alvavia.mint.application.usersessionservice.SessionServiceComponent;
import com.alvavia.mint.application.usersessionservice.UserSessionService;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.pvr.DeletionParameters;
import com.alvavia.mint.console.framework.pvr.MintPVR;
import com.alvavia.mint.console.framework.pvr.RecordingParameters;
import com.alvavia.mint.console.framework.result.ResultCode;

import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingQuota;
import app.pvr.model.RecordingSpec;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.pvr.state.NamedStateInfo;
import app.pvr.state.OperationState;
import app.pvr.state.StateInfo;
import app.strings.base.VectorUtils;
import app.util.WeakReferenceUtils;

import java.lang.ref.WeakReference;
import java.math.BigInteger;

public final class SessionRecordingService
extends SessionServiceComponent
implements RecordingListener
{
	public SessionRecordingService(UserSessionService parent, SessionServices binder)
	{
		super(parent, binder);
	}
	
	@Override
	public void deleteRecording
	(long serviceId, RecordingListener.QuotaCallback attrCallback)
	{
		// Delegates to deleteRecordingsByStatus with an empty status array, so the status vector sent is
		// empty and the service is marked DELETING.
		deleteRecordingsByStatus(serviceId, new RecordingStatus[0], attrCallback);
	}
	
	@Override
	public void findRecording(long serviceId, RecordingListener.InfoCallback attrCallback)
	{
		// Searches the cached entry list when it holds a value. Otherwise it loads the list and
		// searches the result, and a load failure goes to onFindError unchanged.
		final RecordingState userStore = service.getUserStore(binder);

		if (userStore == null) {
			attrCallback.onFindError(new ResultSummary(ResultCode.NoCurrentUser));
		} else {
			RecordingItem[] folders = userStore.entries.getValue();

			if (folders != null) {
				RecordingState.findEntry(folders, serviceId, attrCallback);
			} else {
				// Final copies of the parameters, so the anonymous callback below can capture
				// them.
				final long id = serviceId;
				final RecordingListener.InfoCallback callback = attrCallback;
				userStore.loadRecordings(new RecordingListCallback() {
					public final void notifyFailed(ResultSummary ex) {
						callback.onFindError(ex);
					}

					public final void notifySucceeded(RecordingItem[] folders) {
						RecordingState.findEntry(folders, id, callback);
					}
				});
			}
		}
	}

	@Override
	public void loadRecordingTypes(final long scheduleId, final RecordingListener.TypeCallback attrCallback)
	{
        final RecordingState userStore = service.getUserStore(binder);

        if (userStore == null) {
            attrCallback.onTypesError(new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
            // The store is only checked for presence; the types request does not use it.
            RecordingState.loadRecordingTypes(scheduleId, attrCallback);
        }
	}

	@Override
	public void scheduleRecording
	(long serviceId, RecordingType type, RecordingSpec spec, RecordingListener.ItemCallback attrCallback)
	{
		final RecordingState userStore = service.getUserStore(binder);

		if (userStore == null) {
			attrCallback.onScheduleError(new ResultSummary(ResultCode.NoCurrentUser));
		} else if (userStore.networkFeature == null) {
			attrCallback.onScheduleError(new ResultSummary(ResultCode.NoCurrentUser));
		} else {
			// The entry is cached before the call, with serviceId as its id, an empty name and the
			// CREATING state, so it shows up while the request is pending. The operation holds
			// both cached objects.
			RecordingItem recordingItem = new RecordingItem(serviceId, type, "", OperationState.CREATING);
			Recording2 recording2 = new Recording2(recordingItem);
			userStore.addEntry(recordingItem, recording2);
			CreateRecordingOperation callback = new CreateRecordingOperation(
						userStore, recordingItem, recording2, attrCallback);
			// The service id, the type's key and the feature id are sent to MintPVR, with the spec
			// converted by toParameters.
			BigInteger featureId = BigInteger.valueOf(userStore.networkFeature.id);
			MintPVR.beginCreateRecording
						(BigInteger.valueOf(serviceId), type.key, featureId, callback, spec.toParameters());
		}
	}

	@Override
	public void scheduleRecordingSet
	(long serviceId, RecordingSpec spec, RecordingListener.DoneCallback2 operationCallback)
	{
        final RecordingState userStore = service.getUserStore(binder);

        if (userStore == null) {
            operationCallback.onError(new ResultSummary(ResultCode.NoCurrentUser));
        } else if (userStore.networkFeature == null) {
            operationCallback.onError(new ResultSummary(ResultCode.NoCurrentUser));
        } else {
            // A series request is always cached as RecordingType.SERIES, whatever the spec holds.
            RecordingItem cacheItem = new RecordingItem(serviceId, RecordingType.SERIES, "", OperationState.CREATING);
            Recording2 value = new Recording2(cacheItem);
            userStore.addEntry(cacheItem, value);
            CreateRecordingSetOperation operation = new CreateRecordingSetOperation
                    (userStore, cacheItem, value, operationCallback);
            BigInteger bServiceId = BigInteger.valueOf(serviceId);
            BigInteger bNetworkFeatureId = BigInteger.valueOf(userStore.networkFeature.id);
            // Empty set name, with the service id in the last id slot. createFolder instead
            // passes a name and ZERO there.
            MintPVR.beginCreateRecordingSet(operation, "", bNetworkFeatureId, bServiceId, spec.toParameters());
        }
	}

	@Override
	public void renameFolder(final long id, String name, RecordingListener.NameCallback callback)
	{
        final RecordingState userStore = service.getUserStore(binder);

        if (userStore == null) {
            callback.onRenameError(id, new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
        	// The new name is stored with the RENAMING state before the call. If the service fails
        	// the rename, RenameRecordingSetCallback clears this state. setStatus does not notify
        	// listeners here.
        	userStore.setStatus(id, new NamedStateInfo(OperationState.RENAMING, name));
        	RenameRecordingSetCallback operation = new RenameRecordingSetCallback
        			(userStore, id, name, callback);
        	// Sends the new name with an empty recording id vector.
        	MintPVR.beginUpdateRecordingSet
        			(operation, BigInteger.valueOf(id), name, new UnsignedLongVector());
        }
	}

	@Override
	public void deleteRecordingsInSet
	(long serviceId, long[] scheduleIds, RecordingListener.QuotaCallback callback)
	{
        final RecordingState userStore = service.getUserStore(binder);

        if (userStore == null) {
            callback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
        	// Marks the set DELETING. The given schedule ids go into the deletion parameters, and
        	// the operation is given STATUS_NONE, while clearFailedRecordings gives STATUS_FAILED.
        	userStore.setStatus(serviceId, new StateInfo(OperationState.DELETING));
        	DeleteFolderOperation operation = new DeleteFolderOperation(userStore, serviceId, scheduleIds,
        			new RecordingStatus[] { RecordingStatus.STATUS_NONE }, callback);
        	DeletionParameters parameters = new DeletionParameters();
        	// deleteFolder reaches this point with an empty id array.
        	UnsignedLongVector idVector = VectorUtils.toUnsignedLongVector(scheduleIds);
        	parameters.setRecordingIds(idVector);
        	MintPVR.beginDeleteRecordingSet(operation, BigInteger.valueOf(serviceId), parameters);
        }
	}

	@Override
	public void moveRecordingsToFolder
			(long serviceId, long[] scheduleIds, RecordingListener.IdsCallback idsCallback)
	{
        final RecordingState userStore = service.getUserStore(binder);

        if (userStore == null) {
            idsCallback.onMoveError(serviceId, scheduleIds, new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
        	// Reads the destination folder's name for the MOVING state. If details are not cached,
        	// or the folder is not among them, the state carries a null name.
        	Recording2[] recordings = userStore.recordings.getValue();
        	Recording2 recording2 = Recording2.findById(recordings, serviceId);
        	String parentName = recording2 == null ? null : recording2.recording.name;
        	NamedStateInfo status = new NamedStateInfo(OperationState.MOVING, parentName);
        	
        	// One shared NamedStateInfo is set on each moved schedule id, and setStatus skips any
        	// id found in neither cache. For example, moving ids 5 and 9 into folder 3 marks 5 and
        	// 9, not 3.
        	for (long scheduleId : scheduleIds)
        	{
        		userStore.setStatus(scheduleId, status);
        	}

        	MoveToFolderOperation operation = new MoveToFolderOperation(userStore, serviceId,
        			scheduleIds, idsCallback);

        	UnsignedLongVector sourceIds = VectorUtils.toUnsignedLongVector(scheduleIds);
        	// The name is left empty and the ids carry the change, the reverse of renameFolder.
        	String name = "";
        	MintPVR.beginUpdateRecordingSet
        			(operation, BigInteger.valueOf(serviceId), name, sourceIds);
        }
	}

	@Override
	public void deleteRecordingsByStatus
	(long serviceId, RecordingStatus[] statuses, RecordingListener.QuotaCallback attrCallback)
	{
		final RecordingState userStore = service.getUserStore(binder);
        if (userStore == null) {
        	attrCallback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
            userStore.setStatus(serviceId, new StateInfo(OperationState.DELETING));
            StringVector allStatuses = new StringVector();
            // Status labels are sent in the same order as the array.
            for (RecordingStatus status : statuses) {
                allStatuses.add(status.label);
            }
            // The operation is given the original statuses array as well as the id and callback.
            DeleteRecordingOperation operation = new DeleteRecordingOperation
                    (userStore, serviceId, statuses, attrCallback);
            BigInteger bServiceId = BigInteger.valueOf(serviceId);
            MintPVR.beginDeleteRecordingsByRecordingId(bServiceId, operation, allStatuses);
        }
	}

	@Override
	public void loadRecordings(RecordingListener.DetailsCallback attrCallback)
	{
        final RecordingState userStore = service.getUserStore(binder);

        if (userStore == null) {
        	attrCallback.onDetailsError(new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
            userStore.loadRecordingDetails(attrCallback);
        }
	}

	@Override
	public void loadQuota(RecordingListener.StatusCallback _callback)
	{
		final RecordingState userStore = service.getUserStore(binder);
		
		if (userStore == null) {
			// Behaves like RecordingState.loadQuota without a network feature: onComplete with no
			// quota value.
			ResultSummary ex = new ResultSummary(ResultCode.NoCurrentUser);
			_callback.onComplete();
		} else {
			userStore.loadQuota(_callback);
		}
	}
	
	@Override
	public void addQuotaListener(QuotaResultCallback callback)
	{
		final RecordingState userStore = service.getUserStore(binder);

		if (userStore == null) {
			return;
		}
		
		// The contains check prevents a second registration of the same callback. A callback
		// already registered gets nothing from this call, not even the cached quota.
		if (!WeakReferenceUtils.containsReference(userStore.quotaListeners, callback))
		{
			final WeakReference<QuotaResultCallback> reference = new WeakReference<>(callback);
			userStore.quotaListeners.add(reference);
			
			// A new listener gets the cached quota right away. Otherwise a load starts with the
			// no-op callback, so this call gives the listener no direct answer.
			RecordingQuota cachedStatus = userStore.quota.getValue();

			if (cachedStatus != null) {
				callback.onQuotaResult(cachedStatus);
				return;
			}

            userStore.loadQuota(RecordingState.NO_OP_QUOTA_LISTENER);
		}
	}
	
	@Override
	public void watchRecordings(ItemsCallback callback, AttributeListener errorListener)
	{
		final RecordingState userStore = service.getUserStore(binder);
		
		if (userStore == null) {
			return;
		}
		
		// Same pattern as addQuotaListener: register once weakly, then answer from the cache or start a
		// load with a no-op listener.
		if (!WeakReferenceUtils.containsReference(userStore.recordingsListeners, callback))
		{
			final WeakReference<RecordingListener.ItemsCallback> reference = new WeakReference<>(callback);
			userStore.recordingsListeners.add(reference);
			
			Recording2[] recordings = userStore.recordings.getValue();
			
			if (recordings != null) {
				callback.onItems(recordings);
			} else {
				userStore.loadRecordingDetails(RecordingState.NO_OP_RECORDINGS_LISTENER);
			}
		}
		
		// The error listener is checked separately from callback. A repeat call with the same
		// callback and a new error listener therefore adds only the error listener.
		if (!WeakReferenceUtils.containsReference(userStore.errorListeners, errorListener))
		{
			final WeakReference<AttributeListener> reference = new WeakReference<>(errorListener);
			userStore.errorListeners.add(reference);
		}
	}

	@Override
	public void watchRecordingEntries(RecordingsCallback callback, AttributeListener errorListener)
	{
		final RecordingState userStore = service.getUserStore(binder);
		
		if (userStore == null) {
			return;
		}
		
		// Mirrors watchRecordings for the entry list. It answers from entries or starts
		// loadRecordings, which, unlike the detail load, always goes to the service.
		if (!WeakReferenceUtils.containsReference(userStore.entriesListeners, callback))
		{
			final WeakReference<RecordingListener.RecordingsCallback> reference = new WeakReference<>(callback);
			userStore.entriesListeners.add(reference);
			
			RecordingItem[] entries = userStore.entries.getValue();
			
			if (entries != null) {
				callback.onRecordings(entries);
			} else {
				userStore.loadRecordings(RecordingState.NO_OP_ENTRIES_LISTENER);
			}
		}
		
		if (!WeakReferenceUtils.containsReference(userStore.errorListeners, errorListener))
		{
			final WeakReference<RecordingListener.AttributeListener> reference = new WeakReference<>(errorListener);
			userStore.errorListeners.add(reference);
		}
	}

	@Override
	public void createFolder
	(String name, long[] recordingIds, RecordingListener.IdsAttributeCallback callback)
	{
		final RecordingState userStore = service.getUserStore(binder);
		
		if (userStore == null) {
			callback.onCreateFolderError(name, new ResultSummary(ResultCode.NoCurrentUser));
		} else if (userStore.networkFeature == null) {
			callback.onCreateFolderError(name, new ResultSummary(ResultCode.NoCurrentUser));
		} else
		{
			// The new folder is cached with id 0, type FOLDER, the requested name and the CREATING
			// state before the call.
			RecordingItem recordingItem = new RecordingItem(0, RecordingType.FOLDER, name,
					OperationState.CREATING);
			Recording2 recording2 = new Recording2(recordingItem);

			userStore.addEntry(recordingItem, recording2);
			CreateFolderOperation operation = new CreateFolderOperation
					(userStore, recordingItem, recording2, name, recordingIds, callback);
			BigInteger featureId = BigInteger.valueOf(userStore.networkFeature.id);
			// Unlike scheduleRecordingSet, which converts a RecordingSpec, these parameters carry
			// only the recording ids to place in the new folder.
			RecordingParameters parameters = new RecordingParameters();
			UnsignedLongVector scheduleIds = VectorUtils.toUnsignedLongVector(recordingIds);
			parameters.setRecordingIds(scheduleIds);
			MintPVR.beginCreateRecordingSet(operation, name, featureId, BigInteger.ZERO, parameters);
		}
	}
	
	@Override
	public void deleteFolder(long serviceId, RecordingListener.QuotaCallback attrCallback) {
		// Deleting a folder is deleteRecordingsInSet with no schedule ids, so the folder is marked
		// DELETING and the operation gets STATUS_NONE.
		deleteRecordingsInSet(serviceId, new long[0], attrCallback);
	}

	@Override
	public void clearFailedRecordings
	(long serviceId, long[] scheduleIds, RecordingListener.QuotaCallback attrCallback)
	{
		final RecordingState userStore = service.getUserStore(binder);
        if (userStore == null) {
        	attrCallback.onDeleteError(serviceId, new ResultSummary(ResultCode.NoCurrentUser));
        } else
        {
            // Marks the set CLEARING rather than DELETING. The rest of the request is built the
            // same way as in deleteRecordingsInSet, with the given ids in the deletion parameters.
            userStore.setStatus(serviceId, new StateInfo(OperationState.CLEARING));
            DeleteFolderOperation operation = new DeleteFolderOperation(userStore, serviceId, scheduleIds,
            		new RecordingStatus[] { RecordingStatus.STATUS_FAILED }, attrCallback);
        	DeletionParameters parameters = new DeletionParameters();
        	UnsignedLongVector idVector = VectorUtils.toUnsignedLongVector(scheduleIds);
        	parameters.setRecordingIds(idVector);
        	MintPVR.beginDeleteRecordingSet(operation, BigInteger.valueOf(serviceId), parameters);
        }
	}
}
