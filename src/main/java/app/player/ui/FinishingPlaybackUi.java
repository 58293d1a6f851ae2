package app.player.ui;

import android.app.Activity;

import app.model.ResultSummary;

/**
 * Finishes the hosting activity on every finish callback, where PlaybackDialogs does nothing.
 * onFinishedI stays non-final so it can still be overridden.
 */
public class FinishingPlaybackUi extends PlaybackDialogs {

    public FinishingPlaybackUi(Activity activity) {
        super(activity);
    }

    @Override
    public final void onFinishedC(ResultSummary resultSummary) {
        activity.finish();
    }

    @Override
    public final void onFinishedD() {
        activity.finish();
    }

    @Override
    public final void onFinishedE(ResultSummary resultSummary) {
        activity.finish();
    }

    @Override
    public final void onFinishedF() {
        activity.finish();
    }

    @Override
    public final void onFinishedG(ResultSummary resultSummary) {
        activity.finish();
    }

    @Override
    public final void onFinishedH() {
        activity.finish();
    }

    @Override
    public void onFinishedI() {
        activity.finish();
    }

    @Override
    public final void onFinishedI2(ResultSummary resultSummary) {
        activity.finish();
    }
}
