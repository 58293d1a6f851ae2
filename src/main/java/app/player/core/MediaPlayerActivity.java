/*
 * Runs playback for one item inside the standard content frame. onCreate sends a logged-out user
 * to splash. Otherwise it builds the fragment view and publishes a PlayerSessionState. It reuses
 * that event's controller when one is present (restored), or creates a new one. It then picks
 * AssetPlayer or DirectPlayer as presenter and fills the details panel. onResume starts the
 * presenter and onPause stops it. On destroy, a restored session's state is published back, and
 * any other session is closed. Presenter callbacks surface errors as toasts and finish the
 * activity.
 */
package app.player.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.ChangeReason;
import app.analytics.Screen;
import services.SessionManager2;
import app.assets.MediaPlaybackManager;
import app.config.BaseApplication;
import app.content.StartCauseKeys;
import app.fragments.NavigationActivity;
import app.fragments.RootNavigationManager;
import app.model2.TypedContentRef;
import app.network.Session2;
import app.playback.MediaInfo2;
import app.playback.NullMediaInfo;
import app.player.PlayerController;
import app.player.ui.FinishingPlaybackUi;
import app.ui.ScreenOrientation;
import app.util.ParcelUtils;
import descriptions.EmptyMediaDescription;
import orientation.Orientation;
import orientation.OrientationListener;
import vod.VodAsset;

import com.alvavia.android.flowpanama.ClientActivitySplash;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.text.DateFormat;
import java.util.Date;

/**
 * Activity hosting the media player for a single item.
 */
public class MediaPlayerActivity extends NavigationActivity {

	private final PlayerListener noopListener = new PlayerListener() {
	};
	protected final MediaPlayerFragment fragment = new MediaPlayerFragment();
	private ActivityPlayer presenter;
	private OrientationListener orientationListener;
	/**
	 * Decides between publishing and closing in onDestroy, and whether the orientation listener is
	 * created.
	 */
	private boolean restored;

