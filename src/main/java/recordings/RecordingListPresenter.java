/*
 * Shows the top-level recordings library (folder id 0). On first use it loads all recordings
 * through the session profile and then watches for updates. `refreshList` sorts the flat array and
 * turns it into standalone items and grouped series or folder items. Event-bus handlers start
 * deletes, moves, folder creation and renames. Each handler tags the affected ids in
 * `pendingDeletions` and starts a profile call. Its callback then moves the tags into
 * `deletedItems` on success or drops them on failure, publishes a result event and rebuilds the
 * list. Folders that are still being created are kept by name in `pendingFolders` and listed until
 * the server answers.
 */
package recordings;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import app.config.SessionProvider;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.errormap.ErrorMessage;
import app.errormap.Priority;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import lookup.ChannelLookup;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingComparators;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.recording.RecordingDeletedEvent;
import app.recording.ui.DeleteRecordingsRequest;
import app.recording2.DeleteAction;
import app.util.ArrayUtils;
import pvr.folders.CreateFolderDialog;
import pvr.folders.CreateFolderEvent;
import pvr.folders.MoveRecordingsEvent;
import pvr.folders.RenameFolderEvent;
import recordings.item.CreatingFolderStatus;
import recordings.item.DeletingStatus;
import recordings.item.FailedItemGroup;
import recordings.item.FolderItem;
import recordings.item.IdleStatus;
import recordings.item.ItemStatus;
import recordings.item.ListItem;
import recordings.item.MovingToFolderStatus;
import recordings.item.ProgramItem;
import recordings.item.RecordedItemGroup;
import recordings.item.RenamingFolderStatus;
import recordings.item.SingleRecordingItem;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.engio.mbassy.listener.Handler;

final class RecordingListPresenter extends RecordingListBase {

	// API callbacks

	private final RecordingListener.DetailsCallback recordingsCallback = new RecordingListener.DetailsCallback() {

		@Override
		public final void onDetailsError(final ResultSummary error) {
			showError(error.detail);
		}

		// `recordings` is stored before `refreshIfLoaded`, so that call rebuilds the list instead
		// of requesting the data again. Watching for updates starts only after the first load.
		@Override
		public final void onItemList(final Recording2[] items) {
			RecordingListPresenter.this.recordings = items;
			refreshIfLoaded();

			SessionProvider.getProfile().watchRecordings(foldersUpdated, recordingUpdated);
			container.onChildDone(RecordingListPresenter.this);
		}

	};

	/**
	 * The whole array is replaced and `deletedItems` is cleared, so markers from earlier
	 * operations drop out once fresh data arrives. The new data and its folder-like entries are
	 * then published.
	 */
	final RecordingListener.ItemsCallback foldersUpdated = (items) -> {
		recordings = items;
		deletedItems.clear();

		final RecordingItem[] folders = extractFolders(items);
		container.getApplication().eventBus.publish(new RecordingListSelection(items, folders));
		refreshList();
	};

	final RecordingListener.AttributeListener recordingUpdated = (error) -> {
		showError(error.detail);
		container.getApplication().eventBus.publish(new FetchErrorEvent(error));
	};

	/**
	 * Used for deletes started by a `RecordingSeriesRequest`. Each result is handled per id,
	 * without the batch counting used for selection deletes.
	 */
	private final RecordingListener.QuotaCallback deleteCallback = new RecordingListener.QuotaCallback() {

		@Override
		public final void onDeleteError(final long id, final ResultSummary error) {
			viewInterface.showError(error.detail, R.string.pvr_error_message_recording_deletion);

			if (pendingDeletions.containsKey(id)) {
				pendingDeletions.remove(id);
				refreshList();
			}

			container.getApplication().eventBus.publish(new TimedRequest(id, error));
		}

		@Override
		public final void onDeleted(final long id, final RecordingStatus[] statuses) {
			// The pending marker becomes a finished marker only if this id was tracked. A
			// `seriesId` of 0 is published when the recording is no longer in the list.
			if (pendingDeletions.containsKey(id)) {
				final ItemStatus marker = pendingDeletions.remove(id);
				deletedItems.put(id, marker);
				refreshList();
			}

			final Recording2 item = Recording2.findById(recordings, id);
			final long seriesId = (item == null) ? 0 : item.brief.programId;
			container.getApplication().eventBus.publish(new RecordingDeletedEvent(seriesId, id));

			if (item == null) {
				return;
			}

			final DeleteAction action = DeleteAction.fromStatusFilter(statuses);
			final String message = action.getSuccessMessage(container.getApplication(), item.brief, item.recording);
			viewInterface.showToast(Toast.LENGTH_LONG, message);
		}

	};

