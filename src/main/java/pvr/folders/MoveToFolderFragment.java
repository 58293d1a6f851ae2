/*
 * Bottom sheet that lists move targets for a set of recordings and turns the user's pick into an
 * event or a create-folder dialog. extractParams reads the current folder id, the recording ids
 * and the folders before onViewCreated builds the list. The list holds the default folder when the
 * recordings are elsewhere, then the name-sorted folders minus failed ones and the current one,
 * then a new-folder row. The sheet is dismissed after any row click.
 */
package pvr.folders;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.fragments.BottomSheetFragment;
import app.fragments.FragmentBuilder;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import app.util.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class MoveToFolderFragment extends BottomSheetFragment<SelectFolderFragment> {

    public static final class Builder extends FragmentBuilder<MoveToFolderFragment> {
        public Builder() {
            super(MoveToFolderFragment.class);
        }

        /**
         * Stores the ids as a long array under the key that extractParams reads back.
         */
        public final Builder setRecordingIds(Set<Long> recordingIds) {
            putLongArray("RecordingToMoveIDs", ArrayUtils.toLongArray(recordingIds));
            return this;
        }
    }

    private RecordingItem[] folders;
    private long[] recordingIds;
    private long currentFolderId;

    public MoveToFolderFragment() {
        super(SelectFolderFragment.class);
    }

    @Override
    public final void onStartDialog() {
        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_MOVE_TO_FOLDER);
    }

    @Override
    protected final void extractParams(Bundle extras) {
        // getLong yields 0 when the key is absent, and the list treats 0 as already being in the
        // default folder.
        currentFolderId = extras.getLong("CurrentFolderID");
        recordingIds = extras.getLongArray("RecordingToMoveIDs");
        Parcelable[] parcelables = extras.getParcelableArray("RecordingFolders");
        // copyOf with RecordingItem[].class retypes the Parcelable array; an element that is not a
        // RecordingItem raises ArrayStoreException.
        folders = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, RecordingItem[].class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View listRoot = this.view.view;
        if (listRoot != null) {
            SelectFolderFragment.findFolderList(listRoot).setOnItemClickListener(itemClickListener);
        }

        List<FolderListItem> folderItems = new ArrayList<>();

        // Offer the default folder only when the recordings are in some other folder.
        if (currentFolderId != 0) {
            folderItems.add(new DefaultFolderItem());
        }

        // Sorts the array in place, so CreateFolderDialog later receives it sorted. Example:
        // current folder 5 and folders C(9), B(5), A(7, failed) give the rows default, C, new
        // folder.
        Arrays.sort(folders, RecordingItem.NAME_ORDER);
        for (RecordingItem folder : folders) {
            if (folder.status == RecordingStatus.STATUS_FAILED || folder.id == currentFolderId) continue;
            folderItems.add(new FolderItem(folder));
        }

        // The create row is always last.
        folderItems.add(new NewFolderItem());

        FolderListItem[] items = new FolderListItem[folderItems.size()];
        folderItems.toArray(items);

        View adapterRoot = this.view.view;
        if (adapterRoot != null) {
            SelectFolderFragment.findFolderList(adapterRoot).setAdapter(new FolderListAdapter(items));
        }
    }

    /**
     * The instanceof checks exclude each other, so exactly one branch runs for each of the three
     * row types.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof DefaultFolderItem) {
                MoveRecordingsEvent event = new MoveRecordingsEvent(0, recordingIds);
                application.eventBus.publish(event);
            }
            if (item instanceof FolderItem) {
                RecordingItem folder = ((FolderItem) item).folder;
                MoveRecordingsEvent event = new MoveRecordingsEvent(folder.id, recordingIds);
                application.eventBus.publish(event);
            }
            if (item instanceof NewFolderItem) {
                Context context = getActivity();
                CreateFolderDialog dialog = new CreateFolderDialog(context);
                // Passing the folders lets the dialog reject a duplicate name, and the ids go into
                // its CreateFolderEvent.
                dialog.recordingIds = recordingIds;
                dialog.folders = folders;
                dialog.show();
            }

            // Runs for every row, including after the create dialog opens; that dialog was built
            // on the activity context, not the sheet.
            dismiss();
        }
    };
}
