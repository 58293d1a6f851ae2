package callbacks;

import android.os.Bundle;

import app.model.ResultSummary;

import device.DeviceInfo;

/**
 * What MediaPlaybackManager tells the screen that asked for playback. Every call arrives on the
 * main thread. A failure that ends the request comes twice: first the error itself, then its
 * "Detail" call, which a full-screen host uses to close.
 */
public interface PlaybackCallback
{
	void showLoading();

	void hideLoading();

	/**
	 * The player parameters are ready: the bundle holds MediaIdentity, MediaDescription and the
	 * player's own settings.
	 */
	void onOpened(Bundle extras);

	/**
	 * An advisory clip must be played before the asset: the bundle holds MediaURL, Asset, the start
	 * cause, an ADVISORY MediaIdentity and an empty MediaDescription.
	 */
	void onAdvisory(Bundle extras);

	/**
	 * Sent after onOpened, and after onOpenFailed when the parameters could not be read.
	 */
	void onStarted();

	void onOpenFailed(ResultSummary error);

	void onOpenFailedDetail(ResultSummary error);

	void onErrorAsset(ResultSummary error);

	void onErrorAssetDetail(ResultSummary error);

	void onErrorPreview(ResultSummary error);

	void onErrorPreviewDetail(ResultSummary error);

	void onErrorSchedule(ResultSummary error);

	void onErrorScheduleDetail(ResultSummary error);

	void onErrorChannel(ResultSummary error);

	void onBookmarkError(ResultSummary error);

	void onRestartError(ResultSummary error);

	void onRemoteFailed();

	void onRemoteFailedDetail();

	void onRemoteSucceeded();

	void onRemoteSucceededDetail();

	void onRemoteDecisionFailed();

	void onRemoteDecisionFailedDetail();

	/**
	 * Asks whether to continue from the bookmark: accept continues, reject starts over, cancel ends
	 * the request.
	 */
	void promptBookmark(Runnable accept, Runnable reject, Runnable cancel);

	/**
	 * Asks whether to restart the programme: accept restarts it, reject joins live, cancel ends the
	 * request.
	 */
	void promptRestart(Runnable accept, Runnable reject, Runnable cancel);

	/**
	 * Asks on which device to play: this one, or one of the remote devices.
	 */
	void promptRemote(DeviceInfo[] devices, RemotePlaybackCallback callback);
}