	/**
	 * Handles deletes started from the selection. It routes each result into the batch logic of
	 * `onDeleteSucceeded` and `onDeleteFailed`.
	 */
	private final RecordingListener.QuotaCallback selectionDeleteCallback = new RecordingListener.QuotaCallback() {

		@Override
		public final void onDeleteError(final long id, final ResultSummary error) {
			onDeleteFailed(id, error);
		}

		@Override
		public final void onDeleted(final long id, final RecordingStatus[] statuses) {
			onDeleteSucceeded(id);
		}

	};

	private final RecordingListener.IdsCallback moveCallback = new RecordingListener.IdsCallback() {

		@Override
		public final void onMoved(final long folderId, final long[] ids) {
			// When the target folder is not in the list, the default folder label is used as its
			// name.
			final Recording2 folder = Recording2.findById(recordings, folderId);
			final String name = (folder == null)
					? container.getApplication().getResources().getString(R.string.pvr_label_default_folder)
					: folder.recording.name;
			viewInterface.showToast(0x00, R.string.pvr_edit_success_message_moving_to_folder,
					Integer.valueOf(ids.length), name);

			// Every moved id moves its marker from pending to finished.
			for (final long id : ids) {
				final ItemStatus marker = pendingDeletions.remove(id);
				deletedItems.put(id, marker);
			}

			container.getApplication().eventBus.publish(new NameAndIdsRequest(name, ids));

			refreshList();
		}

		@Override
		public final void onMoveError(final long folderId, final long[] ids, final ResultSummary error) {
			viewInterface.showError(error.detail, R.string.pvr_edit_error_message_moving_to_folder);

			// On failure only the pending tags are dropped, so the items are shown again without a
			// status.
			for (final long id : ids) {
				pendingDeletions.remove(id);
			}

			container.getApplication().eventBus.publish(new MultiIdRequest(folderId, ids, error));

			refreshList();
		}
	};

	private final RecordingListener.IdsAttributeCallback createFolderCallback = new RecordingListener.IdsAttributeCallback() {

		@Override
		public final void onCreateFolderError(final String name, final ResultSummary error) {
			viewInterface.showError(error.detail, R.string.pvr_edit_error_message_folder_creation);

			// Clearing the tags of the recordings that were to be moved lets them show as normal
			// again.
			final FolderItem pending = pendingFolders.remove(name);

			if (pending != null) {
				for (final long id : pending.recordingIds) {
					pendingDeletions.remove(id);
				}
			}

			container.getApplication().eventBus.publish(new NamedRequest(name, error));
			refreshList();
		}

		@Override
		public final void onFolderCreated(final String name, final long[] nonEmptyIds,
		                                 final RecordingItem result) {
			viewInterface.showToast(0x00, R.string.pvr_edit_success_message_folder_creation, name);

			// A copy of the server's result, identical except for `STATUS_FAILED`, is prepended to
			// `recordings`. If `refreshList` groups it, that status selects a `FailedItemGroup`.
			final RecordingItem failureSignal = new RecordingItem(
					result.id,
					result.recordingSetId,
					result.scheduleId,
					result.type,
					RecordingStatus.STATUS_FAILED,
					result.startMillis,
					result.endMillis,
					result.attributes,
					result.assetId,
					result.name,
					result.extra
			);
			final Recording2 newRecording = new Recording2(failureSignal);
			recordings = ArrayUtils.prepend(recordings, newRecording, Recording2.class);

			pendingFolders.remove(name);

			deletedItems.put(failureSignal.id, new CreatingFolderStatus(name));

			// Only ids that still have a pending marker are moved to `deletedItems`. Ids without
			// one are skipped.
			for (final long id : nonEmptyIds) {
				final ItemStatus marker = pendingDeletions.remove(id);
				if (marker != null) {
					deletedItems.put(id, marker);
				}
			}

			container.getApplication().eventBus.publish(new QueryRequest(name));
			refreshList();
		}

	};

