package app.assets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.runtime.MintRuntime;
import com.alvavia.mint.console.framework.runtime.RuntimeCallbackInterface;

import app.analytics.ServiceOperation;
import app.config.BaseApplication;
import app.model.ResultSummary;
import app.network.Player2;
import runtime.RuntimeInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Singleton that maps Player2 calls onto asynchronous MintRuntime operations, one callback object
 * per request.
 */
public final class RuntimeController extends ServiceModule implements Player2 {
    private static RuntimeController INSTANCE = new RuntimeController();

    private final List<RuntimeCallbackInterface> callbacks =
            Collections.synchronizedList(new ArrayList<>());

    private BaseApplication appContext;

    public static RuntimeController getInstance() {
        return INSTANCE;
    }

    @Override
    protected final void onAttach(Context context) {
        // Stores the application context rather than the given one, so no shorter-lived context is
        // retained.
        appContext = (BaseApplication)context.getApplicationContext();
    }

    @Override
    public final void loadQueue(long tracker, PlayerQueueListener listener) {
        SubscriptionRuntimesCallback playOrStopCallback = new SubscriptionRuntimesCallback(tracker, listener);
        long deviceId = tracker;
        MintRuntime.beginGetSubscriptionRuntimes(BigInteger.valueOf(deviceId), playOrStopCallback);
    }

    @Override
    protected final void onDetach() {
    }

    @Override
    public final void playTrack(long tracker, PlayerControls playOrStop) {
        // Issues beginDeleteRuntime. A failed delete reports onPlayStopped and a successful one
        // reports onPlayStarted.
        DeleteRuntimeCallback deleteCallback = new DeleteRuntimeCallback(tracker, playOrStop);
        BigInteger deviceId = BigInteger.valueOf(tracker);
        MintRuntime.beginDeleteRuntime(deviceId, deleteCallback);
    }

    private class RuntimeSessionCallback extends RuntimeCallbackInterface {

        protected final Handler handler = new Handler(Looper.getMainLooper());

        protected RuntimeSessionCallback() {
            // Tracked in callbacks from construction until unregister() runs in the posted
            // runnable.
            callbacks.add(this);
        }

        protected final void unregister() {
            callbacks.remove(this);
        }

        /**
         * All listener calls and unregister() run on the main looper.
         */
        protected final void post(Runnable run) {
            handler.post(run);
        }

    }

    // region Callbacks

    private final class DeleteRuntimeCallback extends RuntimeSessionCallback {
        private final PlayerControls callback;
        private final long deviceId;

        private DeleteRuntimeCallback(long deviceId, PlayerControls callback) {
            this.callback = callback;
            this.deviceId = deviceId;
        }

        @Override
        public final void onDeleteRuntimeFailed(Result value) {
            // The summary is built for its auth and reporting side effects. onPlayStopped receives
            // no error.
            final ResultSummary error = ResultReporter.wrapAndLog(value, ServiceOperation.RUNTIME_DELETE_RUNTIME);
            post(new Runnable() {
                @Override
                public final void run() {
                    callback.onPlayStopped();
                    unregister();
                }
            });
        }

        @Override
        public final void onDeleteRuntimeSucceeded() {
            post(new Runnable() {
                @Override
                public final void run() {
                    callback.onPlayStarted();
                    unregister();
                }
            });
        }

    }

    private final class SubscriptionRuntimesCallback extends RuntimeSessionCallback {
        private final PlayerQueueListener callback;
        private final long deviceId;

        private SubscriptionRuntimesCallback(long deviceId, PlayerQueueListener callback) {
            this.callback = callback;
            this.deviceId = deviceId;
        }

        @Override
        public final void onGetSubscriptionRuntimesFailed(Result result) {
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.RUNTIME_GET_RUNTIME);
            post(new Runnable() {
                @Override
                public final void run() {
                    // The listener receives the wrapped summary built on the delivering thread.
                    callback.onQueueError(error);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetSubscriptionRuntimesSucceeded() {
            post(new Runnable() {
                @Override
                public final void run() {
                    // The runtimes are read from this callback object inside the runnable, on the
                    // main thread. They must be read before unregister(), and the success callback
                    // itself passes no data.
                    RuntimeInfo[] queue = RuntimeInfo.fromRuntimes(getSubscriptionRuntimes());
                    callback.onQueueLoaded(queue);
                    unregister();
                }
            });
        }

    }

    // endregion

}
