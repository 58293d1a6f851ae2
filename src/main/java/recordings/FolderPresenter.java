/*
 * Presents the recordings inside one recording folder. It filters, wraps and sorts them into list
 * items, then shows either them or an empty-filter state. It also reacts to event-bus messages
 * about deleting, moving, renaming, creating folders and refetching. Each pending operation is
 * kept in pendingDeletions, keyed by recording id. Success handlers move that status into
 * deletedItems, failure handlers drop it, and most handlers end with refreshList or
 * exitSelectionMode. A refetched recording list keeps only this folder's recordings and leaves the
 * screen when none remain.
 */
package recordings;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.alvavia.android.flowpanama.R;

import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import lookup.ChannelLookup;
import app.config.SessionProvider;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingQuota;
import app.recording.ui.DeleteRecordingsRequest;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import net.engio.mbassy.listener.Handler;
import pvr.folders.CreateFolderEvent;
import pvr.folders.MoveRecordingsEvent;
import pvr.folders.RenameFolderDialog;
import pvr.folders.RenameFolderEvent;
import recordings.item.DeletingStatus;
import recordings.item.IdleStatus;
import recordings.item.ItemStatus;
import recordings.item.ListItem;
import recordings.item.MovingToFolderStatus;
import recordings.item.SingleRecordingItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FolderPresenter extends RecordingListBase {
    private RecordingQuota quota;
    /**
     * The folder this screen shows; its id selects which recordings a refetched list keeps and
     * which rename events and results apply here.
     */
    private final RecordingItem folder;
    /**
     * Folders offered as move and rename targets; replaced whenever a refetched recording list
     * arrives.
     */
    private RecordingItem[] childFolders;
    /**
     * Toolbar title outside selection mode; set by rename requests and reset from rename results.
     */
    private String folderName;
    /**
     * Set from the constructor's nested flag; when false the view gets neither an action listener
     * nor a selection listener.
     */
    private final boolean includeParent;
    /**
     * Registered in the constructor. Each quota update replaces the stored quota and redraws the
     * quota area; a null quota hides the quota details.
     */
    private final RecordingListener.QuotaResultCallback quotaListener = quota -> {
        this.quota = quota;
        updateQuotaView();
    };

    public FolderPresenter(
            RecordingsContainer container,
            ViewInterface viewInterface,
            RecordingItem folderItem,
            Recording2[] recordings,
            RecordingItem[] folders,
            RecordingFilter filterType,
            RecordingSort sortType,
            boolean nested
    ) {
        super(container, viewInterface);
        folder = folderItem;
        folderName = folderItem.name;
        this.recordings = recordings;
        childFolders = folders;
        filter = filterType;
        sortOrder = sortType;
        includeParent = nested;
        SessionProvider.getProfile().addQuotaListener(quotaListener);
    }

    /**
     * Redraws the quota area from the latest stored quota; called by initialize and by each quota
     * update.
     */
    private void updateQuotaView() {
        if (quota == null) {
            viewInterface.hideQuotaDetails();
        } else {
            viewInterface.showQuotaDetails(quota);
        }
    }

    @Override
    protected final void refreshList() {
        container.setHasOptionsMenu(true);
        ChannelLookup<ChannelItem> channels = container.getChannels();
        List<Recording2> visibleList = new ArrayList<>();
        ChannelLookup<ChannelItem> channels2 = container.getChannels();
        // Hidden recordings are dropped before wrapping, so the item array is sized to the visible
        // count.
        for (Recording2 recording : recordings) {
            if (!filter.isHidden(recording, channels2)) {
                visibleList.add(recording);
            }
        }
        int size = visibleList.size();
        ListItem[] list = new ListItem[size];
        for (int at = 0; at < size; at++) {
            Recording2 recording = visibleList.get(at);
            // A channel missing from the lookup is passed as null, and the SingleRecordingItem
            // then has no thumbnail.
            ChannelItem channel = channels.get(recording.brief.channelId);
            list[at] = new SingleRecordingItem(recording, channel);
        }
        // Sorting happens after wrapping, so sortOrder compares list items rather than raw
        // recordings.
        Arrays.sort(list, sortOrder);
        // With nothing visible the empty-filter state is shown and showItems is skipped, so no
        // listeners reach the view.
        if (list.length == 0) {
            viewInterface.showEmptyFilter(filter);
            return;
        }
        // The item action listener is only passed when this presenter was created nested;
        // otherwise the view receives null.
        RecordingCallback actionListener = null;
        if (includeParent) {
            actionListener = itemActionListener;
        }
        viewInterface.showItems(
                list,
                pendingDeletions,
                deletedItems,
                inSelectionMode,
                selectedIds,
                itemClickListener,
                actionListener,
                getSelectionListener()
        );
    }

    @Override
    final void onItemClicked(ListItem item) {
        // The tile position is the item's getPosition, which for a SingleRecordingItem is its
        // program id.
        AnalyticsTracker.getInstance().sendTileClick(EntityType.NPVR, item.getPosition());

        // A null builder means the item has no page to open, so the click only records analytics.
        ItemPresenter<? extends RootPage> builder = item.createTask(childFolders);
        if (builder != null) {
            container.load(item.getRecording(), builder);
        }
    }

    @Override
    protected final long getCurrentFolderId() {
        return folder.id;
    }

    @Override
    protected final RecordingItem[] getRecordingFolders() {
        return childFolders;
    }

    @Override
    protected final RecordingCallback getSelectionListener() {
        // Returning null keeps non-nested folder lists from offering selection.
        if (includeParent) {
            return super.getSelectionListener();
        }
        return null;
    }

    @Handler
    public final void handleMessage(DeleteRecordingsRequest event) {
        long[] ids = event.recordingIds;
        // One DeletingStatus instance is shared by all ids in this request.
        DeletingStatus status = new DeletingStatus();
        for (long id : ids) {
            Recording2 recording = Recording2.findById(recordings, id);
            // Ids already pending keep their current status, and ids not among this folder's
            // recordings are ignored.
            if (!pendingDeletions.containsKey(id) && recording != null) {
                pendingDeletions.put(id, status);
            }
        }
        exitSelectionMode();
    }

    @Handler
    public final void handleMessage(MoveRecordingsEvent event) {
        long folderId = event.folderId;
        long[] ids = event.recordingIds;
        ItemStatus status;
        // Folder id 0 marks the items idle instead of moving.
        if (folderId == 0) {
            status = new IdleStatus();
        } else {
            // The target is looked up among the child folders only for its display name; an
            // unknown id still gives a moving status, built from an empty name.
            RecordingItem folder = RecordingItem.findById(childFolders, folderId);
            if (folder == null) {
                status = new MovingToFolderStatus("");
            } else {
                status = new MovingToFolderStatus(folder.name);
            }
        }
        // Unlike a delete request, a move overwrites any status an id already has and does not
        // check that the id belongs to this folder.
        for (long id : ids) {
            pendingDeletions.put(id, status);
        }
        exitSelectionMode();
    }

    @Handler
    public final void handleMessage(CreateFolderEvent event) {
        String name = event.folderName;
        long[] ids = event.recordingIds;
        // The new folder has no entry yet, so the name from the event labels the moving status.
        MovingToFolderStatus status = new MovingToFolderStatus(name);
        for (long id : ids) {
            pendingDeletions.put(id, status);
        }
        exitSelectionMode();
    }

    @Handler
    public final void handleMessage(RenameFolderEvent event) {
        // Renames of other folders are ignored; for this folder the new name is taken straight
        // from the request.
        if (folder.id != event.folder.id) {
            return;
        }
        folderName = event.newName;
        exitSelectionMode();
    }

    @Handler
    public final void handleMessage(RecordingIdRequest event) {
        long id = event.recordingId;
        ResultSummary source = event.error;
        // Only ids still pending are handled, so a repeated or late failure for an id already
        // resolved does nothing.
        ItemStatus status = pendingDeletions.remove(id);
        if (status == null) {
            return;
        }
        handleDeleteFailure(id, source, status);
        refreshList();
    }

    @Handler
    public final void handleMessage(RecordingListSelection event) {
        // Rebuilds the folder's contents from a full recording list: recordings whose
        // recordingSetId equals this folder's id are kept, and pending statuses survive only for
        // those recordings.
        Map<Long, ItemStatus> statuses = new HashMap<>();
        // The child folders are replaced even when the folder turns out to be empty.
        childFolders = event.folders;
        Recording2[] list = event.recordings;
        List<Recording2> recordings = new ArrayList<>();
        long parentId = folder.id;
        for (Recording2 recording : list) {
            if (recording.recording.recordingSetId == parentId) {
                recordings.add(recording);
                long id = recording.recording.id;
                ItemStatus status = pendingDeletions.get(id);
                if (status != null) {
                    statuses.put(id, status);
                }
            }
        }
        // Clearing and then refilling drops pending entries for recordings no longer in this
        // folder; deletedItems is left as it is.
        pendingDeletions.clear();
        pendingDeletions.putAll(statuses);
        int size = recordings.size();
        if (size == 0) {
            // Nothing is left in this folder.
            container.popBackStack();
            return;
        }
        this.recordings = recordings.toArray(new Recording2[size]);
        refreshList();
    }

    @Handler
    public final void handleMessage(IdRequest event) {
        long id = event.recordingId;
        // On success a pending id moves into deletedItems with the same status before the base
        // class handles it and the list redraws; ids that are not pending are ignored.
        ItemStatus status = pendingDeletions.remove(id);
        if (status == null) {
            return;
        }
        deletedItems.put(id, status);
        handleDeleteSuccess(id, status);
        refreshList();
    }

    @Handler
    public final void handleMessage(TimedRequest event) {
        ResultSummary error = event.error;
        // The error is shown before the pending check, so it appears even for ids no longer
        // pending.
        viewInterface.showError(error.detail, R.string.pvr_error_message_recording_deletion);
        long id = event.recordingId;
        ItemStatus status = pendingDeletions.remove(id);
        if (status == null) {
            return;
        }
        // The id is removed from both maps before the redraw.
        deletedItems.remove(id);
        refreshList();
    }

    @Handler
    public final void handleMessage(RecordingSeriesRequest event) {
        // The event carries a program id (brief.programId), which is mapped to the recording id used as
        // the pending key. The first match wins, and an id that is already pending keeps its
        // status.
        long id = event.request.programId;
        Recording2 match = null;
        for (Recording2 recording : recordings) {
            if (recording.brief.programId == id) {
                match = recording;
                break;
            }
        }
        if (match == null) {
            return;
        }
        long recordingId = match.recording.id;
        if (pendingDeletions.containsKey(recordingId)) {
            return;
        }
        pendingDeletions.put(recordingId, new DeletingStatus());
        refreshList();
    }

    @Handler
    public final void handleMessage(NamedRequest event) {
        ResultSummary error = event.error;
        // Only reports a folder-creation failure; the moving statuses set by CreateFolderEvent are
        // not touched here.
        viewInterface.showError(error.detail, R.string.pvr_edit_error_message_folder_creation);
    }

    @Handler
    public final void handleMessage(QueryRequest event) {
        String name = event.text;
        // Confirms folder creation by formatting the success string with the event's text.
        viewInterface.showToast(0, R.string.pvr_edit_success_message_folder_creation, name);
    }

    @Handler
    public final void handleMessage(SeriesRequest event) {
        ResultSummary source = event.error;
        // The renaming error is shown for any folder; only a result for this folder resets the
        // title to the name its folder carries.
        viewInterface.showError(source.detail, R.string.pvr_edit_error_message_folder_renaming);
        RecordingItem folder = event.folder;
        if (folder.id != this.folder.id) {
            return;
        }
        folderName = folder.name;
        container.refreshToolbar();
    }

    @Handler
    public final void handleMessage(SeriesHolder event) {
        // The success message is shown for any folder, but only this folder's result updates the
        // title and toolbar.
        viewInterface.showToast(0, R.string.pvr_edit_success_message_folder_renaming);
        RecordingItem folder = event.folder;
        if (folder.id != this.folder.id) {
            return;
        }
        folderName = folder.name;
        container.refreshToolbar();
    }

    @Handler
    public final void handleMessage(MultiIdRequest event) {
        ResultSummary source = event.error;
        // A failed move clears the pending status of every id in the event and leaves deletedItems
        // unchanged.
        viewInterface.showError(source.detail, R.string.pvr_edit_error_message_moving_to_folder);
        long[] ids = event.ids;
        for (long id : ids) {
            pendingDeletions.remove(id);
        }
        refreshList();
    }

    @Handler
    public final void handleMessage(NameAndIdsRequest event) {
        long[] ids = event.ids;
        // The toast counts all ids in the event; only those still pending are recorded in
        // deletedItems.
        viewInterface.showToast(0, R.string.pvr_edit_success_message_moving_to_folder, ids.length, event.name);
        for (long id : ids) {
            ItemStatus status = pendingDeletions.remove(id);
            if (status != null) {
                deletedItems.put(id, status);
            }
        }
        refreshList();
    }

    @Handler
    public final void handleMessage(FetchErrorEvent event) {
        ResultSummary source = event.source;
        // A failed fetch shows the error and leaves this folder screen.
        viewInterface.showError(source.detail, R.string.pvr_error_message_fetching_recordings);
        container.popBackStack();
    }

    @Override
    final boolean initialize() {
        // Reports itself ready at once, unlike PendingPresenter, which waits for the quota to
        // load.
        updateQuotaView();
        refreshList();
        return true;
    }

    @Override
    final boolean onOptionSelected(MenuItem item) {
        // The rename dialog gets this folder and the child folders; the item counts as handled
        // even when there is no context to show it.
        if (item.getItemId() == R.id.RenameFolder) {
            Context context = container.getContext();
            if (context != null) {
                RenameFolderDialog dialog = new RenameFolderDialog(context);
                dialog.folder = folder;
                dialog.folders = childFolders;
                dialog.show();
            }
            return true;
        }
        return super.onOptionSelected(item);
    }

    @Override
    final void onOptionUpdate(Menu menu) {
        // The base menu is set up first, so that removing CreateFolder afterwards takes effect and
        // the entry is not offered on this screen.
        super.onOptionUpdate(menu);
        menu.removeItem(R.id.CreateFolder);
    }

    @Override
    final void updateActionBar(Context context, ToolbarHelper helper) {
        // Selection mode uses the base class's title; otherwise the current folder name is shown.
        if (inSelectionMode) {
            updateTitle(helper);
        } else {
            helper.setTitle(folderName);
        }
    }
}
