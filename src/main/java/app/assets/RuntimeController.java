/*
 * Sends runtime requests to MintRuntime and delivers the results to app listeners on the main
 * thread. Each request builds a callback that adds itself to callbacks when constructed. The
 * callback starts the begin* call with the id converted exactly to BigInteger. On completion the
 * callback logs any failure through ResultReporter.wrapAndLog, then posts a runnable that notifies
 * the listener and removes the callback from the list.
 */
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

public final class RuntimeController extends ServiceModule implements Player2 {
    private static RuntimeController INSTANCE = new RuntimeController();

    /**
     * Keeps each callback referenced from construction until its posted runnable unregisters it.
     * The list is synchronized because entries are added on the requesting thread and removed on
     * the main thread.
     */
    private final List<RuntimeCallbackInterface> callbacks =
            Collections.synchronizedList(new ArrayList<>());

    private BaseApplication appContext;

    public static RuntimeController getInstance() {
        return INSTANCE;
    }

    @Override
    protected final void onAttach(Context context) {
        // The cast requires the application object to be a BaseApplication. Any other type throws
        // ClassCastException.
        appContext = (BaseApplication)context.getApplicationContext();
    }

    @Override
    public final void loadSubscriptionRuntimes(long id, PlayerQueueListener listener) {
        SubscriptionRuntimesCallback runtimesCallback = new SubscriptionRuntimesCallback(id, listener);
        long subscriptionId = id;
        // BigInteger.valueOf is exact for every long, including negative ids.
        MintRuntime.beginGetSubscriptionRuntimes(BigInteger.valueOf(subscriptionId), runtimesCallback);
    }

    @Override
    protected final void onDetach() {
    }

    @Override
    public final void deleteRuntime(long runtimeId, PlayerControls listener) {
        // Issues beginDeleteRuntime. A failed delete reports onRuntimeDeleteFailed and a successful one
        // reports onRuntimeDeleted.
        DeleteRuntimeCallback deleteCallback = new DeleteRuntimeCallback(runtimeId, listener);
        BigInteger deviceId = BigInteger.valueOf(runtimeId);
        MintRuntime.beginDeleteRuntime(deviceId, deleteCallback);
    }

    /**
     * Shared base: registers in its constructor and posts to a main-looper handler, so listener
     * code runs on the main thread.
     */
    private class RuntimeSessionCallback extends RuntimeCallbackInterface {

        protected final Handler handler = new Handler(Looper.getMainLooper());

        protected RuntimeSessionCallback() {
            callbacks.add(this);
        }

        protected final void unregister() {
            callbacks.remove(this);
        }

        /**
         * Posts only and runs nothing itself, so any code after a post call in a callback runs
         * before the listener is notified.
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
            // The summary is built for its auth and reporting side effects. onRuntimeDeleteFailed receives
            // no error.
            final ResultSummary error = ResultReporter.wrapAndLog(value, ServiceOperation.RUNTIME_DELETE_RUNTIME);
            post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRuntimeDeleteFailed();
                    unregister();
                }
            });
        }

        @Override
        public final void onDeleteRuntimeSucceeded() {
            post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRuntimeDeleted();
                    unregister();
                }
            });
        }

    }

    private final class SubscriptionRuntimesCallback extends RuntimeSessionCallback {
        private final PlayerQueueListener callback;
        private final long subscriptionId;

        private SubscriptionRuntimesCallback(long subscriptionId, PlayerQueueListener callback) {
            this.callback = callback;
            this.subscriptionId = subscriptionId;
        }

        @Override
        public final void onGetSubscriptionRuntimesFailed(Result result) {
            // The failure summary is logged and auth-checked, then handed to onRuntimesError.
            final ResultSummary error = ResultReporter.wrapAndLog(result, ServiceOperation.RUNTIME_GET_RUNTIME);
            post(new Runnable() {
                @Override
                public final void run() {
                    callback.onRuntimesError(error);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetSubscriptionRuntimesSucceeded() {
            post(new Runnable() {
                @Override
                public final void run() {
                    // getSubscriptionRuntimes is inherited from RuntimeCallbackInterface. It is
                    // read inside the runnable, so the conversion happens on the main thread after
                    // success.
                    RuntimeInfo[] runtimes = RuntimeInfo.fromRuntimes(getSubscriptionRuntimes());
                    callback.onRuntimesLoaded(runtimes);
                    // Unregistering comes last, so the callback stays in the list until the
                    // listener has its runtimes.
                    unregister();
                }
            });
        }

    }

    // endregion

}
