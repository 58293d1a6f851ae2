package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.assets.ConnectivityWatcher;

public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast delivered here notifies a connectivity change; the intent's action and
        // extras are not read.
        ConnectivityWatcher.getInstance().notifyConnectivityChanged();
    }
}
