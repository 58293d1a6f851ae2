// Stand-in for the Cast SDK's RemoteMediaClient: media commands to the receiver of a session; each request's result fails while no receiver answers.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class RemoteMediaClient {

    public interface MediaChannelResult extends Result {
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }
    }

    private final Set<Callback> callbacks = new CopyOnWriteArraySet<>();
    private final Map<ProgressListener, Long> progressListeners = new ConcurrentHashMap<>();
    private MediaStatus mediaStatus;
    private MediaQueueItem currentItem;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * The period is stored but no listener is ever called here; the Cast SDK reports progress
     * every periodMs while media plays.
     */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        progressListeners.put(listener, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public MediaQueueItem getCurrentItem() {
        return currentItem;
    }

    public int getPlayerState() {
        return mediaStatus == null ? MediaStatus.PLAYER_STATE_UNKNOWN : mediaStatus.getPlayerState();
    }

    public int getIdleReason() {
        return mediaStatus == null ? MediaStatus.IDLE_REASON_NONE : mediaStatus.getIdleReason();
    }

    /**
     * Arguments of every request are ignored here and nothing reaches a receiver; the Cast SDK
     * sends the command and completes the result with the receiver's answer.
     */
    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        return send();
    }

    public PendingResult<MediaChannelResult> play() {
        return send();
    }

    public PendingResult<MediaChannelResult> pause() {
        return send();
    }

    public PendingResult<MediaChannelResult> stop() {
        return send();
    }

    public PendingResult<MediaChannelResult> seek(long positionMs) {
        return send();
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        return send();
    }

    private PendingResult<MediaChannelResult> send() {
        for (Callback callback : callbacks) {
            callback.onSendingRemoteMediaRequest();
        }
        PendingResult<MediaChannelResult> result = new PendingResult<MediaChannelResult>() {
            @Override
            protected MediaChannelResult createFailedResult(final Status status) {
                return new MediaChannelResult() {
                    @Override
                    public Status getStatus() {
                        return status;
                    }
                };
            }
        };
        result.setResult(new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return new Status(Status.SERVICE_NOT_AVAILABLE, "No receiver is connected");
            }
        });
        return result;
    }
}
