/*
 * The private constructor leaves instance as the only object. RecordingsCategoryController passes
 * it to watchRecordings, and onRefreshError calls an empty static method, so refresh errors change
 * nothing.
 */
package app.home;

import app.model.ResultSummary;
import app.pvr.model.RecordingListener;

/**
 * Shared stateless listener. Refresh errors from watchRecordings are discarded.
 */
final class RecordingsNoOpListener implements RecordingListener.AttributeListener {

    static final RecordingListener.AttributeListener instance = new RecordingsNoOpListener();

    private RecordingsNoOpListener(){}

    @Override
    public final void onRefreshError(ResultSummary error) {
        RecordingsCategoryController.ignoreError();
    }
}
