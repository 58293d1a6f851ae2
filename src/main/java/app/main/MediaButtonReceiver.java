/*
 * Turns media button broadcasts into a MediaButtonEvent on the application's event bus. Only
 * key-down presses get through, so one press publishes one event rather than one for the down and
 * one for the up.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.MintApplication;
import app.config.Event2;

public abstract class MediaButtonReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (!Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            // unneeded action
            return;
        }

        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        if (keyEvent == null) {
            // only media events supported
            return;
        }

        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            // only interested for key down events
            return;
        }

        MediaButtonEvent event = new MediaButtonEvent();

        // dispatch the event for any interested listener
        MintApplication mintApp = (MintApplication) context.getApplicationContext();

        mintApp.eventBus.publish(event);

        // In an ordered broadcast this stops lower-priority receivers from also handling the
        // button.
        abortBroadcast();
    }

    /**
     * Carries no data; its type alone is the whole message.
     */
    public static final class MediaButtonEvent extends Event2 {}
}