	@Override
	protected final int getLayoutId() {
		return android.R.id.content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this precedes
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		/*
		 * Returns to splash when the session is not logged in.
		 */
		if (SessionManager2.getInstance().getSessionState() != Session2.SessionState.LOGGED_IN) {
			Intent intent = new Intent(this, ClientActivitySplash.class);
			startActivity(intent);
			finish();
			// presenter stays null on this path; onDestroy's null check covers it.
			return;
		}

		AnalyticsTracker.getInstance().sendPageview(Screen.MEDIA_PLAYER);

		final ViewGroup root = (ViewGroup) this.findViewById(android.R.id.content);

		LayoutInflater inflater = LayoutInflater.from(this);
		// The view may be null afterwards, which is why later view access checks fragment.view.
		fragment.initView(inflater, root, savedInstanceState);

		View view = fragment.view;
		if (view != null) {
			View panel = view.findViewById(R.id.BrowsePanel);
			panel.setVisibility(View.GONE);
		}

		BaseApplication app = (MintApplication) getApplication();
		PlayerSessionState playbackSession = new PlayerSessionState();
		// After publishing, the controller and state are read back from the same event object; a
		// null controller means a fresh session.
		app.eventBus.publish(playbackSession);

		PlayerController mediaSession = playbackSession.mediaSession;
		restored = mediaSession != null;
		if (!restored) {
			mediaSession = app.moduleRegistry.createPlayer(this);
		}

		Intent intent = getIntent();
		Bundle args = intent.getExtras();

		TypedContentRef identity = (TypedContentRef) args.getParcelable("MediaIdentity");
		MediaInfo2 mediaDescription = (MediaInfo2) args.getParcelable("MediaDescription");
		// A NullMediaInfo placeholder ensures that bindMediaDescription and the presenter always
		// receive a non-null description.
		if (mediaDescription == null) {
			mediaDescription = new NullMediaInfo();
		}

		PlayerState2 playbackState = playbackSession.playbackState;
		// An advisory clip gets AssetPlayer, which starts its asset when the clip ends; everything
		// else, including NullMediaInfo, gets DirectPlayer.
		presenter = mediaDescription instanceof EmptyMediaDescription
					? new AssetPlayer(fragment, this, mediaSession, playbackState)
					: new DirectPlayer(fragment, this, mediaSession, playbackState);

		// A fresh session hands the extras to restoreState; a restored one only takes the identity
		// and description, keeping the published playback state.
		if (!restored) {
			presenter.restoreState(args);
		} else {
			presenter.mediaIdentity = identity;
			presenter.mediaDescription = mediaDescription;
		}

		bindMediaDescription(mediaDescription);

		if (restored) {
			if (!ScreenOrientation.isLandscape((Context) this)) {
				// Created only for a restored session opened in portrait; onResume enables it and
				// onPause disables it.
				orientationListener = new OrientationListener(this) {
					private boolean landscapeSeen = false;

					@Override
					public final void onOrientation(Orientation newOrientation) {
						// Finish on portrait only after a landscape event is seen
						if (landscapeSeen && newOrientation == Orientation.PORTRAIT) {
							finish();
						} else if (!landscapeSeen && newOrientation == Orientation.LANDSCAPE) {
							landscapeSeen = true;
						}
					}

				};
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			// A restored session returns its state on the bus instead of closing the shared
			// controller.
			if (restored) {
				BaseApplication app = (MintApplication) getApplication();
				PlayerStateEvent event = new PlayerStateEvent(presenter.getPlaybackState());
				app.eventBus.publish(event);
			} else {
				presenter.close();
			}
		}

		// The view is released before the superclass teardown.
		fragment.releaseView();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (orientationListener != null) {
			orientationListener.disable();
		}

		presenter.stop();

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		presenter.start();

		final View view = fragment.view;
		if (view != null) {
			View videoPanel = MediaPlayerFragment.findVideoSurface(view);

			// Clears any click handler left on the video surface each time the activity resumes.
			videoPanel.setOnClickListener(null);
		}

		if (orientationListener != null) {
			orientationListener.enable();
		}
	}

	private void bindMediaDescription(MediaInfo2 mediaDescription) {
		final View fragmentView = fragment.view;
		// No view means nothing to bind; the call returns without effect.
		if (fragmentView == null) {
			return;
		}

		final MintApplication application = (MintApplication) fragmentView.getContext().getApplicationContext();
		final BitmapService bitmapService = application.bitmapService;

		ImageView tv = (ImageView) fragmentView.findViewById(R.id.MediaDetailsPoster);
		// The poster has no placeholder (0), unlike the channel logo below.
		MediaPlayerFragment.loadPoster(bitmapService, tv, mediaDescription.getThumbnail(), 0);

		TextView textView = (TextView) fragmentView.findViewById(R.id.MediaDetailsTitle);
		textView.setText(mediaDescription.getTitle());

		textView = (TextView) fragmentView.findViewById(R.id.MediaDetailsScheduledTime);
		long startTime = mediaDescription.getStartMillis();
		long endTime = mediaDescription.getEndMillis();
		Date start = new Date(startTime);
		Date end = new Date(endTime);
		Resources resources = application.getResources();
		// Start and end times are shown as SHORT times in the resources' locale and inserted into
		// the range string.
		DateFormat schedFormat = DateFormat.getTimeInstance(
				DateFormat.SHORT,
				resources.getConfiguration().locale);

		String scheduledTime = resources.getString(R.string.player_browse_schedule_time_range,
				schedFormat.format(start),
				schedFormat.format(end));

		textView.setText(scheduledTime);

		textView = (TextView) fragmentView.findViewById(R.id.MediaDetailsDescription);
		textView.setText(mediaDescription.getSubtitle());

		tv = (ImageView) fragmentView.findViewById(R.id.MediaDetailsChannelLogo);
		MediaPlayerFragment.loadPoster(bitmapService, tv, mediaDescription.getBanner(), R.drawable.epg_nochannel);

		textView = (TextView) fragmentView.findViewById(R.id.MediaDetailsChannelNumber);
		textView.setText(mediaDescription.getDescription());

		textView = (TextView) fragmentView.findViewById(R.id.MediaDetailsChannelName);
		textView.setText(mediaDescription.getUrl());
	}

	/**
	 * Shared base of both presenters: showError and showNotice always finish the activity, while
	 * onPlaybackError finishes it only for a fatal error.
	 */
	abstract class ActivityPlayer extends BasePlayer {

		ActivityPlayer(PlayerCallback ui, RootNavigationManager.RootNavigationHost navigation, PlayerController mediaSession) {
			super(MediaPlayerActivity.this, ui, navigation, mediaSession);
		}

		ActivityPlayer(PlayerCallback ui, RootNavigationManager.RootNavigationHost navigation, PlayerController mediaSession, PlayerState2 playbackState) {
			super(MediaPlayerActivity.this, ui, navigation, mediaSession, playbackState);
		}

		@Override
		protected final void onPlaybackError(app.player.PlayerState2 playerError, int errorCode, String errorMessage) {
			fragment.showToast(Toast.LENGTH_LONG, errorCode, errorMessage);

			if (playerError.fatal) {
				MediaPlayerActivity.this.finish();
			}
		}

		@Override
		protected final void showError(int code, String message) {
			fragment.showToast(Toast.LENGTH_LONG, code, message);
			MediaPlayerActivity.this.finish();
		}

		@Override
		protected final void showNotice(int code, String message) {
			fragment.showToast(Toast.LENGTH_LONG, code, message);
			MediaPlayerActivity.this.finish();
		}

		/**
		 * onDestroy publishes this state for a restored session.
		 */
		public final PlayerState2 getPlaybackState() {
			return state;
		}

	}

	final class DirectPlayer extends ActivityPlayer {

		DirectPlayer(PlayerCallback callback, RootNavigationManager.RootNavigationHost navigation, PlayerController mediaSession) {
			super(callback, navigation, mediaSession);
		}

		DirectPlayer(PlayerCallback callback, RootNavigationManager.RootNavigationHost navigation, PlayerController mediaSession, PlayerState2 playbackState) {
			super(callback, navigation, mediaSession, playbackState);
		}

		@Override
		protected final void onClosed(TypedContentRef identity, long currentTime) {
			MediaPlaybackManager playbackManager = MediaPlaybackManager.getInstance();
			// Records the position reported at close.
			playbackManager.closePlayback(identity, currentTime);
		}

		@Override
		protected final void onPlaybackComplete(TypedContentRef result, boolean interactive) {
			MediaPlaybackManager playbackManager = MediaPlaybackManager.getInstance();
			// Closes the playback session at position 0 before finishing.
			playbackManager.closePlayback(result, 0L);
			MediaPlayerActivity.this.finish();
		}

		@Override
		protected final void onOpening() {
			View view = fragment.view;
			if (view == null) {
				return;
			}

			final View details = view.findViewById(R.id.MediaDetailsPanel);
			// The visibility check keeps repeated onOpening calls from replaying the fade-in.
			if (details.getVisibility() != View.VISIBLE) {
				details.setVisibility(View.VISIBLE);
				details.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in));
			}
		}

