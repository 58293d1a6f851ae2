package app.pvr.operation;

import com.alvavia.mint.console.framework.pvr.RecordingSet;
import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;

/**
 * {@link PendingOperation} implementation that tracks folder creation.
 */
final class CreateFolderOperation extends PendingOperation {

    /**
     * {@link RecordingItem} folder associated with the {@link #entry}.
     */
    private final RecordingItem folder;

    /**
     * Pending item associated with the operation.
     */
    private final Recording2 entry;

    /**
     * Name of the folder being created.
     */
    private final String name;

    /**
     * Recordings to be move to the {@link #folder}.
     */
    private final long[] recordingIds;

    /**
     * Callback notified when the operation has completed.
     */
    private final RecordingListener.IdsAttributeCallback callback;

    /**
     * Constructor.
     *
     * @param owner        operation owner.
     * @param folder       folder associated with the operation.
     * @param entry        entry associated with the operation.
     * @param name         name of the folder being created.
     * @param recordingIds recordings to be move to the {@link #folder}.
     * @param callback     callback notified when the operation has completed.
     */
    CreateFolderOperation(final RecordingState owner,
                          final RecordingItem folder,
                          final Recording2 entry,
                          final String name,
                          final long[] recordingIds,
                          final RecordingListener.IdsAttributeCallback callback) {
        // A fresh key means concurrent folder creations never replace each other in the cache.
        super(owner, new Object());

        this.folder = folder;
        this.entry = entry;
        this.name = name;
        this.recordingIds = recordingIds;
        this.callback = callback;
    }

    @Override
    final boolean isBlocking() {
        // Blocking, so tasks queued on the owner wait until this creation finishes.
        return true;
    }

    @Override
    public void onCreateRecordingSetFailed(final Result r) {
        // Logged on the callback thread, and the summary is captured before posting.
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_CREATE_FOLDER);

        handler.post(new Runnable() {

            @Override
            public void run() {
                // Removes the entry added for the pending folder and reports the failure by folder
                // name. complete() runs last so deferred tasks see the rolled-back state.
                owner.removeEntry(folder, entry);
                callback.onCreateFolderError(name, summary);
                complete();
            }

        });
    }

    @Override
    public void onCreateRecordingSetSucceeded() {
        // The result is read on the callback thread before posting, while it is still available.
        final RecordingSet recordingSet = getRecordingSet();

        handler.post(new Runnable() {

            @Override
            public void run() {
                owner.scheduleRecordingsRefresh();
                // The caller gets the new set together with the recording ids it asked to move
                // into it.
                callback.onFolderCreated(name, recordingIds, new RecordingItem(recordingSet));
                complete();
            }

        });
    }

}
