// Stand-in for ExoPlayer 2.6's SequenceableLoader: a loader the player asks to continue loading.
package com.google.android.exoplayer2.source;

public interface SequenceableLoader {

    interface Callback<T extends SequenceableLoader> {
        void onContinueLoadingRequested(T source);
    }

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);
}
