/*
 * Keeps a cached flag for whether the device has an active network and tells registered listeners
 * when it is re-read. onAttach stores the context, takes a first reading and registers an
 * ActionReceiver for the connectivity broadcast; onDetach unregisters that receiver and drops the
 * listeners, receiver and context. isConnected and notifyConnectivityChanged both fetch
 * ConnectivityManager through the stored context, so they must run between onAttach and onDetach.
 * notifyConnectivityChanged refreshes the flag and passes 1 or 2 to every listener.
 */
package app.assets;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network.Tracker;
import app.receiver.ActionReceiver;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConnectivityWatcher extends ServiceModule implements Tracker {
    /**
     * Eager singleton: the instance exists before onAttach, so its context stays null until
     * onAttach runs.
     */
    private static ConnectivityWatcher INSTANCE = new ConnectivityWatcher();

    private Context context;
    private ActionReceiver receiver;
    /**
     * Written by onAttach and by each notifyConnectivityChanged call.
     */
    private boolean connected = false;
    /**
     * Copy-on-write lets listeners be added or removed while notifyConnectivityChanged iterates. Adding the
     * same listener twice has no effect.
     */
    private final Set<TrackerListener> listeners = new CopyOnWriteArraySet<>();

    private ConnectivityWatcher() { }

    public static ConnectivityWatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        // context must be assigned first, because isConnected reads the system service from it.
        connected = isConnected();
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(receiver, filter);
    }

    @Override
    public final void addTrackerListener(TrackerListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onDetach() {
        // Needs the receiver registered by onAttach. A second onDetach, or one before onAttach,
        // dereferences a null context.
        context.unregisterReceiver(receiver);
        listeners.clear();
        receiver = null;
        context = null;
    }

    @Override
    public final void removeTrackerListener(TrackerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network gives null and so false. A network still connecting already
        // counts as connected.
        return (info != null && info.isConnectedOrConnecting());
    }

    @Override
    public final void notifyConnectivityChanged() {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        connected = (info != null && info.isConnectedOrConnecting());
        // 1 when connected, 2 when disconnected
        int event = connected ? 1 : 2;
        // Each listener gets the same event code, and the loop sees the set as it was when
        // iteration began.
        for (TrackerListener trackerListener : listeners) {
            trackerListener.onConnectivityChanged(event);
        }
    }
}
