/*
 * Registers listeners with the BMS framework for named notification methods and turns
 * emergency-alert notifications into AlertNotification objects whose resources are downloaded
 * locally. Each owner gets one Subscription2, which holds a single framework callback and the
 * method names registered through it. addMethodSubscriber creates that subscription lazily from a
 * SubscriptionFactory, and unsubscribe removes names and drops the subscription once it is empty.
 * subscribeToAlerts builds an AlertCallback bound to the attached context, while subscribe builds
 * a plain BmsCallback. Callbacks receive messages from the framework and post the results to their
 * listener through a Handler tied to the subscribing thread.
 */
package app.assets;

import android.content.Context;
import android.os.Handler;

import com.alvavia.mint.console.framework.bms.BmsCallbackInterface;
import com.alvavia.mint.console.framework.bms.MintBMS;
import com.alvavia.mint.console.framework.bms.NotificationMessage;
import com.alvavia.mint.console.framework.bms.eas.Alert;
import com.alvavia.mint.console.framework.bms.eas.AlertInfo;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoVector;
import com.alvavia.mint.console.framework.bms.eas.AlertResource;
import com.alvavia.mint.console.framework.bms.eas.AlertResourceVector;
import com.alvavia.mint.console.framework.bms.eas.AlertValidationCode;
import com.alvavia.mint.console.framework.bms.eas.AlertValidationResult;
import com.alvavia.mint.console.framework.bms.eas.EmergencyAlertNotification;
import com.alvavia.mint.console.framework.bms.eas.ResourceDownloadCode;
import com.alvavia.mint.console.framework.bms.eas.ResourceDownloadResult;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import alert.AlertInfo2;
import alert.AlertMessage;
import alert.AlertNotification;
import alert.MsgType;
import alert.Resource;
import alert.Scope2;
import alert.Status2;

import app.logging.AppLog;
import app.model.ResultSummary;
import app.network.Accounts;

import bms.notification.BmsNotificationItem;
import bms.notification.NotificationFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscribes listeners to BMS notification methods, including emergency alerts.
 */

