/*
 * Subclass of PlaybackDialogs for screens that should close once a playback request resolves. It
 * keeps the parent's toasts, dialogs and launches unchanged and overrides only the detail
 * callbacks and onStarted, each of which ends the activity.
 */
package app.player.ui;

import android.app.Activity;

import app.model.ResultSummary;

/**
 * Finishes the hosting activity on every finish callback, where PlaybackDialogs does nothing.
 * onStarted stays non-final so it can still be overridden.
 */
public class FinishingPlaybackUi extends PlaybackDialogs {

    public FinishingPlaybackUi(Activity activity) {
        super(activity);
    }

    /**
     * Every detail override is final, so further subclasses cannot keep the activity open for
     * these outcomes.
     */
    @Override
    public final void onOpenFailedDetail(ResultSummary resultSummary) {
        activity.finish();
    }

    @Override
    public final void onRemoteFailedDetail() {
        activity.finish();
    }

    @Override
    public final void onErrorAssetDetail(ResultSummary resultSummary) {
        activity.finish();
    }

    @Override
    public final void onRemoteSucceededDetail() {
        activity.finish();
    }

    @Override
    public final void onErrorPreviewDetail(ResultSummary resultSummary) {
        activity.finish();
    }

    @Override
    public final void onRemoteDecisionFailedDetail() {
        activity.finish();
    }

    @Override
    public void onStarted() {
        activity.finish();
    }

    @Override
    public final void onErrorScheduleDetail(ResultSummary resultSummary) {
        activity.finish();
    }
}
