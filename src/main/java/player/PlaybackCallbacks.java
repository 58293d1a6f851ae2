package player;

import android.os.Bundle;

import app.model.ResultSummary;

import app.details.ContentDetailsView;

import callbacks.PlaybackCallback;
import callbacks.RemotePlaybackCallback;

import device.DeviceInfo;

/**
 * Callback class for all playback media types
 */
public class PlaybackCallbacks implements PlaybackCallback
{

	/**
	 * Content air info (title, date, seasson, description)
	 */
	private final ContentDetailsView controller;

	/**
	 * Player whose state is restored and saved
	 */
	private final PlaybackFragment fragment;

	/**
	 * Enumeration class of playback media types
	 */
	private final PlaybackType playbackType;

	/**
	 * Callback class for all playback media types
	 * @param controller Content air info (title, date, seasson, description)
	 * @param fragment Player whose state is restored and saved
	 * @param playbackType Enumeration class of playback media types
	 */
	public PlaybackCallbacks(ContentDetailsView controller,
			PlaybackFragment fragment, PlaybackType playbackType)
	{
		this.controller = controller;
		this.fragment = fragment;
		this.playbackType = playbackType;
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#showLoading()
	 */
	@Override
	public final void showLoading()
	{
		// Shows the type's preparing text through setSeasonNumber.
		controller.setSeasonNumber(playbackType.messageResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onOpened(android.os.Bundle)
	 */
	@Override
	public final void onOpened(Bundle savedState)
	{
		// The fragment keeps this bundle as savedState.
		fragment.restoreState(savedState);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onOpenFailed(app.model.ResultSummary)
	 */
		@Override
		public final void onOpenFailed(ResultSummary result)
		{
			// Every show*Error method here passes the detail together with the type's single
			// errorResId. The error kind does not change the text resource.
			controller.setDurationText(result.detail, playbackType.errorResId);

		}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#promptBookmark(java.lang.Runnable, java.lang.Runnable, java.lang.Runnable)
	 */
	@Override
	public final void promptBookmark(
			Runnable proceedCallback, Runnable cancelCallback,
			Runnable closeCallback)
	{
		// Never cancel
		proceedCallback.run();
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#promptRemote(device.DeviceInfo[], callbacks.RemotePlaybackCallback)
	 */
	@Override
	public final void promptRemote(DeviceInfo[] isReq19,
			RemotePlaybackCallback selection)
	{
		// This device is always chosen.
		selection.onDecline();
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#hideLoading()
	 */
	@Override
	public final void hideLoading()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onAdvisory(android.os.Bundle)
	 */
	@Override
	public final void onAdvisory(Bundle outState)
	{
		// The outgoing bundle also becomes the fragment's savedState, with the same effects as a
		// restore.
		fragment.restoreState(outState);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#promptRestart(java.lang.Runnable, java.lang.Runnable, java.lang.Runnable)
	 */
	@Override
	public final void promptRestart(Runnable proceed, Runnable close,
			Runnable stay)
	{
		// A channel closes on a channel switch and every other type proceeds. The stay callback is
		// never run.
		if (playbackType == PlaybackType.CHANNEL)
		{
			close.run();
		}
		else
		{
			proceed.run();
		}
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorChannel(app.model.ResultSummary)
	 */
	@Override
	public final void onErrorChannel(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onStarted()
	 */
	@Override
	public final void onStarted()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorAsset(app.model.ResultSummary)
	 */
	@Override
	public void onErrorAsset(ResultSummary result)
	{
		// Unlike most error methods here, this one and onErrorPreview are not final, so a
		// subclass can override them alone.
		controller.setDurationText(result.detail, playbackType.errorResId);
	}
	
	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRemoteFailed()
	 */
	@Override
	public final void onRemoteFailed()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onOpenFailedDetail(app.model.ResultSummary)
	 */
	@Override
	public final void onOpenFailedDetail(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRemoteFailedDetail()
	 */
	@Override
	public final void onRemoteFailedDetail()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorPreview(app.model.ResultSummary)
	 */
	@Override
	public void onErrorPreview(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}
	
	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRemoteSucceeded()
	 */
	@Override
	public final void onRemoteSucceeded()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorAssetDetail(app.model.ResultSummary)
	 */
	@Override
	public final void onErrorAssetDetail(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRemoteSucceededDetail()
	 */
	@Override
	public final void onRemoteSucceededDetail()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorPreviewDetail(app.model.ResultSummary)
	 */
	@Override
	public final void onErrorPreviewDetail(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRemoteDecisionFailed()
	 */
	@Override
	public final void onRemoteDecisionFailed()
	{		
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorSchedule(app.model.ResultSummary)
	 */
	@Override
	public final void onErrorSchedule(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);

	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRemoteDecisionFailedDetail()
	 */
	@Override
	public final void onRemoteDecisionFailedDetail()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onErrorScheduleDetail(app.model.ResultSummary)
	 */
	@Override
	public final void onErrorScheduleDetail(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onBookmarkError(app.model.ResultSummary)
	 */
	@Override
	public final void onBookmarkError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see callbacks.PlaybackCallback#onRestartError(app.model.ResultSummary)
	 */
	@Override
	public final void onRestartError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}
}
