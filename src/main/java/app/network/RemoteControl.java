package app.network;

import app.model.ResultSummary;
import app.model2.EntityRef;
import com.alvavia.mint.console.framework.remotecontrol.KeyCode;
import device.DeviceInfo;

public interface RemoteControl {
    void requestRemoteInfo(long id, RemoteInfoListener listener);
    void requestRemoteRange(long id, long count, RemoteVolumeListener listener);
    void requestRemoteState(long id, RemoteStateListener listener);
    void sendKeyCode(long id, KeyCode keyCode, RemoteEmptyListener listener);
    void sendText(long id, String text, RemoteTextListener listener);
    void subscribeRemote(RemoteDevicesListener listener);

    interface RemoteInfoListener {
        void onRemoteInfoLoaded(EntityRef info);
        void onRemoteInfoError(ResultSummary summary);
    }

    interface RemoteVolumeListener {
        /**
         * The range request is answered with a single long level.
         */
        void onRemoteRangeLoaded(long level);
        /**
         * Range, state and text errors carry no ResultSummary, unlike info and device errors.
         */
        void onRemoteRangeError();
    }

    interface RemoteStateListener {
        void onRemoteStateLoaded(EntityRef state);
        void onRemoteStateError();
    }

    /**
     * RemoteEmptyListener declares no methods, so sendKeyCode gives no callbacks through this
     * type.
     */
    interface RemoteEmptyListener {}

    interface RemoteTextListener {
        void onRemoteTextSent(String text);
        void onRemoteTextError();
    }

    interface RemoteDevicesListener {
        void onRemoteDevicesLoaded(DeviceInfo[] devices);
        void onRemoteDevicesError(ResultSummary summary);
    }
}
