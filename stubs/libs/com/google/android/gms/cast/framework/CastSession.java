// Stand-in for the Cast SDK's CastSession: a connection to one receiver device, its mute state, message channels and media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CastSession {

    static final int STATE_CONNECTING = 1;
    static final int STATE_CONNECTED = 2;
    static final int STATE_SUSPENDED = 3;
    static final int STATE_DISCONNECTED = 4;

    private final String sessionId;
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient;
    private final Set<Cast.Listener> castListeners = new CopyOnWriteArraySet<>();
    private final Map<String, Cast.MessageReceivedCallback> messageCallbacks = new HashMap<>();
    private int state = STATE_CONNECTING;
    private boolean mute;

    CastSession(String sessionId, CastDevice castDevice) {
        this.sessionId = sessionId;
        this.castDevice = castDevice;
        this.remoteMediaClient = new RemoteMediaClient();
    }

    void setState(int state) {
        this.state = state;
    }

    public String getSessionId() {
        return sessionId;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return state == STATE_CONNECTED ? remoteMediaClient : null;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    public boolean isSuspended() {
        return state == STATE_SUSPENDED;
    }

    public boolean isDisconnected() {
        return state == STATE_DISCONNECTED;
    }

    public void addCastListener(Cast.Listener listener) {
        castListeners.add(listener);
    }

    public void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }

    public boolean isMute() throws IllegalStateException {
        checkConnected();
        return mute;
    }

    /**
     * Here the flag flips at once and onVolumeChanged fires on the calling thread; the Cast SDK
     * only sends the request and listeners hear the receiver's answer later.
     */
    public void setMute(boolean mute) throws IOException, IllegalStateException {
        checkConnected();
        if (this.mute != mute) {
            this.mute = mute;
            for (Cast.Listener listener : castListeners) {
                listener.onVolumeChanged();
            }
        }
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback)
            throws IOException, IllegalStateException {
        checkConnected();
        messageCallbacks.put(namespace, callback);
    }

    /**
     * No connection or namespace check here; the Cast SDK rejects a null or empty namespace with
     * IllegalArgumentException.
     */
    public void removeMessageReceivedCallbacks(String namespace) throws IOException, IllegalArgumentException {
        messageCallbacks.remove(namespace);
    }

    /** Sends a message to the receiver; the result fails when the channel is not connected. */
    public PendingResult<Status> sendMessage(String namespace, String message) {
        PendingResult<Status> result = new PendingResult<Status>() {
            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        };
        result.setResult(isConnected() && messageCallbacks.containsKey(namespace) ? new Status(Status.SUCCESS)
                : new Status(Status.SERVICE_NOT_AVAILABLE, "Not connected to the receiver"));
        return result;
    }

    private void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected to a cast device");
        }
    }
}
