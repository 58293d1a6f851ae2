/*
 * Fetches the recording types for one channel off the main thread and reports them to a callback.
 * doInBackground asks MintPVR for the types, logs the result as a summary and, on success,
 * converts them into the types field. onPostExecute then reads that field and chooses between
 * onTypes and onTypesError.
 */
package app.pvr.operation;

import android.os.AsyncTask;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.pvr.MintPVR;

import java.math.BigInteger;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingType;

/**
 * {@link AsyncTask} implementation to retrieve {@link RecordingType}s for a channel ID.
 */
final class GetRecordingTypesTask extends AsyncTask<Long, Void, Object> {

    /**
     * Callback notified when {@link RecordingType}s are retrieved.
     */
    private final RecordingListener.TypeCallback callback;

    /**
     * Recording types.
     */
    private RecordingType[] types;

    /**
     * Constructor.
     *
     * @param callback callback notified when {@link RecordingType}s are retrieved.
     */
    GetRecordingTypesTask(final RecordingListener.TypeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(final Long... params) {
        final StringVector types = new StringVector();
        // Only params[0] is read, so execute must be given at least one channel ID. It is widened
        // to BigInteger for the framework call, which fills the local vector.
        final ResultSummary summary = ResultReporter.wrapAndLog(MintPVR.getRecordingTypes(BigInteger.valueOf(params[0]),
                types),
                ServiceOperation.PVR_GET_RECORDING_TYPES);

        if (summary.isSuccess()) {
            // this.types is needed because the local vector shadows the field. The field stays
            // null on failure, and onPostExecute never passes it on in that case.
            this.types = RecordingType.fromVector(types);
        }

        return summary;
    }

    @Override
    protected void onPostExecute(final Object param) {
        final ResultSummary summary = (ResultSummary) param;

        if (summary.isSuccess()) {
            callback.onTypes(types);
        } else {
            callback.onTypesError(summary);
        }
    }

}