	private final RecordingListener.NameCallback renameCallback = new RecordingListener.NameCallback() {

		@Override
		public final void onRenameError(final long recordingId, final ResultSummary error) {
			viewInterface.showError(error.detail, R.string.pvr_edit_error_message_folder_renaming);

			pendingDeletions.remove(recordingId);

			final Recording2 folder = Recording2.findById(recordings, recordingId);

			if (folder != null) {
				container.getApplication().eventBus.publish(new SeriesRequest(folder.recording, error));
			}

			refreshList();
		}

		@Override
		public final void onRenamed(final long id, final String name) {
			viewInterface.showToast(0x00, R.string.pvr_edit_success_message_folder_renaming);

			pendingDeletions.remove(id);

			// When the folder is found, its entry is replaced by a new one that differs only in
			// the name, with the brief and description kept.
			final int index = Recording2.indexOfId(recordings, id);

			if (index != -1) {
				final Recording2 existing = recordings[index];

				final RecordingItem renamed = new RecordingItem(
						existing.recording.id,
						existing.recording.recordingSetId,
						existing.recording.scheduleId,
						existing.recording.type,
						existing.recording.status,
						existing.recording.startMillis,
						existing.recording.endMillis,
						existing.recording.attributes,
						existing.recording.assetId,
						name,
						existing.recording.extra
				);
				recordings[index] = new Recording2(renamed, existing.brief, existing.description);
				final SeriesHolder holder = new SeriesHolder(recordings[index].recording);

				container.getApplication().eventBus.publish(holder);
			}

			refreshList();
		}

	};

	/**
	 * Keyed by folder name, which lets `handleMessage(CreateFolderEvent)` reject a second request
	 * for the same name while the first is running. The values are added to every rebuilt list.
	 */
	final Map<String, FolderItem> pendingFolders = new HashMap<>();

	public RecordingListPresenter(final RecordingsContainer container, final ViewInterface viewInterface) {
		super(container, viewInterface);
	}

	@Override
	protected final long getCurrentFolderId() {
		return 0;
	}

	/**
	 * Keeps the series-like entries in array order, returning an empty array when there are none.
	 */
	private static RecordingItem[] extractFolders(final Recording2[] items) {
		final List<RecordingItem> result = new ArrayList<>();

		for (final Recording2 recording : items) {
			final RecordingItem folder = recording.recording;

			if (folder.type.isSeriesLike()) {
				result.add(folder);
			}
		}

		final RecordingItem[] folders = new RecordingItem[result.size()];
		result.toArray(folders);
		return folders;
	}

	@Override
	protected final RecordingItem[] getRecordingFolders() {
		return extractFolders(recordings);
	}

	/**
	 * `recordings` is sorted in place, which reorders the shared array. The first loop emits
	 * standalone one-offs, applying the filter, until it meets a series-like entry or a one-off
	 * with `recordingSetId` greater than 0. Every entry from there on is grouped, so a later
	 * standalone one-off starts its own group.
	 */
	@Override
	protected final void refreshList() {
		container.setHasOptionsMenu(true);

		final List<ListItem> result = new ArrayList<>();
		result.addAll(pendingFolders.values());

		int idx = 0;
		final int cnt = recordings.length;

		final ChannelLookup<ChannelItem> channels = container.getChannels();
		Arrays.sort(recordings, RecordingComparators.TIME_ORDER);

		for (; idx < cnt; ++idx) {
			final Recording2 item = recordings[idx];
			final RecordingType type = item.recording.type;
			if ((type.isOneOff() && item.recording.recordingSetId > 0) || type.isSeriesLike()) {
				break;
			} else if (filter.isHidden(item, channels)) {
				continue;
			}

			final ChannelItem channel = channels.get(item.brief.channelId);
			result.add(new SingleRecordingItem(item, channel));
		}

		final List<Recording2> series = new ArrayList<>();

		// Each group starts at its first entry. A series-like entry sets the key to its own id and
		// is not added; otherwise the key is the set id and the entry is wrapped with `toSeries`.
		// Following one-offs with that set id are then consumed. Example: [F(id 7), A(set 7),
		// B(set 7), C(set 9)] gives group 7 = [A, B] and group 9 = [C].
		while (idx < cnt) {
			series.clear();

			Recording2 tmp = recordings[idx];
			// A folder entry itself is not part of its own series
			boolean nk = tmp.recording.type.isSeriesLike();

			final long key = (nk) ? tmp.recording.id : tmp.recording.recordingSetId;
			RecordingItem envelope = (nk) ? tmp.recording : RecordingItem.toSeries(tmp.recording);

			boolean next;
			do {
				if (!nk) {
					series.add(tmp);
				}

				nk = false;
				next = false;

				if (++idx < cnt) {
					tmp = recordings[idx];
					next = tmp.recording.recordingSetId == key && tmp.recording.type.isOneOff();
				}
			} while (next);

			final Recording2[] array = new Recording2[series.size()];
			series.toArray(array);
			// A failed envelope gives a failed group. A folder with no matching recordings gives a
			// `ProgramItem`.
			final ListItem ni = (envelope.status == RecordingStatus.STATUS_FAILED)
					? new FailedItemGroup(envelope, array, channels, sortOrder)
					: (array.length == 0)
					? new ProgramItem(envelope, filter, sortOrder)
					: new RecordedItemGroup(envelope, array, channels, filter, sortOrder);
			result.add(ni);
		}

		// The sort order itself is the comparator, so pending folders and groups are mixed into
		// one ordering.
		Collections.sort(result, sortOrder);

		final ListItem[] items = new ListItem[result.size()];
		result.toArray(items);

		if (items.length == 0) {
			viewInterface.showEmptyFilter(filter);
		} else {
			viewInterface.showItems(items, pendingDeletions, deletedItems,
					inSelectionMode, selectedIds, itemClickListener,
					itemActionListener, getSelectionListener());
		}
	}

