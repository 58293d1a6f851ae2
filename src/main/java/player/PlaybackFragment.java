package player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.ChangeReason;
import app.MintApplication;
import app.assets.MediaPlaybackManager;
import app.model2.TypedContentRef;
import app.contentdetails.ContentDetailsAdapter;
import app.contentdetails.DetailAction;
import app.contentdetails.PlayerItem;
import app.contentdetails.PosterItem;
import app.player.PlayerController;
import app.player.PlayerState2;
import app.player.core.BasePlayer;
import app.player.core.PlaybackStatus;
import app.player.core.PlayerSessionState;
import app.player.core.PlayerStateEvent;
import app.details.ContentDetailsView;
import app.fragments.RootNavigationManager;
import orientation.Orientation;
import orientation.OrientationListener;
import app.playback.MediaInfo2;
import descriptions.EmptyMediaDescription;
import app.ui.ScreenOrientation;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

/**
 * Player attached to a content details view, showing its state in the details
 * screen.
 */
public class PlaybackFragment extends BasePlayer
{
	/**
	 * Listener class called when the orientation of the device is changed
	 */
	private final OrientationListener orientationListener;

	/**
	 * Listener class called when the restart action button is clicked
	 */
	private final View.OnClickListener restartClickListener = new View.OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			onRestartAction();
		}
	};

	/**
	 * Last restored state
	 */
	Bundle savedState;

	/**
	 * Content air info (title, date, seasson, description)
	 */
	private final ContentDetailsView controller;

	/**
	 * Controller to manager the media playback views
	 */
	private final PlayerController playbackManager;
	
	/**
	 * Android activity
	 */
	private final Activity activity2;

	/**
	 * Video playback constructor
	 * @param details Content air info (title, date, seasson, description) 
	 * @param host Interface to communicate the fragment to its navigation manager
	 * @param controller Controller to manager the media playback views
	 * @param activity Android activity
	 */
	public PlaybackFragment(ContentDetailsView details,
			RootNavigationManager.RootNavigationHost host, PlayerController controller,
			Activity activity)
	{
		super(activity, details, host, controller);
		// From here on, controller means the details view. The PlayerController argument is kept
		// as playbackManager.
		this.controller = details;
		this.playbackManager = controller;
		
		this.activity2 = activity;
		
		// When not in landscape mode, switch to full screen when the device
		// is rotated to landscape and back when rotated to portrait.
		
		orientationListener = !ScreenOrientation.isLandscape(activity)
				? new OrientationListener(activity)
				{
			// Remembers whether this listener turned fullscreen on, so each landscape or portrait
			// turn toggles it only once.
			private boolean fullscreenApplied = false;

			@Override
			public final void onOrientation(Orientation orientation)
			{
				// This status is copied in by handleMessage(PlayerStateEvent) while the bus
				// subscription lasts.
				PlaybackStatus playbackStatus = PlaybackFragment.this.state.status;

				// Fullscreen follows rotation only after a state was restored and while playing or
				// paused. In other statuses rotation is ignored.
				if (savedState != null
						&& (playbackStatus == PlaybackStatus.PLAYING || playbackStatus == PlaybackStatus.PAUSE))
				{
					if (!fullscreenApplied
							&& orientation == Orientation.LANDSCAPE)
					{
						controller.setFullscreen(true);
						fullscreenApplied = true;
					}
					else if (fullscreenApplied
							&& orientation == Orientation.PORTRAIT)
					{
						controller.setFullscreen(false);
						fullscreenApplied = false;
					}
				}
			}
				} : null;

		((MintApplication) activity.getApplication()).eventBus.subscribe(this);
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#close()
	 */
	@Override
	public final void close()
	{
		((MintApplication) activity2.getApplication()).eventBus.unsubscribe(this);
		// Unsubscribing before super.close() means both @Handler methods stop receiving events from
		// here on.
		super.close();
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#showError(int, java.lang.String)
	 */
	@Override
	protected final void showError(int formatResId, String text)
	{
		controller.showFormattedText(formatResId, new Object[] { text });
		// Shows the error text first, then calls close(), which also ends the event bus
		// subscription.
		close();
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#restoreState(android.os.Bundle)
	 */
	@Override
	public final void restoreState(Bundle savedInstanceState)
	{
		super.restoreState(savedInstanceState);
		// A non-null savedState enables the rotation toggle, the placeholder in start() and the
		// resume logic in onPlaybackComplete.
		savedState = savedInstanceState;
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#onPlaybackError(app.player.PlayerState2, int, java.lang.String)
	 */
	@Override
	protected final void onPlaybackError(PlayerState2 playerState, int detailFormatResId,
			String detail)
	{
		// Only a state flagged with an error is shown. Otherwise the player is neither paused nor
		// touched.
		if (!playerState.fatal)
		{
			return;
		}

		controller.showFormattedText(detailFormatResId, new Object[] { detail });
		// Same order as showNotice: text, then pause, then the subclass hook.
		pause();
		onErrorShown();
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#onClosed(app.model2.TypedContentRef, long)
	 */
	@Override
	protected final void onClosed(TypedContentRef item, final long positionMs)
	{
		MediaPlaybackManager.getInstance().closePlayback(item, positionMs);
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#onPlaybackComplete(app.model2.TypedContentRef, boolean)
	 */
	@Override
	protected void onPlaybackComplete(TypedContentRef source, boolean updated)
	{
		// Without a restored bundle there is nothing to resume or restart.
		if (savedState == null)
		{
			return;
		}

		// "MediaDescription" and "Asset" are the keys read back from the restored bundle.
		MediaInfo2 mediaInfo = savedState.getParcelable("MediaDescription");

		// A restored advisory clip starts playback of the stored asset with VOD messages. If
		// the asset is missing, nothing happens.
		if (mediaInfo instanceof EmptyMediaDescription)
		{
			VodAsset content = savedState.getParcelable("Asset");

			if (content == null)
			{
				return;
			}

			PlaybackCallbacks playbackCallbacks = new PlaybackCallbacks(
					controller, this, PlaybackType.VOD);
			
			MediaPlaybackManager.getInstance().playAsset(content, ChangeReason.GUIDE,
					false, playbackCallbacks);
			
		}
		else if (!updated)
		{
			// Offered only when the source was not updated. The click runs onRestartAction.
			controller.showActionButton(DetailAction.RESTART_ASSET,
					restartClickListener);
		}
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#start()
	 */
	@Override
	public final void start()
	{
		if (savedState != null)
		{
			// The placeholder is shown before super.start(), and only when a state was restored.
			controller.detach();
		}

		super.start();

		// The listener is null when the screen was already landscape at construction, so enable
		// and disable are guarded.
		if (orientationListener != null)
		{
			orientationListener.enable();
		}
	}
	
	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#showNotice(int, java.lang.String)
	 */
	@Override
	protected final void showNotice(int formatResId, String text)
	{
		controller.showFormattedText(formatResId, new Object[] { text });
		pause();
		onErrorShown();
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#stop()
	 */
	@Override
	public final void stop()
	{
		if (orientationListener != null)
		{
			// Disabled before super.stop(), the reverse of start(), which enables it after
			// super.start().
			orientationListener.disable();
		}

		super.stop();
	}

	/**
	 * Handles the restart action: shows the placeholder, resumes and pauses
	 * the player and resets it to the ready state.
	 */
	public void onRestartAction()
	{
		controller.detach();
		// Resuming then pausing leaves the player paused. onReady then clears the poster message.
		playbackManager.resume();
		playbackManager.pause();

		onReady();
	}
	
	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#onOpening()
	 */
	@Override
	protected final void onOpening()
	{
		View view = controller.view;
		// With no view there is no adapter to update.
		if (view == null)
		{
			return;
		}

		ContentDetailsAdapter adapter = ContentDetailsView.findAdapter(view);
		String messageText = view.getResources().getString(R.string.player_opening_text);
		PosterItem poster = adapter.getPoster();

		if (poster != null && poster.state instanceof PlayerItem)
		{
			PlayerItem playerItem = (PlayerItem)poster.state;
			playerItem.state = PlayerItem.MessageState.MESSAGE;
			// The text is stored on the item even without a container, so onReady can pass it back
			// later.
			playerItem.message = messageText;

			if (playerItem.container != null)
			{
				playerItem.state.showMessage(playerItem.container, messageText);
			}
		}
	}

	/* (non-Javadoc)
	 * @see app.player.core.BasePlayer#onReady()
	 */
	@Override
	protected final void onReady()
	{
		super.onReady();

		// The adapter may be null here. Then there is no poster message to clear.
		ContentDetailsAdapter adapter = controller.getAdapter2();
		if (adapter != null)
		{
			PosterItem poster = adapter.getPoster();

			if (poster != null && poster.state instanceof PlayerItem)
			{
				PlayerItem playerItem = (PlayerItem)poster.state;
				playerItem.state = PlayerItem.MessageState.NONE;

				if (playerItem.container != null)
				{
					// Passes the stored message to the NONE state.
					playerItem.state.showMessage(playerItem.container, playerItem.message);
				}
			}
		}
	}

	/**
	 * Prepares the player for new media: the last restored state and the stored status and error
	 * are dropped, and the placeholder is shown until the new media is restored.
	 */
	public final void reset()
	{
		savedState = null;
		state.status = PlaybackStatus.CLOSED;
		state.error = null;
		state.retries = 0;
		state.durationMs = 0;
		state.positionMs = 0;
		controller.detach();
	}

	/**
	 * Called after an error or notice has been shown.
	 */
	protected void onErrorShown()
	{
		// For subclass override
	}
	
	/**
	 * Handle recieved messages from an event bus. Handle session state of the player.
	 * 
	 * @param message  messages recieved
	 */
	@Handler
	public void handleMessage(PlayerSessionState message)
	{
		// Answers a session query by filling the received message with this player's controller
		// and state.
		message.mediaSession = playbackManager;
		message.playbackState = state;
	}

	/**
	 * Handle recieved messages from an event bus. Handle events relative to the state of the player.
	 * 
	 * @param message  messages recieved
	 */
	@Handler
	public void handleMessage(PlayerStateEvent message)
	{
		// Copies field by field into the existing state object rather than replacing it, so
		// holders of state see the update.
		state.status = message.state.status;
		state.retries = message.state.retries;
		state.durationMs = message.state.durationMs;
		state.positionMs = message.state.positionMs;
		state.error = message.state.error;
	}
}
