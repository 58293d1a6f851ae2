// Stand-in for ExoPlayer's MediaSourceEventListener: load events of a media source, and the dispatcher that posts them.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public interface MediaSourceEventListener {

    void onLoadStarted(DataSpec dataSpec, int trackType, Format trackFormat, long mediaStartTimeUs,
            long mediaEndTimeUs);

    void onLoadCompleted(DataSpec dataSpec, int trackType, Format trackFormat, long mediaStartTimeUs,
            long mediaEndTimeUs, long bytesLoaded);

    void onLoadError(DataSpec dataSpec, int trackType, Format trackFormat, IOException error);

    final class EventDispatcher {

        private final Handler handler;
        private final MediaSourceEventListener listener;

        public EventDispatcher(Handler handler, MediaSourceEventListener listener) {
            // With a listener but a null handler, this stub drops every event silently, while
            // ExoPlayer's dispatcher rejects a null handler when a listener is given.
            this.handler = listener != null ? handler : null;
            this.listener = listener;
        }

        public void loadStarted(final DataSpec dataSpec, final int trackType, final Format trackFormat,
                final long mediaStartTimeUs, final long mediaEndTimeUs) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadStarted(dataSpec, trackType, trackFormat, mediaStartTimeUs, mediaEndTimeUs);
                    }
                });
            }
        }

        public void loadCompleted(final DataSpec dataSpec, final int trackType, final Format trackFormat,
                final long mediaStartTimeUs, final long mediaEndTimeUs, final long bytesLoaded) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadCompleted(dataSpec, trackType, trackFormat, mediaStartTimeUs, mediaEndTimeUs,
                                bytesLoaded);
                    }
                });
            }
        }

        public void loadError(final DataSpec dataSpec, final int trackType, final Format trackFormat,
                final IOException error) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadError(dataSpec, trackType, trackFormat, error);
                    }
                });
            }
        }
    }
}
