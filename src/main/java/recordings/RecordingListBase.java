/*
 * Keeps the state and behaviour shared by the recording lists: the current filter and sort order,
 * selection mode, and the maps that track items with running or finished operations. A plain click
 * either toggles the item's selection or, outside selection mode, goes to the subclass's
 * `onItemClicked`. A long click selects the item and switches to selection mode. Each selected
 * item id is stored both in `selectedIds` and, with its recording ids, in `selectedFolderIds`, and
 * the two must be changed together. Subclasses fill `pendingDeletions` and `deletedItems` with
 * status markers, and the delete helpers here count those markers to choose between a single-item
 * message and a batch count. Options-menu ids are turned into `OptionAction` values that call back
 * into this class.
 */
package recordings;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.fragments.BottomSheetFragment;
import app.fragments.ToolbarHelper;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.recording.ui.DeleteRecordingsDialog;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import app.util.ArrayUtils;
import pvr.folders.MoveToFolderFragment;
import pvr.folders.SelectFolderFragment;
import recordings.item.ItemStatus;
import recordings.item.ListItem;

import com.alvavia.android.flowpanama.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base class for the recording lists shown in a {@link RecordingsContainer}.
 *
 * @see RecordingListPresenter
 */
abstract class RecordingListBase extends RecordingsChild {

	// List-data
	protected Recording2[] recordings;

	// Call-backs
	protected final RecordingCallback itemClickListener = new RecordingCallback() {

		@Override
		public final void accept(final ListItem item) {
			// In selection mode a click toggles the item, and the id is added to or removed from
			// both selection collections in step.
			if (inSelectionMode) {
				final long id = item.getId();
				final long[] ids = item.getRecordingIds();

				if (selectedIds.contains(id)) {
					selectedIds.remove(id);
					selectedFolderIds.remove(id);
				} else {
					selectedIds.add(id);
					selectedFolderIds.put(id, ids);
				}

				// The toolbar is refreshed because the selection-mode title shows the selection
				// count, and the menu is rebuilt because Delete and Move depend on whether
				// anything is selected.
				container.refreshToolbar();
				container.invalidateOptionsMenu();
			} else {
				onItemClicked(item);
			}
		}

	};

	protected final RecordingCallback itemActionListener = new RecordingCallback() {

		@Override
		public final void accept(ListItem item) {
			item.performAction(container);
		}

	};

	/**
	 * Exposed only through `getSelectionListener`. It records the pressed item before entering
	 * selection mode, so the first selection shows when the list is rebuilt.
	 */
	private final RecordingCallback longClickListener = new RecordingCallback() {

		@Override
		public final void accept(final ListItem item) {
			final long id = item.getId();

			selectedIds.add(id);
			selectedFolderIds.put(id, item.getRecordingIds());
			enterSelectionMode();
		}

	};

	// Filter and sorting
	protected RecordingFilter filter = RecordingFilter.RECORDED;
	protected RecordingSort sortOrder = RecordingSort.ALPHABETICALLY;

	// Statuses of items with running and finished operations
	protected final Map<Long, ItemStatus> pendingDeletions = new HashMap<>();
	/**
	 * Filled when an operation finishes. A subclass may clear it when a fresh list arrives.
	 */
	protected final Map<Long, ItemStatus> deletedItems = new HashMap<>();

	// Selection mode
	protected boolean inSelectionMode = false;
	protected final Set<Long> selectedIds = new HashSet<>();
	/**
	 * Maps each selected item id to the recording ids it stands for. The title count and the move
	 * action use the flattened union, so a selected folder counts as all of its recordings.
	 */
	protected final Map<Long, long[]> selectedFolderIds = new HashMap<>();

	RecordingListBase(final RecordingsContainer container, final ViewInterface viewInterface) {
		super(container, viewInterface);
	}

	/**
	 * Compares by identity, not equality, so only items tagged with the very same marker object
	 * are counted. For example, three ids sharing one batch marker give 3.
	 */
	private static int countOccurrences(final Map<Long, ItemStatus> statuses, final ItemStatus marker) {
		int result = 0;

		for (final ItemStatus status : statuses.values()) {
			if (status == marker) {
				++result;
			}
		}

		return result;
	}

	/**
	 * Merges every array into one set, so an id shared by two entries is counted once. For
	 * example, {1:[5,6], 2:[6,7]} gives {5,6,7}.
	 */
	protected static Set<Long> collectSelectedIds(final Map<Long, long[]> items) {
		final Set<Long> ids = new HashSet<>();

		for (final long[] array : items.values()) {
			ArrayUtils.addAll(ids, array);
		}

		return ids;
	}

	/**
	 * Does nothing when the menu does not contain that id, for instance after `onOptionUpdate` has
	 * removed it.
	 */
	private static void checkItem(final Menu menu, final int id) {
		final MenuItem item = menu.findItem(id);

		if (item == null) {
			return;
		}

		item.setChecked(true);
	}

	protected abstract void refreshList();