	/**
	 * The marker is removed before `handleDeleteSuccess`, so this id no longer counts as pending.
	 * An id without a marker gets the single-item message directly.
	 */
	final void onDeleteSucceeded(final long id) {
		final ItemStatus marker = pendingDeletions.remove(id);

		if (marker == null) {
			showDeletedMessage(id);
		} else {
			handleDeleteSuccess(id, marker);
		}

		container.getApplication().eventBus.publish(new IdRequest(id));
		refreshList();
	}

	final void onDeleteFailed(final long id, final ResultSummary error) {
		final ItemStatus marker = pendingDeletions.remove(id);

		if (marker == null) {
			showDeleteError(id, error);
		} else {
			handleDeleteFailure(id, error, marker);
		}

		container.getApplication().eventBus.publish(new RecordingIdRequest(id, error));
		refreshList();
	}

	final void showError(final ErrorMessage error) {
		// The options menu is hidden because an error page has no list to filter or sort.
		container.setHasOptionsMenu(false);
		viewInterface.showErrorPage(error, R.string.pvr_error_message_fetching_recordings);
	}

	@Override
	final void onItemClicked(final ListItem item) {
		AnalyticsTracker.getInstance().sendTileClick(EntityType.NPVR, item.getPosition());

		final RecordingItem[] folders = extractFolders(recordings);
		final ItemPresenter<? extends RootPage> presenter = item.createTask(folders);

		// A null task means the item has nothing to open. Items without a recording are dispatched
		// directly, and the others are loaded together with their presenter.
		if (presenter == null) {
			return;
		}

		final Recording2 recording = item.getRecording();

		if (recording == null) {
			container.dispatch(presenter.build(), FragmentNavigator.TransactionType.OVER);
		} else {
			container.load(recording, presenter);
		}
	}

	/**
	 * The first call clears the view, starts the load and returns false. The load callback then
	 * calls this method again.
	 */
	final boolean refreshIfLoaded() {
		if (recordings == null) {
			container.setHasOptionsMenu(false);
			viewInterface.clearView();

			SessionProvider.getProfile().loadRecordings(recordingsCallback);
			return false;
		}

		refreshList();
		return true;
	}

	@Override
	final boolean initialize() {
		return refreshIfLoaded();
	}

	@Override
	final boolean onOptionSelected(final MenuItem item) {
		final int menuId = item.getItemId();

		// Create Folder is handled here with the flattened selection and the current folders. It
		// returns true even when there is no context.
		if (menuId == R.id.CreateFolder) {
			final Context context = container.getContext();

			if (context != null) {
				final Set<Long> ids = collectSelectedIds(selectedFolderIds);
				final RecordingItem[] recordings = extractFolders(this.recordings);
				final CreateFolderDialog dialog = new CreateFolderDialog(context);
				dialog.recordingIds = ArrayUtils.toLongArray(ids);
				dialog.folders = recordings;
				dialog.show();
			}

			return true;
		}

		return super.onOptionSelected(item);
	}

	@Override
	final void onOptionUpdate(final Menu menu) {
		super.onOptionUpdate(menu);

		// Renaming is never offered in the top-level list.
		menu.removeItem(R.id.RenameFolder);
	}

	@Override
	final void updateActionBar(final Context context, final ToolbarHelper toolbarHelper) {
		if (inSelectionMode) {
			updateTitle(toolbarHelper);
		} else {
			toolbarHelper.setTitleResource(R.string.navigation_title_recordings);
		}
	}

