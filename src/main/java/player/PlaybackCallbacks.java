package player;

import android.os.Bundle;

import app.model.ResultSummary;

import app.details.ContentDetailsView;

import app.player.core.PlayerCallback;
import callback.TrackSelectionCallback;

import device.DeviceInfo;

/**
 * Callback class for all playback media types
 */
public class PlaybackCallbacks implements PlayerCallback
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
	 * @see app.player.core.PlayerCallback#showPreparingMessage()
	 */
	@Override
	public final void showPreparingMessage()
	{
		// Shows the type's preparing text through setSeasonNumber.
		controller.setSeasonNumber(playbackType.messageResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onRestoreState(android.os.Bundle)
	 */
	@Override
	public final void onRestoreState(Bundle savedState)
	{
		// The fragment keeps this bundle as savedState.
		fragment.restoreState(savedState);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showPlaybackError(app.model.ResultSummary)
	 */
		@Override
		public final void showPlaybackError(ResultSummary result)
		{
			// Every show*Error method here passes the detail together with the type's single
			// errorResId. The error kind does not change the text resource.
			controller.setDurationText(result.detail, playbackType.errorResId);

		}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onConfirm(java.lang.Runnable, java.lang.Runnable, java.lang.Runnable)
	 */
	@Override
	public final void onConfirm(
			Runnable proceedCallback, Runnable cancelCallback,
			Runnable closeCallback)
	{
		// Never cancel
		proceedCallback.run();
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onTracksSelected(device.DeviceInfo[], callback.TrackSelectionCallback)
	 */
	@Override
	public final void onTracksSelected(DeviceInfo[] isReq19,
			TrackSelectionCallback selection)
	{
		// Track selection is always confirmed as offered.
		selection.confirm();
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onStop()
	 */
	@Override
	public final void onStop()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onSaveState(android.os.Bundle)
	 */
	@Override
	public final void onSaveState(Bundle outState)
	{
		// The outgoing bundle also becomes the fragment's savedState, with the same effects as a
		// restore.
		fragment.restoreState(outState);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onSwitchChannel(java.lang.Runnable, java.lang.Runnable, java.lang.Runnable)
	 */
	@Override
	public final void onSwitchChannel(Runnable proceed, Runnable close,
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
	 * @see app.player.core.PlayerCallback#showChannelError(app.model.ResultSummary)
	 */
	@Override
	public final void showChannelError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onBufferStart()
	 */
	@Override
	public final void onBufferStart()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showDrmError(app.model.ResultSummary)
	 */
	@Override
	public void showDrmError(ResultSummary result)
	{
		// Unlike most error methods here, this one and showTimeoutError are not final, so a
		// subclass can override them alone.
		controller.setDurationText(result.detail, playbackType.errorResId);
	}
	
	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onBufferEnd()
	 */
	@Override
	public final void onBufferEnd()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showNetworkError(app.model.ResultSummary)
	 */
	@Override
	public final void showNetworkError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onSeekStart()
	 */
	@Override
	public final void onSeekStart()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showTimeoutError(app.model.ResultSummary)
	 */
	@Override
	public void showTimeoutError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}
	
	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onSeekEnd()
	 */
	@Override
	public final void onSeekEnd()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showBlackoutError(app.model.ResultSummary)
	 */
	@Override
	public final void showBlackoutError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onAdStart()
	 */
	@Override
	public final void onAdStart()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showAccessError(app.model.ResultSummary)
	 */
	@Override
	public final void showAccessError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onAdEnd()
	 */
	@Override
	public final void onAdEnd()
	{		
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showLicenseError(app.model.ResultSummary)
	 */
	@Override
	public final void showLicenseError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);

	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#onMediaEnd()
	 */
	@Override
	public final void onMediaEnd()
	{
		// Nothing to do
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showGeoError(app.model.ResultSummary)
	 */
	@Override
	public final void showGeoError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showParentalError(app.model.ResultSummary)
	 */
	@Override
	public final void showParentalError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}

	/* (non-Javadoc)
	 * @see app.player.core.PlayerCallback#showUnknownError(app.model.ResultSummary)
	 */
	@Override
	public final void showUnknownError(ResultSummary result)
	{
		controller.setDurationText(result.detail, playbackType.errorResId);
	}
}