		@Override
		protected final void onReady() {
			super.onReady();

			// Hides the details panel once the superclass has handled readiness.
			fragment.hideDetailsPanel();
		}

	}

	/**
	 * When its clip ends, it opens the "Asset" extra through MediaPlaybackManager and, once that
	 * opens, replaces itself as presenter with a DirectPlayer on the same controller.
	 */
	final class AssetPlayer extends ActivityPlayer {

		private final RootNavigationManager.RootNavigationHost navigation;
		private final PlayerController mediaSession;

		AssetPlayer(PlayerCallback callback, RootNavigationManager.RootNavigationHost navigation, PlayerController mediaSession, PlayerState2 playbackState) {
			super(callback, navigation, mediaSession, playbackState);
			this.navigation = navigation;
			this.mediaSession = mediaSession;
		}

		@Override
		protected final void onClosed(TypedContentRef identity, long currentTime) {
			// noop
		}

		@Override
		protected final void onPlaybackComplete(TypedContentRef result, boolean interactive) {
			// Playback pauses while the asset's playback session is opened.
			pause();

			Intent intent = MediaPlayerActivity.this.getIntent();
			Bundle args = intent.getExtras();

			VodAsset item = (VodAsset) args.getParcelable("Asset");
			// The start cause comes from the same extras and is passed through to playAsset.
			ChangeReason changeReason = ParcelUtils.getEnumFromBundle(args, StartCauseKeys.START_CAUSE_KEY, ChangeReason.class);

			MediaPlaybackManager playbackManager = MediaPlaybackManager.getInstance();
			playbackManager.playAsset(item, changeReason, false, new FinishingPlaybackUi(MediaPlayerActivity.this) {

				@Override
				public final void onOpened(Bundle metadata) {
					// The new presenter uses the constructor without a playback state, then
					// restoreState(metadata) loads the asset's session.
					presenter = new DirectPlayer(fragment, AssetPlayer.this.navigation, AssetPlayer.this.mediaSession);
					MediaInfo2 mediaInfo = (MediaInfo2) metadata.getParcelable("MediaDescription");
					// A missing description falls back to NullMediaInfo, as in onCreate.
					MediaInfo2 mediaDescription = mediaInfo != null ? mediaInfo : new NullMediaInfo();
					bindMediaDescription(mediaDescription);

					presenter.restoreState(metadata);
				}

				@Override
				public final void onStarted() {
				}

			});
		}

		@Override
		protected final void onOpening() {
			// Unlike DirectPlayer, opening hides the details panel rather than showing it.
			fragment.hideDetailsPanel();
		}

	}


}
