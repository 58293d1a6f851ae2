// Stand-in for ExoPlayer 2.6's LoadControl: decides whether the player keeps loading media.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.Allocator;

public interface LoadControl {

    Allocator getAllocator();

    boolean shouldContinueLoading(long bufferedDurationUs);

    boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering);
}
