// Stand-in for ExoPlayer 2.6's DefaultLoadControl: loads until 30 s are buffered ahead of the position.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {

    public static final int DEFAULT_MAX_BUFFER_MS = 30000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;

    private final DefaultAllocator allocator;
    private final long maxBufferUs;

    public DefaultLoadControl() {
        this(new DefaultAllocator(true, 64 * 1024));
    }

    public DefaultLoadControl(DefaultAllocator allocator) {
        this.allocator = allocator;
        this.maxBufferUs = DEFAULT_MAX_BUFFER_MS * 1000L;
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs) {
        return bufferedDurationUs < maxBufferUs;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering) {
        // Always true here, where ExoPlayer's waits for 2.5 s of buffered media, or 5 s after a
        // rebuffer.
        return true;
    }
}
