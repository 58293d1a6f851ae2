package app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.MintApplication;

import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.listener.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A media button of a headset or a remote: the phone broadcasts it to the receiver the manifest
 * names, which publishes one event per press on the app's event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonReceiverTest {

    /** Listens on the app's event bus, as the player would. */
    public static final class Listener {
        final List<MediaButtonReceiver.MediaButtonEvent> events = new ArrayList<>();

        @Handler
        public void pressed(MediaButtonReceiver.MediaButtonEvent event) {
            events.add(event);
        }
    }

    private static void broadcast(MintApplication app, Intent intent) {
        app.sendOrderedBroadcast(intent, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent button(int action) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
    }

    @Test
    public void mediaButtonPressIsPublishedOnce() {
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        Listener listener = new Listener();
        app.eventBus.subscribe(listener);

        broadcast(app, button(KeyEvent.ACTION_DOWN));
        broadcast(app, button(KeyEvent.ACTION_UP));
        assertEquals("the press, not its release", 1, listener.events.size());

        broadcast(app, new Intent(Intent.ACTION_MEDIA_BUTTON));
        assertEquals("a broadcast without a key", 1, listener.events.size());
        app.eventBus.unsubscribe(listener);
    }
}
