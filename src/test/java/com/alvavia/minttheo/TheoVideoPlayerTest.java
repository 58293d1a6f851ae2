package com.alvavia.minttheo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import app.player.ErrorCode2;
import app.player.InitStep;
import app.player.PlaybackListener;
import app.player.PlayerListener;
import app.player.PlayerState2;

import com.valsafen.android.internal.exoplayer.util.TimeLine;
import com.valsafen.android.internal.exoplayer.util.TimeRange;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A channel address loaded into TheoVideoPlayer plays through the player SDK on the stand-in video
 * output: the app's listeners hear it open, get ready, play, advance and pause.
 */
@RunWith(RobolectricTestRunner.class)
// A plain application: the player needs no part of the app's start.
@Config(application = Application.class)
public class TheoVideoPlayerTest {

	private final List<String> calls = new ArrayList<>();
	private long lastPosition = -1;

	@Test
	public void loadedChannelPlaysAndAdvances() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TheoVideoPlayer player = new TheoVideoPlayer(activity, "instance-1");
		player.setListener(new PlayerListener() {
			@Override
			public void onInitFailed(InitStep step, String error) {
				calls.add("initFailed");
			}

			@Override
			public void onPlaybackError(ErrorCode2 code, String error) {
				calls.add("playbackError " + code);
			}

			@Override
			public void onReadyToPlay(long durationMs, long positionMs) {
				calls.add("timeUpdate");
			}

			@Override
			public void onOpening() {
				calls.add("ready");
			}

			@Override
			public void onStopped(long positionMs) {
				calls.add("progress");
				lastPosition = positionMs;
			}
		});
		player.setPlaybackListener(new PlaybackListener() {
			@Override
			public void onError(PlayerState2 state, String message) {
				calls.add("error " + state);
			}

			@Override
			public void onEnded(long position) {
				calls.add("positionChanged");
			}

			@Override
			public void onPause(long position) {
				calls.add("pause");
				lastPosition = position;
			}

			@Override
			public void onPlay(long position) {
				calls.add("play");
			}

			@Override
			public void onSeekFinished(long position) {
				calls.add("seeked");
			}
		});

		Bundle launch = new Bundle();
		launch.putString("MediaURL", "http://iptv.example/channels/1/index.m3u8");
		player.restoreState(launch);
		player.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		player.pause();

		assertEquals(List.of("ready", "timeUpdate", "play", "pause"), calls);
		assertTrue("position advanced while playing: " + lastPosition, lastPosition >= 2500 && lastPosition <= 3100);

		player.stop();
		assertEquals("progress", calls.get(calls.size() - 1));
	}

	@Test
	public void segmentStartingJustAfterLoadPositionIsFoundWithinLookAhead() {
		// The chunk source looks up get(loadPosition, 100 ms); if the first buffered segment starts
		// 50 ms later, no chunk is loaded and playback never starts.
		TimeLine timeLine = new TimeLine();
		TimeRange firstSegment = TimeRange.fromMicroSeconds(50_000, 2_050_000);
		timeLine.insert(firstSegment);

		assertEquals(firstSegment, timeLine.get(0, 100_000));
		// The look-ahead end is exclusive: reaching exactly the segment start finds nothing.
		assertNull(timeLine.get(0, 50_000));
	}
}
