/*
 * Declares the asynchronous recording operations the app can request, with one small callback
 * interface for each shape of result. Each operation takes the callback that will receive its
 * outcome. Most callbacks pair a success method with an error method that carries a ResultSummary,
 * while QuotaResultCallback, StatusCallback, ItemsCallback and RecordingsCallback have no error
 * method. The watch methods take a separate AttributeListener that only reports refresh errors.
 */
package app.pvr.model;

import app.model.ResultSummary;

/**
 * Every operation reports through the callback it is given. Most request ids are long.
 * createFolder takes the folder name and hands it back through IdsAttributeCallback.
 */
public interface RecordingListener {
    /**
     * Reports the new name together with the request id of the rename.
     */
    public interface NameCallback {
        void onRenamed(long aRequestId, String aName);

        void onRenameError(long aRequestId, ResultSummary aResult);
    }

    public interface TypeCallback {
        void onTypes(RecordingType[] aTypes);

        void onTypesError(ResultSummary aResult);
    }

    public interface DoneCallback2 {
        void onDone();

        void onError(ResultSummary aResult);
    }

    public interface AttributeListener {
        void onRefreshError(ResultSummary aResult);
    }

    public interface InfoCallback {
        void onItemResult(RecordingItem anItem);

        void onFindError(ResultSummary aResult);
    }

    public interface ItemCallback {
        void onItem(RecordingItem anItem);

        void onScheduleError(ResultSummary aResult);
    }

    /**
     * Registered through addQuotaListener and given each RecordingQuota; it has no error path.
     */
    public interface QuotaResultCallback {
        void onQuotaResult(RecordingQuota aQuota);
    }

    /**
     * The same callback type serves deleteRecording, deleteFolder, deleteRecordingsInSet, clearFailedRecordings
     * and deleteRecordingsByStatus. Each reply carries the request id of its call.
     */
    public interface QuotaCallback {
        void onDeleteError(long aRequestId, ResultSummary aResult);

        void onDeleted(long aRequestId, RecordingStatus[] aStatuses);
    }

    /**
     * Keyed by folder name instead of a request id, because createFolder takes no request id.
     */
    public interface IdsAttributeCallback {
        void onFolderCreated(String aName, long[] anIds, RecordingItem aRecording);

        void onCreateFolderError(String aName, ResultSummary aResult);
    }

    public interface IdsCallback {
        void onMoveError(long aRequestId, long[] anIds, ResultSummary aResult);

        void onMoved(long aRequestId, long[] anIds);
    }

    public interface DetailsCallback {
        void onItemList(Recording2[] someItems);

        void onDetailsError(ResultSummary aResult);
    }

    /**
     * Used by loadQuota, which reports only through a quota value and a completion signal, with no
     * error method.
     */
    public interface StatusCallback {
        void onComplete();

        void onQuotaChanged(RecordingQuota aQuota);
    }

    public interface ItemsCallback {
        void onItems(Recording2[] someItems);
    }

    public interface RecordingsCallback {
        void onRecordings(RecordingItem[] someItems);
    }

    void loadRecordingTypes(long aRequestId, TypeCallback aCallback);

    void deleteRecording(long aRequestId, QuotaCallback aCallback);

    void findRecording(long aRequestId, InfoCallback aCallback);

    /**
     * A scheduled recording comes back as a RecordingItem through ItemCallback, while
     * scheduleRecordingSet only reports completion or an error through DoneCallback2.
     */
    void scheduleRecording(long aRequestId, RecordingType aType, RecordingSpec anItem, ItemCallback aCallback);

    void scheduleRecordingSet(long aRequestId, RecordingSpec anItem, DoneCallback2 aCallback);

    void moveRecordingsToFolder(long aRequestId, long[] anIds, IdsCallback aCallback);

    void deleteFolder(long aRequestId, QuotaCallback aCallback);

    void renameFolder(long aRequestId, String aName, NameCallback aCallback);

    void deleteRecordingsInSet(long aRequestId, long[] anIds, QuotaCallback aCallback);

    void loadRecordings(DetailsCallback aCallback);

    void createFolder(String aName, long[] anIds, IdsAttributeCallback aCallback);

    void loadQuota(StatusCallback aCallback);

    void addQuotaListener(QuotaResultCallback aCallback);

    void clearFailedRecordings(long aRequestId, long[] anIds, QuotaCallback aCallback);

    /**
     * watchRecordings delivers Recording2 arrays that include program details, while
     * watchRecordingEntries delivers bare RecordingItem arrays; both send refresh failures to the
     * AttributeListener.
     */
    void watchRecordings(ItemsCallback aCallback, AttributeListener anAttributeListener);

    void watchRecordingEntries(RecordingsCallback aCallback, AttributeListener anAttributeListener);

    void deleteRecordingsByStatus(long aRequestId, RecordingStatus[] aStatuses, QuotaCallback aCallback);
}