	/**
	 * `deleteCallback.onDeleted` also publishes this event. The id gets a finished marker but the
	 * list is not rebuilt here.
	 */
	@Handler
	public final void handleMessage(final RecordingDeletedEvent event) {
		final long id = event.recordingId;
		pendingDeletions.remove(id);
		deletedItems.put(id, new DeletingStatus());
	}

	@Handler
	public final void handleMessage(final DeleteRecordingsRequest request) {
		final long[] ids = request.recordingIds;

		// One marker is shared by the whole batch, so the delete helpers can tell when the last
		// item of this request has been answered.
		final ItemStatus marker = new DeletingStatus();

		for (final long id : ids) {
			final Recording2 item = Recording2.findById(recordings, id);

			// Ids that are already pending or are not in the list are skipped.
			if (pendingDeletions.containsKey(id) || item == null) {
				continue;
			}

			pendingDeletions.put(id, marker);

			final boolean multiple = item.recording.type.isSeriesLike();

			if (multiple) {
				// The child ids come from `selectedFolderIds`, so they must be read before
				// `exitSelectionMode` clears that map.
				final long[] childIds = selectedFolderIds.get(id);
				SessionProvider.getProfile().deleteRecordingsInSet(id, childIds, selectionDeleteCallback);
			} else {
				SessionProvider.getProfile().deleteRecording(id, selectionDeleteCallback);
			}
		}

		exitSelectionMode();
	}

	@Handler
	public final void handleMessage(final MoveRecordingsEvent event) {
		final long folderId = event.folderId;
		final long[] ids = event.recordingIds;
		final ItemStatus marker;

		// Folder id 0 means the top level, and those items are tagged with an idle status rather
		// than a folder name.
		if (folderId == 0) {
			marker = new IdleStatus();
		} else {
			final Recording2 item = Recording2.findById(recordings, folderId);

			if (item == null) {
				marker = new MovingToFolderStatus("");
			} else {
				marker = new MovingToFolderStatus(item.recording.name);
			}
		}

		for (final long id : ids) {
			pendingDeletions.put(id, marker);
		}

		SessionProvider.getProfile().moveRecordingsToFolder(folderId, ids, moveCallback);
		exitSelectionMode();
	}

	@Handler
	public final void handleMessage(final CreateFolderEvent event) {
		final String name = event.folderName;
		final long[] ids = event.recordingIds;

		// A name already pending is rejected with an error whose only setting is its priority, and
		// selection mode is kept.
		final FolderItem existing = pendingFolders.get(name);

		if (existing == null) {
			final FolderItem pending = new FolderItem(name, ids);

			SessionProvider.getProfile().createFolder(name, ids, createFolderCallback);

			pendingFolders.put(name, pending);

			final ItemStatus status = new MovingToFolderStatus(name);

			for (final long id : ids) {
				pendingDeletions.put(id, status);
			}

			exitSelectionMode();
		} else {
			final ErrorMessage.Builder builder = new ErrorMessage.Builder();
			builder.priority = Priority.DEFAULT;
			final ErrorMessage error = builder.build();

			viewInterface.showError(error, R.string.pvr_edit_error_message_folder_already_exists);
		}
	}

	@Handler
	public final void handleMessage(final RenameFolderEvent event) {
		final String name = event.newName;
		final RecordingItem folder = event.folder;

		// The folder is tagged and the list rebuilt at once, so the new status shows before the
		// server answers.
		pendingDeletions.put(folder.id, new RenamingFolderStatus(name));

		SessionProvider.getProfile().renameFolder(folder.id, name, renameCallback);
		refreshList();
	}

	@Handler
	public final void handleMessage(final RecordingSeriesRequest request) {
		final RecordingItem envelope = request.envelope;
		// Requests without an envelope are ignored.
		if (envelope == null) {
			return;
		}

		final DeleteAction action = request.filter;

		// An action needing confirmation on a one-off targets its whole set, so the set id is
		// tracked; otherwise the envelope's own id is used.
		final long id = (action.requiresConfirmation() && envelope.type.isOneOff())
				? envelope.recordingSetId
				: envelope.id;

		// A second request for an id that is already pending is ignored.
		if (pendingDeletions.containsKey(id)) {
			return;
		}

		final ItemStatus marker = new DeletingStatus();
		pendingDeletions.put(id, marker);

		// The list is rebuilt before the delete starts, so the deleting status shows straight
		// away.
		refreshList();

		action.executeForItems(envelope, request.ids, deleteCallback);
	}

}
