/*
 * Gives a TheoExoPlayer the media-controller interface by mapping play, pause, seek, volume, rate,
 * time and state queries straight onto the player. setAllEventListener creates an event forwarder
 * and a decoder resetter and attaches them to the player. clearAllEventListener stops and detaches
 * both. Subclasses reach the shared player and forwarder through protected fields.
 */
package com.valsafen.android.internal.exoplayer.mediaController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.ExoDecoderResetter;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.bridge.ExoMediaSource;
import com.valsafen.android.internal.exoplayer.bridge.events.ExoPlayerEventForwarder;

public abstract class BaseExoMediaController implements ExoMediaController {
    protected final TheoExoPlayer player;
    protected ExoPlayerEventForwarder eventForwarder;
    /**
     * Registered on the player as a video debug listener only between setAllEventListener and
     * clearAllEventListener.
     */
    private ExoDecoderResetter videoDecoderResetter;

    BaseExoMediaController(TheoExoPlayer player) {
        this.player = player;
    }

    @Override
    public void clearAllEventListener() {
        // Assumes setAllEventListener ran first; calling this twice, or before setup, dereferences
        // a null forwarder.
        eventForwarder.stop();
        eventForwarder = null;
        player.removeVideoDebugListener(videoDecoderResetter);
        videoDecoderResetter = null;
    }

    @Override
    public long getCurrentTimeInMs() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // ExoPlayer reports an unknown duration as C.TIME_UNSET, which is exposed here as 0.
        if (player.getDuration() == C.TIME_UNSET) {
            return 0;
        }

        return player.getDuration();
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public boolean isEnded() {
        return (player.getPlaybackState() == Player.STATE_ENDED);
    }

    @Override
    public boolean isPlaying() {
        // Buffering with playWhenReady set counts as not playing, because only STATE_READY
        // qualifies.
        return player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_READY);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public ExoMediaSource prepareMediaSource() {
        return null;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void seek(long targetTimeMs) {
        player.seekTo(targetTimeMs);
    }

    @Override
    public void setAllEventListener(int types) {
        JavaScriptCallbackHandler cbh = player.getExoJSListenerHandler();
        eventForwarder = new ExoPlayerEventForwarder(player, cbh, types);
        eventForwarder.start();

        videoDecoderResetter = new ExoDecoderResetter(player);
        player.addVideoDebugListener(videoDecoderResetter);
    }

    @Override
    public void setDrmOffline(String serverUrl, String drmDatas) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void setDrmOnline(String serverUrl) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void setPlaybackRate(float playbackRate) {
        // Only speed changes; pitch stays at 1.0, so for example rate 2.0 plays twice as fast at
        // normal pitch.
        player.setPlaybackParameters(new PlaybackParameters(playbackRate, 1.0f));
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void unload() {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
