/*
 * Declares remote-device calls that all take a long id first, except loadRemoteDevices, and each
 * have their own listener type; every call returns nothing, so outcomes arrive only through that
 * listener's callbacks.
 */
package app.network;

import app.model.ResultSummary;
import app.model2.EntityRef;
import com.alvavia.mint.console.framework.remotecontrol.KeyCode;
import device.DeviceInfo;

public interface RemoteControl {
    void transferPlaybackFromRemoteDevice(long id, RemoteInfoListener listener);
    void startRemoteAssetPlayback(long id, long assetId, RemoteVolumeListener listener);
    void requestRemoteState(long id, RemoteStateListener listener);
    void sendKeyCode(long id, KeyCode keyCode, RemoteEmptyListener listener);
    void updateDisplayName(long id, String displayName, RemoteTextListener listener);
    void loadRemoteDevices(RemoteDevicesListener listener);

    interface RemoteInfoListener {
        /**
         * Both the transfer result and the remote state in onRemoteStateLoaded come back as an
         * EntityRef.
         */
        void onRemoteInfoLoaded(EntityRef info);
        void onRemoteInfoError(ResultSummary summary);
    }

    interface RemoteVolumeListener {
        /**
         * The start is answered with the asset id of the request.
         */
        void onRemotePlaybackStarted(long assetId);
        /**
         * Playback start, state and display name errors carry no ResultSummary, unlike info and device
         * errors.
         */
        void onRemotePlaybackError();
    }

    interface RemoteStateListener {
        void onRemoteStateLoaded(EntityRef state);
        void onRemoteStateError();
    }

    /**
     * Declares no callbacks, so a sendKeyCode caller gets neither a success nor an error report
     * through it.
     */
    interface RemoteEmptyListener {}

    interface RemoteTextListener {
        void onDisplayNameUpdated(String displayName);
        void onDisplayNameUpdateError();
    }

    interface RemoteDevicesListener {
        /**
         * Devices arrive as an array of DeviceInfo.
         */
        void onRemoteDevicesLoaded(DeviceInfo[] devices);
        void onRemoteDevicesError(ResultSummary summary);
    }
}
