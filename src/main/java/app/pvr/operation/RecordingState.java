/*
 * Holds one user's cached recorder data: the quota, the list of recording entries and the detailed
 * recordings, each cached for fifteen minutes. It also keeps weakly held sets of listeners, which
 * the notify methods call when a cache changes. Loads are looked up in callbackCache by operation
 * class, so concurrent requests for the same data share one MintPVR call. Pending operations and
 * SessionRecordingService change the caches through setStatus, clearStatus, addEntry and
 * removeEntry, then call the notify methods. A refresh is added to pendingTasks. When it runs, it
 * calls moveToBackup on a cache before reloading and calls restoreBackup when the reload completes
 * or fails.
 */
package app.pvr.operation;

import app.assets.SubscriptionCache;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingListener.AttributeListener;
import app.pvr.model.RecordingListener.QuotaResultCallback;
import app.pvr.model.RecordingQuota;
import app.pvr.state.StateInfo;
import app.timed.TimedArrayCache;
import app.timed.TimedValue;
import profile.ProfileFeature;

import com.alvavia.mint.console.framework.pvr.MintPVR;
import com.alvavia.mint.console.framework.pvr.PVRCallbackInterface;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class RecordingState {
	/**
	 * Shared callbacks that ignore every result. SessionRecordingService passes them when it
	 * starts a load only to fill a cache, not to get the answer directly.
	 */
	public static final RecordingListener.StatusCallback NO_OP_QUOTA_LISTENER = new RecordingListener.StatusCallback() {
		@Override
		public void onQuotaChanged(RecordingQuota status) {}
		@Override
		public void onComplete() {}
	};
	public static final RecordingListCallback NO_OP_ENTRIES_LISTENER = new RecordingListCallback() {

		@Override
		public void notifySucceeded(RecordingItem[] entries) {}
		@Override
		public void notifyFailed(ResultSummary ex) {}
	};
	public static final RecordingListener.DetailsCallback NO_OP_RECORDINGS_LISTENER = new RecordingListener.DetailsCallback() {
		@Override
		public void onItemList(Recording2[] items) {}
		@Override
		public void onDetailsError(ResultSummary cause) {}
	};
	
	/**
	 * All three caches use this lifetime: 15 minutes, or 900000 ms.
	 */
	private static final long CACHE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(15);

	/**
	 * Static, so a single list is shared by every RecordingState, unlike the per-user fields
	 * below.
	 */
	static final List<PVRCallbackInterface> pvrCallbacks = new ArrayList<PVRCallbackInterface>();

	/**
	 * Keyed by operation class, for example GetQuotaOperation.class. When the lookup finds an
	 * operation, the new callback is added to it instead of starting a second MintPVR call of that
	 * kind.
	 */
	final Map<Object, PendingOperation> callbackCache = new HashMap<Object, PendingOperation>();
	/**
	 * A set, so adding the same refresher twice before it runs keeps one copy of it.
	 */
	final Set<Runnable> pendingTasks = new HashSet<Runnable>();
	/**
	 * Used only by quotaRefresher. It ignores the delivered value. On completion it restores the
	 * quota backup and then pushes the cached quota to the quota listeners.
	 */
	private final RecordingListener.StatusCallback quotaRefreshCallback = new RecordingListener.StatusCallback() {
		@Override
		public void onQuotaChanged(RecordingQuota status) {}
		@Override
		public void onComplete() {
			quota.restoreBackup();
			notifyQuotaListeners();
		}
	};
	/**
	 * Takes the quota backup first and then reloads through quotaRefreshCallback, which restores
	 * that backup on completion.
	 */
	private final Runnable quotaRefresher = new Runnable() {
		@Override
		public void run() {
			quota.moveToBackup();
			loadQuota(quotaRefreshCallback);
		}
	};
	/**
	 * Failure path for a refresh that reloads only the entry list. On success this callback does
	 * nothing.
	 */
	private final RecordingListCallback entriesLoadCallback = new RecordingListCallback() {

		@Override
		public void notifySucceeded(RecordingItem[] entries) {}

		@Override
		public void notifyFailed(ResultSummary ex) {
			// Restore runs before notify because notifyEntriesListeners reads entries.getValue()
			// and tells no one when it is null.
			entries.restoreBackup();
			notifyEntriesListeners();
			
			// An explicit iterator lets entries whose listener was garbage-collected be removed
			// during the loop without a ConcurrentModificationException.
			Iterator<WeakReference<AttributeListener>> iterator = errorListeners.iterator();
			
			while (iterator.hasNext())
			{
				WeakReference<AttributeListener> reference = iterator.next();
				AttributeListener listener = reference.get();
				
				if (listener == null) {
					iterator.remove();
					continue;
				}
				
				listener.onRefreshError(ex);
			}
		}
	};
	private final RecordingListener.DetailsCallback recordingsLoadCallback = new RecordingListener.DetailsCallback() {
		@Override
		public void onDetailsError(ResultSummary ex) {
			// A details load reports failure through onDetailsError. Both caches are restored and both
			// listener sets notified before the error listeners.
			entries.restoreBackup();
			recordings.restoreBackup();
			notifyEntriesListeners();
			notifyRecordingsListeners();
			
			Iterator<WeakReference<AttributeListener>> iterator = errorListeners.iterator();
			
			while (iterator.hasNext())
			{
				WeakReference<AttributeListener> reference = iterator.next();
				AttributeListener listener = reference.get();
				
				if (listener == null) {
					iterator.remove();
					continue;
				}
				
				listener.onRefreshError(ex);
			}
		}
		@Override
		public void onItemList(Recording2[] items) {}
	};
	/**
	 * The path depends on whether recordings holds a value. With none, only the entry list is
	 * reloaded. Otherwise both caches are backed up and the detail load runs, and its failure
	 * handler restores both.
	 */
	private final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			// entries is backed up on both paths, since both failure handlers restore it.
			entries.moveToBackup();
			
			if (recordings.getValue() == null) {
				loadRecordings(entriesLoadCallback);
			} else {
				recordings.moveToBackup();
				loadRecordingDetails(recordingsLoadCallback);
			}
		}
	};

	final TimedValue<RecordingQuota> quota;
	final TimedArrayCache<RecordingItem> entries;
	final TimedArrayCache<Recording2> recordings;
	final Set<WeakReference<RecordingListener.QuotaResultCallback>> quotaListeners;
	final Set<WeakReference<RecordingListener.RecordingsCallback>> entriesListeners;
	final Set<WeakReference<RecordingListener.ItemsCallback>> recordingsListeners;
	final Set<WeakReference<RecordingListener.AttributeListener>> errorListeners;
	final ProfileFeature networkFeature;

	/**
	 * The network PVR feature is read once from SubscriptionCache by a fixed key. When it is null,
	 * loadQuota completes with no quota and the create methods in SessionRecordingService fail
	 * with NoCurrentUser.
	 */
	public RecordingState() {
		quota = new TimedValue<RecordingQuota>(CACHE_TIMEOUT_MS);
		entries = new TimedArrayCache<RecordingItem>(CACHE_TIMEOUT_MS, RecordingItem.class);
		recordings = new TimedArrayCache<Recording2>(CACHE_TIMEOUT_MS, Recording2.class);
		quotaListeners = new HashSet<WeakReference<RecordingListener.QuotaResultCallback>>();
		entriesListeners = new HashSet<WeakReference<RecordingListener.RecordingsCallback>>();
		recordingsListeners = new HashSet<WeakReference<RecordingListener.ItemsCallback>>();
		errorListeners = new HashSet<WeakReference<AttributeListener>>();
		SubscriptionCache cache = SubscriptionCache.getInstance();
		networkFeature = cache.getSettingsGroup
				("com.alvavia.mint.videos.subscription.NetworkPersonalVideoRecorderFeature");
	}

	/**
	 * Never cached: each call runs a new GetRecordingTypesTask with the schedule id as its only
	 * argument.
	 */
	static void loadRecordingTypes
	(long scheduleId, RecordingListener.TypeCallback callback) {
		new GetRecordingTypesTask(callback).execute(new Long[] { Long.valueOf(scheduleId) });
	}

	/**
	 * Reports EntryNotFound through onFindError when no entry has this schedule id; otherwise the entry
	 * goes to onItemResult.
	 */
	static void findEntry(RecordingItem[] folders, long id, RecordingListener.InfoCallback callback)
	{
		RecordingItem entry = RecordingItem.findByScheduleId(folders, id);
		
		if (entry == null) {
			callback.onFindError(new ResultSummary(ResultCode.EntryNotFound));
			return;
		}
		
		callback.onItemResult(entry);
	}
	
	/**
	 * Returns without notifying when no quota is cached. Otherwise every live listener gets the
	 * same value, and collected references are pruned along the way.
	 */
	final void notifyQuotaListeners() {
		RecordingQuota value = quota.getValue();
		
		if (value == null) {
			return;
		}
		
		Iterator<WeakReference<QuotaResultCallback>> iterator = quotaListeners.iterator();
		
		while (iterator.hasNext())
		{
			WeakReference<QuotaResultCallback> reference = iterator.next();
			QuotaResultCallback listener = reference.get();
			
			if (listener == null) {
				iterator.remove();
				continue;
			}
			
			listener.onQuotaResult(value);
		}
	}
	
	/**
	 * Same walk as notifyQuotaListeners, over entriesListeners. Nothing is sent when
	 * entries.getValue() is null.
	 */
	final void notifyEntriesListeners() {
		RecordingItem[] items = entries.getValue();
		
		if (items == null) {
			return;
		}
		
		Iterator<WeakReference<RecordingListener.RecordingsCallback>> iterator = entriesListeners.iterator();
		
		while (iterator.hasNext())
		{
			WeakReference<RecordingListener.RecordingsCallback> reference = iterator.next();
			RecordingListener.RecordingsCallback callback = reference.get();
			
			if (callback == null) {
				iterator.remove();
				continue;
			}
			
			callback.onRecordings(items);
		}
	}

	final void notifyRecordingsListeners() {
		Recording2[] items = recordings.getValue();
		
		if (items == null) {
			return;
		}
		
		Iterator<WeakReference<RecordingListener.ItemsCallback>> iterator = recordingsListeners.iterator();
		
		while (iterator.hasNext())
		{
			WeakReference<RecordingListener.ItemsCallback> reference = iterator.next();
			RecordingListener.ItemsCallback callback = reference.get();
			
			if (callback == null) {
				iterator.remove();
				continue;
			}
			
			callback.onItems(items);
		}
	}

	/**
	 * Looks the id up separately in each cache, since an id may be in one array and not the other;
	 * an index of -1 means the id is absent. Listeners are not told here; clearStatusAndNotify
	 * adds that.
	 */
	final void clearStatus(long id) {
		RecordingItem[] entries = this.entries.getValue();
		int entryIndex = RecordingItem.indexOfId(entries, id);
		
		if (entryIndex != -1 && entries != null) {
			entries[entryIndex] = entries[entryIndex].withExtra(StateInfo.NONE);
		}
		
		Recording2[] items = recordings.getValue();
		int itemIndex = Recording2.indexOfId(items, id);

		if (itemIndex != -1 && items != null) {
			items[itemIndex] = items[itemIndex].withExtra(StateInfo.NONE);
			recordings.setValue(items);
		}
	}

	/**
	 * Replaces the matching element with a copy from withExtra(status) and writes the array back
	 * with setValue. No listener is notified, so the change is seen only when a notify method
	 * runs. moveRecordingsToFolder, for example, calls this once for each schedule id.
	 */
	final void setStatus(long id, StateInfo status)
	{
		RecordingItem[] entries = this.entries.getValue();
		int entryIndex = RecordingItem.indexOfId(entries, id);

		if (entries != null && entryIndex != -1) {
			entries[entryIndex] = entries[entryIndex].withExtra(status);
			this.entries.setValue(entries);
		}

		Recording2[] items = recordings.getValue();
		int itemIndex = Recording2.indexOfId(items, id);

		if (items != null && itemIndex != -1) {
			items[itemIndex] = items[itemIndex].withExtra(status);
			recordings.setValue(items);
		}
	}
	
	/**
	 * A cached array is answered at once through onItemList. Otherwise the callback joins the
	 * running GetRecordingsDetailsOperation, or a new one is created and
	 * MintPVR.beginGetRecordingsDetails is started with it.
	 */
	final void loadRecordingDetails(RecordingListener.DetailsCallback callback) {
		Recording2[] items = recordings.getValue();

		if (items != null) {
			callback.onItemList(items);
			return;
		}

		GetRecordingsDetailsOperation operation =
				(GetRecordingsDetailsOperation) callbackCache.get(GetRecordingsDetailsOperation.class);

		if (operation != null) {
			operation.addCallback(callback);
		} else {
			operation = new GetRecordingsDetailsOperation(this, GetRecordingsDetailsOperation.class);
			operation.addCallback(callback);
			MintPVR.beginGetRecordingsDetails(operation);
		}
	}
	
	/**
	 * There are three outcomes. With no network feature, only onComplete is called. With a cached
	 * quota, only onQuotaChanged is called, with no onComplete. Otherwise the callback joins or
	 * starts a GetQuotaOperation, which requests the quota for the feature id.
	 */
	final void loadQuota(RecordingListener.StatusCallback callback) {
		if (networkFeature == null) {
			ResultSummary ex = new ResultSummary(ResultCode.NoCurrentUser);
			callback.onComplete();
			return;
		}

		RecordingQuota value = this.quota.getValue();

		if (value != null) {
			callback.onQuotaChanged(value);
			return;
		}

		GetQuotaOperation operation = (GetQuotaOperation)
				callbackCache.get(GetQuotaOperation.class);

		if (operation != null) {
			operation.addCallback(callback);
		} else {
			operation = new GetQuotaOperation(this, GetQuotaOperation.class);
			operation.addCallback(callback);
			MintPVR.beginGetQuota(BigInteger.valueOf(networkFeature.id), operation);
		}
	}
	
	/**
	 * Each cache's listeners are notified right after that cache's own removal, so entries
	 * listeners hear first.
	 */
	final void removeEntry
			(RecordingItem entry, Recording2 item)
	{
		entries.remove(entry);
		notifyEntriesListeners();
		recordings.remove(item);
		notifyRecordingsListeners();
	}

	/**
	 * Unlike removeEntry, this notifies no listener.
	 */
	final void addEntry
			(RecordingItem entry, Recording2 item2)
	{
		entries.append(entry);
		recordings.append(item2);
	}
	
	final void clearStatusAndNotify(long serviceId) {
		clearStatus(serviceId);
		notifyEntriesListeners();
		notifyRecordingsListeners();
	}
	
	/**
	 * Unlike loadRecordingDetails, this never answers from the cache. It always joins or starts a
	 * MintPVR.beginGetRecordings call.
	 */
	final void loadRecordings(RecordingListCallback callback) {
		GetRecordingSetOperation operation = (GetRecordingSetOperation) callbackCache.get(GetRecordingSetOperation.class);

		if (operation != null) {
			operation.addCallback(callback);
		} else {
			operation = new GetRecordingSetOperation(this, GetRecordingSetOperation.class);
			operation.addCallback(callback);
			MintPVR.beginGetRecordings(operation);
		}
	}
	
	/**
	 * Nothing runs here; the refresher is only added to pendingTasks.
	 */
	final void scheduleQuotaRefresh() {
		pendingTasks.add(quotaRefresher);
	}

	final void scheduleRecordingsRefresh() {
		pendingTasks.add(refreshRunnable);
	}
}
