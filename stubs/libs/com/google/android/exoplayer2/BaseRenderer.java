// Stand-in for ExoPlayer 2.6's BaseRenderer: state handling shared by the renderers.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.SampleStream;

public abstract class BaseRenderer implements Renderer {

    private final int trackType;
    private int state;
    private SampleStream stream;
    private Format[] streamFormats;
    private long positionUs;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(Format[] formats, SampleStream stream, long positionUs) throws ExoPlaybackException {
        // Enables from any state, where ExoPlayer asserts that the renderer is in STATE_DISABLED.
        this.state = STATE_ENABLED;
        this.stream = stream;
        this.streamFormats = formats;
        this.positionUs = positionUs;
        onEnabled(formats, positionUs);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        // Other states are ignored here, where ExoPlayer asserts STATE_ENABLED.
        if (state == STATE_ENABLED) {
            state = STATE_STARTED;
            onStarted();
        }
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        this.positionUs = positionUs;
        onPositionReset(positionUs);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        this.positionUs = positionUs;
        if (stream != null) {
            try {
                stream.maybeThrowError();
            } catch (java.io.IOException e) {
                throw ExoPlaybackException.createForRenderer(e, 0);
            }
        }
    }

    @Override
    public final void stop() throws ExoPlaybackException {
        // Other states are ignored here, where ExoPlayer asserts STATE_STARTED.
        if (state == STATE_STARTED) {
            state = STATE_ENABLED;
            onStopped();
        }
    }

    @Override
    public final void disable() {
        // Disables even a started renderer, without calling onStopped, where ExoPlayer asserts
        // STATE_ENABLED.
        state = STATE_DISABLED;
        stream = null;
        streamFormats = null;
        onDisabled();
    }

    @Override
    public boolean isReady() {
        return state != STATE_DISABLED;
    }

    @Override
    public boolean isEnded() {
        return stream != null && stream.isEnded(positionUs);
    }

    protected final Format[] getStreamFormats() {
        return streamFormats;
    }

    protected void onEnabled(Format[] formats, long positionUs) throws ExoPlaybackException {
    }

    protected void onStarted() throws ExoPlaybackException {
    }

    protected void onPositionReset(long positionUs) throws ExoPlaybackException {
    }

    protected void onStopped() throws ExoPlaybackException {
    }

    protected void onDisabled() {
    }
}
