/*
 * Wraps the alert layout and one MediaPlayer per created view: playAudio restarts the player on a
 * new source, stopAudio halts it, and onViewReleased frees it.
 */
package app.alert;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.BaseView;
import app.logging.AppLog;

import com.alvavia.android.flowpanama.R;

import java.io.FileDescriptor;

public class EasAlertView extends BaseView
{
	private MediaPlayer mediaPlayer;

	@Override
	protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(R.layout.emergency_alert, container, false);
		this.mediaPlayer = new MediaPlayer();
		return contentView;
	}

	public final void stopAudio()
	{
		if (this.mediaPlayer.isPlaying())
		{
			this.mediaPlayer.stop();
		}
	}

	/**
	 * Setup failures are logged and swallowed, so callers get no callback for them; playback
	 * begins in onPrepared once the asynchronous prepare finishes.
	 */
	public final void playAudio(FileDescriptor fd, long offset, long length, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener)
	{
		try
		{
			stopAudio();
			// reset returns the player to its idle state, so setDataSource is accepted even after
			// an earlier playback.
			this.mediaPlayer.reset();
			this.mediaPlayer.setDataSource(fd, offset, length);
			this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public final void onPrepared(MediaPlayer mp)
				{
					EasAlertView.this.mediaPlayer.start();
				}
			});
			this.mediaPlayer.setOnCompletionListener(listener);
			// A null errorListener leaves any previously set error listener in place.
			if (errorListener != null)
			{
				this.mediaPlayer.setOnErrorListener(errorListener);
			}

			this.mediaPlayer.prepareAsync();
		}
		catch (Exception e)
		{
			AppLog.errorWithCause("Caught exception starting audio", e);
		}
	}

	@Override
	protected final void onViewReleased()
	{
		super.onViewReleased();

		try
		{
			stopAudio();
			this.mediaPlayer.release();
		}
		catch (Exception e)
		{
			AppLog.errorWithCause("Caught exception releasing audio player", e);
		}
	}
}
