/*
 * Runs remote-device and runtime requests through the asynchronous Mint APIs and delivers each
 * result to an app listener on the main thread. Each public request builds one callback object,
 * converts the long ids to BigInteger and starts the matching begin* call. The callback records
 * itself in pendingCallbacks when it is constructed. When Mint reports back, it prepares the
 * result on the calling thread, then posts a runnable that notifies the listener and unregisters
 * the callback. Failures pass through ResultReporter.wrapAndLog first, so each one is logged and
 * checked for an auth error before the listener hears of it.
 */
package app.assets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.remotecontrol.KeyCode;
import com.alvavia.mint.console.framework.remotecontrol.MintRemote;
import com.alvavia.mint.console.framework.remotecontrol.RemoteCallbackInterface;
import com.alvavia.mint.console.framework.remotecontrol.RemoteDeviceVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.runtime.MintRuntime;
import com.alvavia.mint.console.framework.runtime.RuntimeCallbackInterface;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

import app.analytics.ServiceOperation;
import app.model.ResultSummary;
import app.model2.EntityRef;
import app.network.RemoteControl;
import device.DeviceInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RemoteController extends ServiceModule implements RemoteControl {
    private static final RemoteController INSTANCE = new RemoteController();

    /**
     * Holds a reference to each callback from construction until its posted runnable has run. The
     * list is synchronized because entries are added on the requesting thread and removed on the
     * main thread.
     */
    private final List<Object> pendingCallbacks = Collections.synchronizedList(new ArrayList<>());

    RemoteController() {
    }

    public static RemoteController getInstance() {
        return INSTANCE;
    }

    @Override
    protected final void onAttach(Context context) {
    }

    @Override
    public final void loadRemoteDevices(RemoteDevicesListener callback) {
        // The callback registers itself in its constructor, before the Mint call starts.
        GetRemoteDevicesCallback getDevices = new GetRemoteDevicesCallback(callback);
        MintRemote.beginGetRemoteDevices(getDevices);
    }

    @Override
    public final void requestRemoteState(long runtimeId, RemoteStateListener callback) {
        DeviceStateCallback stateCallback = new DeviceStateCallback(runtimeId, callback);
        // BigInteger.valueOf is exact for any long. A negative runtimeId stays negative.
        BigInteger deviceId = BigInteger.valueOf(runtimeId);
        MintRemote.beginGetRemoteDeviceState(deviceId, stateCallback);
    }

    @Override
    public final void transferPlaybackFromRemoteDevice(long runtimeId, RemoteInfoListener callback) {
        TransferPlaybackCallback playback = new TransferPlaybackCallback(runtimeId, callback);
        // Same exact long-to-BigInteger conversion as requestRemoteState.
        BigInteger deviceId = BigInteger.valueOf(runtimeId);
        MintRemote.beginTransferPlaybackFromRemoteDevice(deviceId, playback);
    }

    @Override
    public final void sendKeyCode(long runtimeId, KeyCode code, RemoteEmptyListener callback) {
        PressKeyCallback keyCallback = new PressKeyCallback(runtimeId, code, callback);
        MintRemote.beginPressKeyOnRemote(BigInteger.valueOf(runtimeId), code, keyCallback);
    }

    @Override
    public final void updateDisplayName(long runtimeId, String displayName, RemoteTextListener callback) {
        // This request goes through MintRuntime, not MintRemote, so its callback is built on
        // RuntimeCallbackBase.
        UpdateDisplayNameCallback displayNameCallback = new UpdateDisplayNameCallback(runtimeId, displayName, callback);
        BigInteger deviceId = BigInteger.valueOf(runtimeId);
        MintRuntime.beginUpdateDisplayName(deviceId, displayName, displayNameCallback);
    }

    @Override
    public final void startRemoteAssetPlayback(long runtimeId, long assetId, RemoteVolumeListener callback) {
        StartPlaybackCallback playbackCallback = new StartPlaybackCallback(runtimeId, assetId, callback);
        // Both the device id and the asset id convert exactly, and the asset id is kept so the
        // success callback can echo it.
        MintRemote.beginStartRemoteAssetPlayback(BigInteger.valueOf(runtimeId), BigInteger.valueOf(assetId), playbackCallback);
    }

    @Override
    protected final void onDetach() {
    }

    /**
     * Base for MintRemote callbacks. The handler is bound to the main looper, so listener calls
     * run on the main thread whichever thread Mint reports on.
     */
    private class RemoteCallbackBase extends RemoteCallbackInterface {

        protected final Handler handler = new Handler(Looper.getMainLooper());

        public RemoteCallbackBase() {
            // Runs before the subclass constructor body, so the object is in pendingCallbacks
            // before its own fields are set.
            pendingCallbacks.add(this);
        }

        /**
         * Each subclass calls this inside its posted runnable after notifying the listener, so
         * removal happens on the main thread after delivery.
         */
        protected final void unregister() {
            //noinspection SuspiciousMethodCalls
            pendingCallbacks.remove(this);
        }
    }

    /**
     * Same add-on-construct, remove-after-delivery pattern for MintRuntime callbacks. Both base
     * types share the one pendingCallbacks list, which is why it holds Object.
     */
    private class RuntimeCallbackBase extends RuntimeCallbackInterface {

        protected final Handler handler = new Handler(Looper.getMainLooper());

        protected RuntimeCallbackBase() {
            pendingCallbacks.add(this);
        }

        protected final void unregister() {
            //noinspection SuspiciousMethodCalls
            pendingCallbacks.remove(this);
        }

    }

    // region Callbacks

    private final class DeviceStateCallback extends RemoteCallbackBase {
        private final long deviceId;
        private final RemoteStateListener callback;

        public DeviceStateCallback(long deviceId, RemoteStateListener callback) {
            this.deviceId = deviceId;
            this.callback = callback;
        }

        @Override
        public final void onGetRemoteDeviceStateFailed(Result result) {
            // Logs the failure and notifies logout listeners on auth errors before anything is
            // posted. onRemoteStateError takes no arguments, so the summary is not passed on.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.REMOTE_GET_REMOTE_DEVICE_STATE);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemoteStateError();
                    unregister();
                }
            });
        }

        @Override
        public final void onGetRemoteDeviceStateSucceeded(Result result, EntityIdentifier identifiers) {
            // The identifiers are wrapped on the reporting thread, and the final EntityRef is
            // captured by the runnable.
            final EntityRef id = new EntityRef(identifiers);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemoteStateLoaded(id);
                    unregister();
                }
            });
        }
    }

    private final class GetRemoteDevicesCallback extends RemoteCallbackBase {
        private final RemoteDevicesListener callback;

        public GetRemoteDevicesCallback(RemoteDevicesListener callback) {
            this.callback = callback;
        }

        @Override
        public final void onGetRemoteDevicesFailed(Result result) {
            // Unlike the state callback, this summary is handed to the listener's error method.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.REMOTE_GET_REMOTE_DEVICES);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemoteDevicesError(error);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetRemoteDevicesSucceeded(RemoteDeviceVector value) {
            // The device vector is converted before posting, so the runnable reads only the
            // converted array.
            final DeviceInfo[] devices = DeviceInfo.fromDevices(value);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemoteDevicesLoaded(devices);
                    unregister();
                }
            });
        }
    }

    private final class PressKeyCallback extends RemoteCallbackBase {
        private final long deviceId;
        private final KeyCode keyCode;
        private final RemoteEmptyListener callback;

        public PressKeyCallback(long deviceId, KeyCode keyCode, RemoteEmptyListener callback) {
            this.deviceId = deviceId;
            this.keyCode = keyCode;
            this.callback = callback;
        }

        @Override
        public final void onPressKeyOnRemoteFailed(Result result) {
            // The failure is still logged and auth-checked even though the posted runnable only
            // unregisters.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.REMOTE_PRESS_KEY);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    unregister();
                }
            });
        }

        @Override
        public final void onPressKeyOnRemoteSucceeded() {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    unregister();
                }
            });
        }
    }

    private final class StartPlaybackCallback extends RemoteCallbackBase {
        private final long deviceId;
        private final long assetId;
        private final RemoteVolumeListener callback;

        public StartPlaybackCallback(long deviceId, long assetId, RemoteVolumeListener callback) {
            this.deviceId = deviceId;
            this.assetId = assetId;
            this.callback = callback;
        }

        @Override
        public final void onStartRemoteAssetPlaybackFailed(Result result) {
            // The failure is logged and auth-checked here, but onRemotePlaybackError receives no
            // details.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.REMOTE_PLAY_ASSET);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemotePlaybackError();
                    unregister();
                }
            });
        }

        @Override
        public final void onStartRemoteAssetPlaybackSucceeded() {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // The asset id comes from the request rather than from Mint, which reports
                    // success without values.
                    callback.onRemotePlaybackStarted(assetId);
                    unregister();
                }
            });
        }
    }

    private final class UpdateDisplayNameCallback extends RuntimeCallbackBase {
        private final long deviceId;
        private final String displayName;
        private final RemoteTextListener callback;

        private UpdateDisplayNameCallback(long deviceId, String displayName, RemoteTextListener callback) {
            this.deviceId = deviceId;
            this.displayName = displayName;
            this.callback = callback;
        }

        @Override
        public final void onUpdateDisplayNameFailed(Result result) {
            // The failure is logged and auth-checked here, and onDisplayNameUpdateError takes no
            // arguments.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.REMOTE_RENAME_DEVICE);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onDisplayNameUpdateError();
                    unregister();
                }
            });
        }

        @Override
        public final void onUpdateDisplayNameSucceeded() {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // The name echoed back is the one requested, because Mint reports success
                    // without values.
                    callback.onDisplayNameUpdated(displayName);
                    unregister();
                }
            });
        }
    }

    private final class TransferPlaybackCallback extends RemoteCallbackBase {
        private final long deviceId;
        private final RemoteInfoListener callback;

        public TransferPlaybackCallback(long deviceId, RemoteInfoListener callback) {
            this.deviceId = deviceId;
            this.callback = callback;
        }

        @Override
        public final void onTransferPlaybackFromRemoteDeviceFailed(Result result) {
            // The summary from wrapAndLog is passed on to onRemoteInfoError.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.REMOTE_TRANSFER_PLAYBACK_FROM_REMOTE);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemoteInfoError(error);
                    unregister();
                }
            });
        }

        @Override
        public final void onTransferPlaybackFromRemoteDeviceSucceeded(EntityIdentifier deviceInfo) {
            // Wrapped on the reporting thread, then delivered through onRemoteInfoLoaded on the
            // main thread.
            final EntityRef info = new EntityRef(deviceInfo);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRemoteInfoLoaded(info);
                    unregister();
                }
            });
        }
    }

    // endregion
}
