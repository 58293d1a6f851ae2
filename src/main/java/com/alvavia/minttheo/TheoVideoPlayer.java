package com.alvavia.minttheo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.player.ErrorCode2;
import app.player.PlaybackListener;
import app.player.PlayerController;
import app.player.PlayerListener;
import app.player.PlayerState2;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.ValsaFenView;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.player.CanPlayEvent;
import com.valsafen.android.api.event.player.EndedEvent;
import com.valsafen.android.api.event.player.ErrorEvent;
import com.valsafen.android.api.event.player.PauseEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.PlayingEvent;
import com.valsafen.android.api.event.player.SeekedEvent;
import com.valsafen.android.api.event.player.SourceChangeEvent;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.SourceType;
import com.valsafen.android.api.source.TypedSource;

import java.util.Locale;

/**
 * The app's player on the player SDK. restoreState loads the middleware's playable address
 * (launch bundle "MediaURL", with "MediaOffsetMillis" for a time-shifted channel) into the SDK's
 * player; start, pause, resume, stop and release drive it, and the SDK's events reach the app's
 * PlayerListener and PlaybackListener with positions in milliseconds.
 */
public final class TheoVideoPlayer implements PlayerController {

	private static final String KEY_MEDIA_URL = "MediaURL";
	private static final String KEY_TOKEN = "token";
	private static final String KEY_MEDIA_OFFSET = "MediaOffsetMillis";

	private final Activity activity;
	private final String instanceId;
	private final ValsaFenView view;
	private final Player player;

	private PlayerListener listener;
	private PlaybackListener playbackListener;

	private String mediaUrl;
	private String token;
	private long mediaOffsetMillis;
	/** The offset still to be applied once the source can play. */
	private long pendingSeekMillis;
	private boolean ready;
	private boolean released;

	public TheoVideoPlayer(final Activity activity, final String instanceId) {
		this.activity = activity;
		this.instanceId = instanceId;
		// The app draws no controls of its own: the SDK's, on its page over the video, pause and resume it.
		this.view = new ValsaFenView(activity, new ValsaFenConfig.Builder().chromeless(false).build());
		this.player = view.getPlayer();
		addEventListeners();
	}

	private void addEventListeners() {
		player.addEventListener(PlayerEventTypes.SOURCECHANGE, new EventListener<SourceChangeEvent>() {
			@Override
			public void handleEvent(final SourceChangeEvent event) {
				if (player.getSource() != null && listener != null) {
					listener.onOpening();
				}
			}
		});
		player.addEventListener(PlayerEventTypes.CANPLAY, new EventListener<CanPlayEvent>() {
			@Override
			public void handleEvent(final CanPlayEvent event) {
				if (ready) {
					return;
				}
				ready = true;
				if (pendingSeekMillis > 0) {
					player.setCurrentTime(pendingSeekMillis / 1000.0);
					pendingSeekMillis = 0;
				}
				if (listener != null) {
					listener.onReadyToPlay(getDurationMillis(), getPositionMillis());
				}
			}
		});
		player.addEventListener(PlayerEventTypes.PLAYING, new EventListener<PlayingEvent>() {
			@Override
			public void handleEvent(final PlayingEvent event) {
				if (playbackListener != null) {
					playbackListener.onPlay(toMillis(event.getCurrentTime()));
				}
			}
		});
		player.addEventListener(PlayerEventTypes.PAUSE, new EventListener<PauseEvent>() {
			@Override
			public void handleEvent(final PauseEvent event) {
				// The pause that comes with the end of the media is reported as the end only.
				if (playbackListener != null && !player.isEnded()) {
					playbackListener.onPause(toMillis(event.getCurrentTime()));
				}
			}
		});
		player.addEventListener(PlayerEventTypes.SEEKED, new EventListener<SeekedEvent>() {
			@Override
			public void handleEvent(final SeekedEvent event) {
				if (playbackListener != null) {
					playbackListener.onSeekFinished(toMillis(event.getCurrentTime()));
				}
			}
		});
		player.addEventListener(PlayerEventTypes.ENDED, new EventListener<EndedEvent>() {
			@Override
			public void handleEvent(final EndedEvent event) {
				if (playbackListener != null) {
					playbackListener.onEnded(getPositionMillis());
				}
			}
		});
		player.addEventListener(PlayerEventTypes.ERROR, new EventListener<ErrorEvent>() {
			@Override
			public void handleEvent(final ErrorEvent event) {
				// Before the media could play the stream itself failed; later the connection did.
				if (!ready) {
					if (listener != null) {
						listener.onPlaybackError(ErrorCode2.INVALID_STREAM, event.getError());
					}
				} else if (playbackListener != null) {
					playbackListener.onError(PlayerState2.CONNECTION_ERROR, event.getError());
				}
			}
		});
	}