public final class EmergencyAlertSubscriber extends ServiceModule
    implements Accounts {
    /**
     * Created eagerly; all subscriptions live in this one instance.
     */
    private static EmergencyAlertSubscriber instance = new EmergencyAlertSubscriber();
    /**
     * Set by onAttach; alert subscriptions capture it when created, so onAttach must run before
     * subscribeToAlerts.
     */
    private       Context                    context;

    /**
     * Subscriptions keyed by the listener that owns them.
     */
    private final Map<Object, Subscription2> subscriptions = new HashMap<>();

    /**
     * Shared by subscribe and subscribeToAlerts. If the owner already has a subscription, its
     * existing callback is reused and the factory is ignored, so the first registration for an
     * owner fixes its callback type. For example, a new owner asking for method "x" gets a fresh
     * subscription, the framework call is made, and on success "x" is recorded. If that call
     * fails, the empty subscription is removed again. Asking again for "x" returns
     * MethodSubscriberAlreadyExists without contacting the framework.
     */
    private ResultSummary addMethodSubscriber(final String methodName,
                                              final Object owner,
            final SubscriptionFactory method) {
        Subscription2 subscription = this.subscriptions.get(owner);

        if (subscription == null) {
            subscription = method.create();
            this.subscriptions.put(owner, subscription);
        }


        // Reject a second registration of the same method.
        if (subscription.hasMethod(methodName))
            return new ResultSummary(ResultCode.MethodSubscriberAlreadyExists);

        // The same callback object is registered for every method of this owner, so the framework
        // sends all of that owner's methods to one callback.
        Result     result  = MintBMS.addMethodSubscriber(methodName, subscription.callback);
        ResultCode rc      = result.getResultCode();
        ResultSummary summary = new ResultSummary(rc);
        if (summary.isSuccess()) {
            // The method is recorded only after the framework accepted it, so methods mirrors what
            // is actually registered.
            subscription.methods.add(methodName);
            return summary;
        }

        // Drop the subscription if it holds no methods.
        if (subscription.isEmpty())
            this.subscriptions.remove(owner);

        /** We didn't add, so we send back the bad news. */
        return summary;
    }

    /**
     * Returns the single eagerly created instance.
     */
    public static EmergencyAlertSubscriber getInstance() {
        return instance;
    }

    @Override
    public final ResultSummary subscribeToAlerts(final AccountVerifier verifier) {
        // The verifier is both owner and listener, so the same verifier is later passed to
        // unsubscribe.
        SubscriptionFactory method = new ContextAlertFactory(this.context, verifier);
        // Uses the fixed emergency-alert method name, which is the only name AlertCallback
        // processes.
        return this.addMethodSubscriber("com.ericsson.zodiac.eas.alert", verifier, method);
    }

    @Override
    public final ResultSummary subscribe(final String methodName,
                                          final SyncListener listener) {
        // A generic subscription whose callback forwards any recognized BMS notification for the
        // named method to the listener.
        return this.addMethodSubscriber(methodName,
                listener, new CallbackFactory(listener));
    }

    @Override
    protected final void onAttach(final Context context) {
        // Must happen before subscribeToAlerts, because the alert factory copies this value when
        // it is built.
        this.context = context;
    }

    @Override
    public final ResultSummary unsubscribe(final String methodName,
                                           final SyncListener listener) {
        // Looks the subscription up by listener identity as a map key, so the same listener object
        // used to subscribe must be passed here.
        final Subscription2 subscription = this.subscriptions.get(listener);

        // A missing subscription or an unregistered name is reported without calling the
        // framework.
        if (subscription == null || !subscription.hasMethod(methodName))
            return new ResultSummary(ResultCode.MethodSubscriberNotFound);

        // Removes only this method from the owner's shared callback; the owner's other methods
        // remain registered.
        final Result     result  = MintBMS.removeMethodSubscriber(methodName,
                subscription.callback);
        final ResultCode rc      = result.getResultCode();
        final ResultSummary summary = new ResultSummary(rc);
        if (summary.isSuccess()) {
            // On a framework failure the name stays recorded, so a later unsubscribe can try
            // again.
            subscription.methods.remove(methodName);
            if (subscription.isEmpty())
                this.subscriptions.remove(listener);

        }
        return summary;
    }

    /**
     * Detaching leaves the stored context and every subscription in place.
     */
    @Override
    protected final void onDetach() {
    }

    /**
     * KEEP IN MIND THIS IS PRIVATE AND FINAL.
     */
    private static final class Subscription2 {
        /**
         * One framework callback per owner, shared by all of that owner's methods.
         */
        final BmsCallbackInterface callback;
        /**
         * Method names currently registered through callback; addMethodSubscriber's check keeps
         * each name in the list at most once.
         */
        final List<String>         methods = new ArrayList<>();

        private Subscription2(final BmsCallbackInterface callback) {
            this.callback = callback;
        }

        /**
         * An empty subscription is removed from the map by both the add and the remove paths.
         */
        final public boolean isEmpty() {
            return (this.methods.size() == 0);
        }

        /**
         * Uses exact string equality on the method name.
         */
        public final boolean hasMethod(final String token) {
            return this.methods.contains(token);
        }
    }

    /**
     * Creates subscriptions whose callback handles emergency alerts.
     */
    private static final class ContextAlertFactory extends CallbackFactory {
        /**
         * Context captured when subscribeToAlerts runs, later handed to AlertCallback for its
         * cache directory.
         */
        private final Context context;

        public ContextAlertFactory(final Context context,
                                   final AccountVerifier sync) {
            super(sync);
            this.context = context;
        }

        @Override
        public final Subscription2 create() {
            // The cast holds because this factory's constructor only accepts an AccountVerifier.
            return new Subscription2(new AlertCallback(this.context,
                    (AccountVerifier) this.callbackSource));
        }
    }

    /**
     * Creates subscriptions whose callback forwards generic BMS notifications.
     */
    private static class CallbackFactory implements SubscriptionFactory {
        /**
         * Both the listener the callback reports to and, for alerts, the verifier that judges
         * relevance.
         */
        final SyncListener callbackSource;

        public CallbackFactory(final SyncListener sync) {
            this.callbackSource = sync;
        }

        @Override
        public Subscription2 create() {
            // Each call builds a new callback, and with it a Handler on the current thread.
            return new Subscription2(new BmsCallback(this.callbackSource));
        }
    }

    /**
     * Lets addMethodSubscriber create the per-owner subscription only when none exists.
     */
    private interface SubscriptionFactory {
        Subscription2 create();
    }

    /**
     * Fetches and validates emergency alerts, downloads their resources into the cache
     * directory and hands the result to the verifier.
     */
    private static final class AlertCallback extends BmsCallback {
        /**
         * Used only to find the cache directory that downloads are written to.
         */
        private final Context context;

        public AlertCallback(final Context context,
                             final AccountVerifier callback) {
            super(callback);
            this.context = context;
        }

        /**
         * Appends one AlertInfo2 built from info to builder and returns the next free serial
         * number. The serial runs across all infos of one alert, so resource names stay distinct.
         * For example, with token "A1", an info with two resources produces "A1-0" and "A1-1" and
         * returns 2, and the next info starts at "A1-2".
         */
        private static int addInfo(final AlertInfo info,
                                   final AlertMessage.Builder builder,
                                   final String token,
                                   final File storage,
                                   int serial,
                                   final AccountVerifier callback) {
            final AlertInfo2.Builder infoBuilder = new AlertInfo2.Builder(info);
            final AlertResourceVector list  = info.getResources();
            final int                 count = (int) list.size();
            for (int i = 0; i < count; i++) {
                final AlertResource   source   = list.get(i);
                // The post-increment means this resource uses the current serial and the next
                // resource gets one more.
                final String          name     = token + "-" + String.valueOf(serial++);
                final Resource.Builder resource = new Resource.Builder(name, storage, source);
                // Downloads only resources without a deref URI, and only when the verifier finds
                // the info relevant. The info passed to isRelevant holds just the resources added
                // so far in this loop.
                if (!source.hasDerefUri() && callback.isRelevant(infoBuilder.build())) {
                    final File file = new File(resource.getPath());
                    // Removes any file left from an earlier download of the same name so the new
                    // content replaces it.
                    if (file.exists())
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();

                    final ResourceDownloadResult download = source.downloadToFile(file.getAbsolutePath());
                    // On failure the code, HTTP status, reason and URI are logged, and the
                    // resource keeps no MIME type or local path.
                    if (download.getCode() != ResourceDownloadCode.ResourceDownloadSuccess) {
                        final int httpStatus = download.getHttpStatus();
                        final String httpReason = download.getHttpReason();
                        AppLog.error("Failed to download EAS resource:  " + download.getCode().toString() + ": HTTP Status " + httpStatus + ": " + httpReason + ":  URL " + source.getUri());
                    } else {
                        final String contentType = download.getContentType();
                        final String absolutePath = file.getAbsolutePath();
                        // Mime type and local path are filled in only after a successful download.
                        resource.mimeType = contentType;
                        resource.localPath = absolutePath;

                    }
                }

                // Missing values become empty strings, so a failed or skipped download still
                // yields a Resource with no local file.
                final String mimeType = resource.mimeType == null ? "" : resource.mimeType;
                final String localPath = resource.localPath == null ? "" : resource.localPath;
                final Resource item = new Resource(resource.name, resource.description, resource.uri,
                        resource.size, resource.digest, mimeType, localPath);
                infoBuilder.resources.add(item);
            }

            // The info is added even when some of its downloads failed.
            final AlertInfo2 item = infoBuilder.build();
            builder.infos.add(item);
            // The caller feeds this back in for the next info.
            return serial;
        }

        @Override
        public final void onNotificationMessageReceived(final NotificationMessage message) {
            // A null message is ignored before its method name is read.
            if (message == null)
                return;

            final String methodName = message.getMethod();
            if ("com.ericsson.zodiac.eas.alert".equals(methodName)) {
                final String                     json       = message.getJsonContent();
                final EmergencyAlertNotification notice     = new EmergencyAlertNotification(json);
                final Alert                      alert      = new Alert();
                // fetchAndValidate fills alert; the alert is used only when validation reports
                // AlertValidationSuccess.
                final AlertValidationResult      validation = notice.fetchAndValidate(alert);
                final Alert                      output     = validation.getCode() == AlertValidationCode.AlertValidationSuccess ? alert : null;
                if (output == null) {
                    final AlertValidationCode  vc         = validation.getCode();
                    int                        httpStatus = validation.getHttpStatus();
                    final java.lang.String     httpReason = validation.getHttpReason();
                    AppLog.error("Unable to download Emergency Alert Notification:  result " + vc.toString() + ", HTTP status " + httpStatus + ", HTTP reason " + httpReason);
                }

                // After logging, a failed validation ends processing, and the verifier is not
                // notified.
                if (output == null)
                    return;

                final AlertMessage.Builder builder       = new AlertMessage.Builder(output);
                // The listener is an AccountVerifier here because ContextAlertFactory is the only
                // factory that builds AlertCallback.
                final AccountVerifier      sync          = (AccountVerifier) this.listener;
                final AlertInfoVector      infoVector = output.getInfos();
                final int                  infoCount     = (int) infoVector.size();
                // Downloads run on the framework callback thread and write into the app cache
                // directory.
                final File                 cacheLocation = this.context.getCacheDir();
                String                     token         = output.getIdentifier();
                // An alert without an identifier falls back to the current time in milliseconds as
                // the resource-name prefix.
                if (token == null || token.length() == 0)
                    token = String.valueOf(System.currentTimeMillis());

                // Serial counter threaded through addInfo so resource names never restart between
                // infos.
                int j = 0;
                for (int i = 0; i < infoCount; i++) {
                    final AlertInfo infoItem = infoVector.get(i);
                    j = addInfo(infoItem, builder, token, cacheLocation, j, sync);
                }

                // Copies the header fields collected by the builder into an immutable
                // AlertMessage. The infos are turned into a map through AlertInfo2.toMap.
                final AlertInfo2[] infoArray = builder.infos.toArray(new AlertInfo2[builder.infos.size()]);
                final String             token2        = builder.identifier;
                final String             sender        = builder.sender;
                final String             dateSent      = builder.dateSent;
                final Status2            status        = builder.status;
                final MsgType            msgType       = builder.msgType;
                final String             source        = builder.source;
                final Scope2             scope         = builder.scope;
                final String             restriction   = builder.restriction;
                final String[]           codes         = builder.codes;
                final String             note          = builder.note;
                final HashMap<String, AlertInfo2> infos2        = AlertInfo2.toMap(infoArray);
                final AlertMessage                     message2      = new AlertMessage(token2, sender, dateSent, status, msgType, source, scope, restriction, codes, note, infos2);
                final AlertNotification                notificationItem = new AlertNotification(notice, message2);
                // Only delivery is posted; fetching, validation and downloads have already
                // finished on the callback thread.
                super.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        sync.onNotification(notificationItem);
                    }
                });
            } else {
                // Messages for any other method name are logged and dropped, so an alert callback
                // never forwards generic notifications.
                final String hack = "Unrecognized method name:  '" + methodName + "':  discarding";
                AppLog.warn(hack);
            }
        }
    }

    /**
     * Converts BMS notifications and forwards them to the listener through a handler.
     *
     * @see AlertCallback
     */
    private static class BmsCallback extends BmsCallbackInterface {

        /**
         * Delivers callbacks on the thread that created this callback.
         */
        private final Handler handler = new Handler();

        /**
         * Receives converted notifications; AlertCallback casts it to AccountVerifier.
         */
        final SyncListener listener;

        /**
         * Construction creates the handler, so it must happen on a thread with a Looper, namely
         * the thread calling subscribeToAlerts or subscribe.
         */
        private BmsCallback(final SyncListener listener) {
            // The handler field is initialised as part of this construction, on the caller's
            // thread.
            this.listener = listener;
        }

        @Override
        public void onNotificationMessageReceived(final NotificationMessage message) {
            // Messages that NotificationFactory cannot convert come back as null and are dropped
            // without telling the listener.
            final BmsNotificationItem item = NotificationFactory.create(message);
            if (item == null)
                return;
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    BmsCallback.this.listener.onNotification(item);
                }
            });
        }
    }
}