	/**
	 * The caller must already have removed this id from `pendingDeletions`. A message is shown
	 * only once no other item with the same marker is still pending. If none of the batch
	 * succeeded, the error for this id is shown; otherwise the number removed is shown. Example: a
	 * batch of three where two succeed and the last fails gives pending 0 and removed 2, so a
	 * toast with 2.
	 */
	protected final void handleDeleteFailure(final long id, final ResultSummary err, final ItemStatus marker) {
		final int skipped = countOccurrences(pendingDeletions, marker);

		if (skipped == 0) {
			final int removed = countOccurrences(deletedItems, marker);

			if (removed == 0) {
				showDeleteError(id, err);
			} else {
				viewInterface.showToast(Toast.LENGTH_LONG, R.string.pvr_edit_success_message_multiple_deletion, removed);
			}
		}
	}

	/**
	 * The id is put into `deletedItems` before counting, so it is included. When the batch is
	 * complete, one removal gets a named message and several get a count.
	 */
	protected final void handleDeleteSuccess(final long id, final ItemStatus marker) {
		deletedItems.put(id, marker);

		final int skipped = countOccurrences(pendingDeletions, marker);

		if (skipped == 0) {
			final int removed = countOccurrences(deletedItems, marker);

			if (removed == 1) {
				showDeletedMessage(id);
			} else {
				viewInterface.showToast(Toast.LENGTH_LONG, R.string.pvr_edit_success_message_multiple_deletion, removed);
			}
		}

	}

	/**
	 * The count is the number of distinct recordings in the flattened selection. It is used both
	 * to choose the plural form and as the format argument. Nothing happens without an activity or
	 * an action bar.
	 */
	final void updateTitle(final ToolbarHelper toolbarHelper) {
		final Set<Long> ids = collectSelectedIds(selectedFolderIds);

		final int count = ids.size();
		final int idRes = filter.titleRes;
		final Object[] args = new Object[]{Integer.valueOf(count)};

		if (toolbarHelper.activity != null) {
			final ActionBar act = toolbarHelper.activity.getDelegate().getSupportActionBar();

			if (act != null) {
				act.setTitle(toolbarHelper.activity.getResources().getQuantityString(idRes, count, args));
			}
		}
	}

	/**
	 * Setting the same filter again returns early, so the list is not rebuilt.
	 */
	final void setFilter(final RecordingFilter filter) {
		if (this.filter == filter) {
			return;
		}

		this.filter = filter;
		refreshList();
	}

	final void setSortOrder(final RecordingSort order) {
		if (sortOrder == order) {
			return;
		}

		sortOrder = order;
		refreshList();
	}

	abstract void onItemClicked(final ListItem item);

	/**
	 * When the id is not in `recordings`, the recording message is shown with an empty name.
	 * One-off entries and folder-like entries get different texts.
	 */
	protected final void showDeletedMessage(final long id) {
		final Recording2 item = Recording2.findById(recordings, id);

		if (item == null) {
			viewInterface.showToast(Toast.LENGTH_LONG, R.string.pvr_edit_success_message_recording_deletion, "");
			return;
		}

		final String name = item.recording.name;

		if (item.recording.type.isOneOff()) {
			viewInterface.showToast(Toast.LENGTH_LONG, R.string.pvr_edit_success_message_recording_deletion, name);
		} else {
			viewInterface.showToast(Toast.LENGTH_LONG, R.string.pvr_edit_success_message_folder_deletion, name);
		}
	}

	/**
	 * An id that cannot be found falls back to the recording-deletion message.
	 */
	protected final void showDeleteError(final long id, final ResultSummary err) {
		final Recording2 item = Recording2.findById(recordings, id);

		if (item == null) {
			viewInterface.showError(err.detail, R.string.pvr_edit_error_message_recording_deletion);
		} else if (item.recording.type.isOneOff()) {
			viewInterface.showError(err.detail, R.string.pvr_edit_error_message_recording_deletion);
		} else {
			viewInterface.showError(err.detail, R.string.pvr_edit_error_message_folder_deletion);
		}
	}

	protected abstract long getCurrentFolderId();

	/**
	 * Back is handled by this list only while selecting, and `goBack` then leaves selection mode.
	 */
	@Override
	boolean canGoBack() {
		return inSelectionMode;
	}

	protected abstract RecordingItem[] getRecordingFolders();

	/**
	 * The existing selection is kept, so the item added by a long click stays selected.
	 */
	final void enterSelectionMode() {
		inSelectionMode = true;

		refreshList();
		container.refreshToolbar();
		container.invalidateOptionsMenu();
	}

	final void exitSelectionMode() {
		// Both selection collections are cleared before the list is rebuilt, so no item is drawn
		// as checked.
		selectedIds.clear();
		selectedFolderIds.clear();
		inSelectionMode = false;

		refreshList();
		container.invalidateOptionsMenu();
		container.refreshToolbar();
	}

	/**
	 * Passes the selected item ids themselves, not the flattened recording ids, to the dialog.
	 * Nothing happens when the container has no context.
	 */
	final void deleteSelected() {
		final Context context = container.getContext();
		if (context == null) {
			return;
		}

		final DeleteRecordingsDialog dialog = new DeleteRecordingsDialog(context);
		dialog.recordingIds = ArrayUtils.toLongArray(selectedIds);
		dialog.show();
	}