	private static long toMillis(final double seconds) {
		return Double.isNaN(seconds) || Double.isInfinite(seconds) ? 0 : Math.round(seconds * 1000);
	}

	private long getPositionMillis() {
		final long[] position = new long[1];
		player.requestCurrentTime(new RequestCallback<Double>() {
			@Override
			public void handleResult(final Double seconds) {
				position[0] = toMillis(seconds);
			}
		});
		return position[0];
	}

	/**
	 * 0 for media without an end (a live channel).
	 */
	private long getDurationMillis() {
		final long[] duration = new long[1];
		player.requestDuration(new RequestCallback<Double>() {
			@Override
			public void handleResult(final Double seconds) {
				duration[0] = toMillis(seconds);
			}
		});
		return duration[0];
	}

	/**
	 * The streaming format, from the address: .m3u8 is HLS, .mpd DASH, .mp4 MP4; otherwise the
	 * player tells it from the media.
	 */
	private static SourceType sourceTypeOf(final String url) {
		final String path = url.toLowerCase(Locale.ROOT).split("\\?")[0];
		if (path.endsWith(".m3u8")) {
			return SourceType.HLS;
		} else if (path.endsWith(".mpd")) {
			return SourceType.DASH;
		} else if (path.endsWith(".mp4")) {
			return SourceType.MP4;
		}
		return null;
	}

	private void loadSource(final long offsetMillis) {
		ready = false;
		pendingSeekMillis = offsetMillis;
		final TypedSource source = TypedSource.Builder.typedSource(mediaUrl).type(sourceTypeOf(mediaUrl)).build();
		player.setSource(SourceDescription.Builder.sourceDescription(source).build());
	}

	@Override
	public void setListener(final PlayerListener listener) {
		this.listener = listener;
	}

	@Override
	public void setPlaybackListener(final PlaybackListener listener) {
		this.playbackListener = listener;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void setFullscreen(final boolean isFullscreen) {
		if (isFullscreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Reads the launch bundle, loads its address and plays it as soon as it can: the details
	 * page's inline player starts with the opened session alone (start() only resumes).
	 */
	@Override
	public void restoreState(final Bundle state) {
		if (released) {
			return;
		}
		mediaUrl = state == null ? null : state.getString(KEY_MEDIA_URL);
		token = state == null ? null : state.getString(KEY_TOKEN);
		mediaOffsetMillis = state == null ? 0 : state.getLong(KEY_MEDIA_OFFSET, 0);
		if (mediaUrl == null || mediaUrl.isEmpty()) {
			if (listener != null) {
				listener.onPlaybackError(ErrorCode2.INVALID_STREAM_URI, "No media address");
			}
			return;
		}
		loadSource(mediaOffsetMillis);
		player.play();
	}

	@Override
	public void start() {
		if (!released) {
			player.play();
		}
	}

	/**
	 * Stops playback and unloads the media; the listener gets the position it stopped at, also
	 * when the media has not loaded yet, so its playback session is always closed.
	 */
	@Override
	public void stop() {
		if (released) {
			return;
		}
		// A resume point not reached yet is kept as the position.
		final long position = Math.max(getPositionMillis(), pendingSeekMillis);
		player.stop();
		ready = false;
		if (listener != null) {
			listener.onStopped(position);
		}
	}

	/**
	 * Plays at the live edge: a time-shifted channel is loaded again without its offset, other
	 * media jumps to its end.
	 */
	@Override
	public void seekToLive() {
		if (released || mediaUrl == null) {
			return;
		}
		if (mediaOffsetMillis > 0) {
			mediaOffsetMillis = 0;
			final boolean playing = !player.isPaused();
			loadSource(0);
			if (playing) {
				player.play();
			}
			return;
		}
		final long duration = getDurationMillis();
		if (duration > 0) {
			player.setCurrentTime(duration / 1000.0);
		}
	}

	@Override
	public void pause() {
		if (!released) {
			player.pause();
		}
	}

	@Override
	public void resume() {
		if (!released) {
			view.onResume();
			player.play();
		}
	}

	/**
	 * Stops playback and frees the player; this controller cannot be used afterwards.
	 */
	@Override
	public void release() {
		if (released) {
			return;
		}
		stop();
		released = true;
		view.onDestroy();
	}

	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * @return the access token of the launch bundle, kept for the DRM licence requests.
	 */
	public String getToken() {
		return token;
	}
}
