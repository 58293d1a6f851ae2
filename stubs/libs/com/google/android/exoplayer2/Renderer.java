// Stand-in for ExoPlayer 2.6's Renderer: renders one selected sample stream while the player runs.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.SampleStream;

public interface Renderer extends RendererCapabilities {

    int STATE_DISABLED = 0;
    int STATE_ENABLED = 1;
    int STATE_STARTED = 2;

    int getState();

    /**
     * ExoPlayer's enable also takes a configuration, joining flag and offset.
     */
    void enable(Format[] formats, SampleStream stream, long positionUs) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    void resetPosition(long positionUs) throws ExoPlaybackException;

    boolean isReady();

    boolean isEnded();

    void stop() throws ExoPlaybackException;

    void disable();
}