	@Override
	boolean goBack() {
		if (!inSelectionMode) {
			return false;
		}

		exitSelectionMode();
		return true;
	}

	/**
	 * Returns null when already selecting or when library management is switched off. In those
	 * cases the view gets no long-click handler.
	 */
	protected RecordingCallback getSelectionListener() {
		if (inSelectionMode || !container.getApplication().frontEndConfig.features.recordingLibraryManagement) {
			return null;
		} else {
			return longClickListener;
		}
	}

	/**
	 * Opens the move-to-folder screen for all recordings of the current selection.
	 */
	final void moveSelected() {
		// The bundle keys "CurrentFolderID" and "RecordingFolders" are read by the move fragment,
		// and the recording ids are the flattened selection.
		final long folderId = getCurrentFolderId();
		final RecordingItem[] folders = getRecordingFolders();
		final Set<Long> ids = collectSelectedIds(selectedFolderIds);

		final MoveToFolderFragment.Builder b = new MoveToFolderFragment.Builder();
		b.putLong("CurrentFolderID", folderId);
		final MoveToFolderFragment.Builder withIds = b.setRecordingIds(ids);
		withIds.putParcelableArray("RecordingFolders", folders);

		final BottomSheetFragment<SelectFolderFragment> fragment = (BottomSheetFragment) withIds.build();
		container.present(fragment);
	}

	@Override
	void onAttach() {
		// Subscribing here and unsubscribing in `onDetach` keeps the `@Handler` methods of
		// subclasses receiving events only while the list is attached.
		container.getApplication().eventBus.subscribe(this);
	}

	@Override
	void onDetach() {
		container.getApplication().eventBus.unsubscribe(this);
	}

	@Override
	boolean onOptionSelected(final MenuItem item) {
		// Unknown menu ids return false so that other handlers can take them.
		final OptionAction action = OptionAction.fromId(item.getItemId());

		if (action == null) {
			return false;
		}

		action.apply(this);
		container.invalidateOptionsMenu();
		return true;
	}

	@Override
	void onOptionUpdate(final Menu menu) {
		// Browsing options are hidden in selection-mode
		if (inSelectionMode) {
			menu.removeItem(R.id.Filter);
			menu.removeItem(R.id.Sort);
			menu.removeItem(R.id.Search);
			menu.removeItem(R.id.Edit);

			// Delete and move need a selection; folder actions are only offered without one
			if (selectedIds.size() == 0) {
				menu.removeItem(R.id.Delete);
				menu.removeItem(R.id.Move);
			} else {
				menu.removeItem(R.id.CreateFolder);
				menu.removeItem(R.id.RenameFolder);
			}

			return;
		}

		// Edit is hidden under the same feature flag that controls the long-click listener in
		// `getSelectionListener`.
		if (!container.getApplication().frontEndConfig.features.recordingLibraryManagement) {
			menu.removeItem(R.id.Edit);
		}

		// Delete-option is not allowed in browsing-mode (not in selection-mode)
		menu.removeItem(R.id.Delete);

		// Move-option is not allowed in browsing-mode (not in selection-mode)
		menu.removeItem(R.id.Move);

		menu.removeItem(R.id.CreateFolder);
		menu.removeItem(R.id.RenameFolder);

		// Marks the current filter and sort choices as checked in the menu.
		checkItem(menu, filter.idRes);
		checkItem(menu, sortOrder.menuId);
	}

	/**
	 * Ties each menu id to an action. `fromId` scans the values in declaration order and returns
	 * the first match, or null when none matches.
	 */
	private enum OptionAction {
		FILTER_ALL(RecordingFilter.ALL.idRes) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.setFilter(RecordingFilter.ALL);
			}
		},
		FILTER_SCHEDULED(RecordingFilter.SCHEDULED.idRes) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.setFilter(RecordingFilter.SCHEDULED);
			}
		},
		FILTER_RECORDED(RecordingFilter.RECORDED.idRes) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.setFilter(RecordingFilter.RECORDED);
			}
		},
		FILTER_WATCHABLE(RecordingFilter.WATCHABLE.idRes) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.setFilter(RecordingFilter.WATCHABLE);
			}
		},

		SORT_ALPHABETICALLY(RecordingSort.ALPHABETICALLY.menuId) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.setSortOrder(RecordingSort.ALPHABETICALLY);
			}
		},
		SORT_DATE(RecordingSort.BY_DATE.menuId) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.setSortOrder(RecordingSort.BY_DATE);
			}
		},

		EDIT(R.id.Edit) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.enterSelectionMode();
			}
		},
		DELETE(R.id.Delete) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.deleteSelected();
			}
		},
		MOVE(R.id.Move) {
			@Override
			public final void apply(final RecordingListBase that) {
				that.moveSelected();
			}
		};

		private final int id;

		OptionAction(final int id) {
			this.id = id;
		}

		public static OptionAction fromId(final int id) {
			for (OptionAction action : values()) {
				if (action.id == id) {
					return action;
				}
			}

			return null;
		}

		public abstract void apply(final RecordingListBase that);
	}
}
