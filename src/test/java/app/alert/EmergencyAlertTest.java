package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.main.MainScreen;

import com.alvavia.android.flowpanama.ClientActivityEmergencyAlert;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The emergency alert: while the main screen shows, it listens for the service's pushed alerts
 * (the stand-in pushes its flash-flood warning 5 s after the first listener) and opens the alert
 * screen full size for an alert to be broadcast at once.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAlertTest {

    private MainScreen screen;
    private ActivityController<ClientActivityEmergencyAlert> alert;

    @After
    public void signOut() {
        if (alert != null && !alert.get().isDestroyed()) {
            alert.pause().stop().destroy();
        }
        if (screen != null) {
            screen.close();
        }
        MainScreen.signOut();
    }

    private ActivityController<ClientActivityEmergencyAlert> openPushedAlert() {
        screen = MainScreen.open();
        screen.idle(5000);
        Intent started = screen.nextStartedActivity();
        assertNotNull("no alert screen", started);
        assertEquals(ClientActivityEmergencyAlert.class.getName(), started.getComponent().getClassName());
        alert = Robolectric.buildActivity(ClientActivityEmergencyAlert.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return alert;
    }

    @Test
    public void pushedAlertOpensTheAlertScreenUntilClosed() {
        ActivityController<ClientActivityEmergencyAlert> alert = openPushedAlert();
        List<String> texts = MainScreen.texts(alert.get());
        assertTrue(texts.toString(), texts.containsAll(List.of(
                "Flash flood warning for the river valley until 8 PM",
                "Heavy rain has caused the river to rise quickly. Low roads near the river are flooding.",
                "Close")));

        alert.get().findViewById(com.alvavia.android.flowpanama.R.id.EASClose).performClick();
        assertTrue(alert.get().isFinishing());
    }

    @Test
    public void alertScreenClosesItselfWhenItsTimeRunsOut() {
        ActivityController<ClientActivityEmergencyAlert> alert = openPushedAlert();
        // 60 s a page when the service sets no other time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(alert.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(alert.get().isFinishing());
    }

    @Test
    public void mainScreenInTheBackgroundNoLongerListens() {
        screen = MainScreen.open();
        screen.controller.pause();
        screen.idle(6000);
        assertNull(screen.nextStartedActivity());
        screen.controller.resume();
    }
}
