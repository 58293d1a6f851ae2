/*
 * Connects the application to the user session service and publishes that service through
 * SessionProvider. BaseApplication.bindSession queues a CompletionCallback in pendingListeners and
 * binds with connection. On connect, the service's cookie sources are loaded off the main thread,
 * then the provider is swapped in and each queued callback runs once. Disconnecting or unbinding
 * puts an EmptySessionServiceBinder back, so SessionProvider always holds a provider between
 * sessions.
 */
package app.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;

import app.cookie.CompletionCallback;
import app.cookie.CookieSource;
import app.util.DeviceUtils;

import com.alvavia.mint.application.usersessionservice.EmptySessionServiceBinder;
import com.alvavia.mint.application.usersessionservice.SessionServiceBinder;
import com.alvavia.mint.application.usersessionservice.SessionServices;
import com.alvavia.mint.application.usersessionservice.UserSessionService;

import java.util.ArrayList;
import java.util.List;

public final class SessionBinder {

    /**
     * Callbacks queued by bindSession. They are run and cleared only after a connect, so a
     * disconnect leaves them waiting for the next one.
     */
    final List<CompletionCallback> pendingListeners;
    final ServiceConnection connection;

    public SessionBinder() {
        pendingListeners = new ArrayList<CompletionCallback>();
        connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
                final SessionServiceBinder binder = (SessionServiceBinder) serviceBinder;
                new AsyncTask<Void, Void, Object>() {
                    @Override
                    protected final Object doInBackground(Void... p1) {
                        CookieSource cookies;
                        // The service may already be gone by the time this runs; then no cookies
                        // are loaded, but the binder is still published.
                        UserSessionService service = binder.serviceRef.get();

                        if (service != null) {
                            for (Object obj : UserSessionService.collectFieldsOfType(service, CookieSource.class)) {
                                cookies = (CookieSource) obj;
                                if (cookies != null)
                                    cookies.load();
                            }
                        }
                        return binder;
                    }

                    @Override
                    protected final void onPostExecute(Object result) {
                        // This runs on the main thread after the cookie loads, so listeners see
                        // the new provider only once its cookies are in place.
                        SessionProvider.setProvider((SessionServices) result);
                        for (CompletionCallback listener : pendingListeners)
                            listener.onComplete();
                        pendingListeners.clear();
                    }
                }.execute();
            }

            @Override
            public final void onServiceDisconnected(ComponentName p1) {
                SessionProvider.setProvider(new EmptySessionServiceBinder());
            }
        };
    }

    public final void unbind(Context context) {
        if (!DeviceUtils.isServiceRunning(context, UserSessionService.class))
            return;

        // The provider is reset before unbinding, so callers stop reaching the old session even if
        // unbindService throws.
        SessionProvider.setProvider(new EmptySessionServiceBinder());
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // This connection is not registered; there is nothing to unbind.
        }
    }
}
