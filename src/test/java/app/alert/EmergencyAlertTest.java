/*
 * Drives the emergency alert screen through the main screen. Each alert test opens the main
 * screen, runs the main looper past the push delay, takes the intent the main screen started and
 * builds the alert activity from it itself, then checks the texts, the close button, the attention
 * signal, the timeout, or that a paused main screen starts nothing. The screen and alert fields
 * carry what a test opened to the teardown, which closes them in reverse order of opening and
 * signs out last.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;

import app.main.MainScreen;

import com.alvavia.android.flowpanama.ClientActivityEmergencyAlert;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ActivityController;

/**
 * The emergency alert: while the main screen shows, it listens for the service's pushed alerts
 * (the stand-in pushes its flash-flood warning 5 s after the first listener) and opens the alert
 * screen full size for an alert to be broadcast at once.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAlertTest {

    /**
     * Set by openPushedAlert or directly by a test; it stays null when a test fails before
     * opening, hence the teardown's null check.
     */
    private MainScreen screen;
    /**
     * The controller built from the started intent, kept so the teardown can walk its lifecycle
     * down.
     */
    private ActivityController<ClientActivityEmergencyAlert> alert;

    /**
     * Runs after every test, passed or failed, so a half-opened alert or main screen does not leak
     * into the next test.
     */
    @After
    public void signOut() {
        // The lifecycle is only walked down when the activity was built and is not destroyed yet;
        // a test that closed it with its button has only made it finishing.
        if (alert != null && !alert.get().isDestroyed()) {
            alert.pause().stop().destroy();
        }
        if (screen != null) {
            screen.close();
        }
        // Runs whether or not a screen was opened, so the signed-in state never carries over.
        MainScreen.signOut();
    }

    /**
     * Robolectric records started activities instead of launching them, so the alert is built from
     * the intent the main screen started; setup() takes it through create, start and resume.
     */
    private ActivityController<ClientActivityEmergencyAlert> openPushedAlert() {
        screen = MainScreen.open();
        // Five seconds of main-looper time covers the push delay, so the alert has arrived and its
        // screen has been started.
        screen.idle(5000);
        Intent started = screen.nextStartedActivity();
        assertNotNull("no alert screen", started);
        assertEquals(ClientActivityEmergencyAlert.class.getName(), started.getComponent().getClassName());
        alert = Robolectric.buildActivity(ClientActivityEmergencyAlert.class, started).setup();
        // Lets work the alert screen posted during setup run before a test reads texts or players.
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

        // The close button must finish the alert screen; isFinishing is checked because finish()
        // does not destroy the activity until the lifecycle is driven further.
        alert.get().findViewById(com.alvavia.android.flowpanama.R.id.EASClose).performClick();
        assertTrue(alert.get().isFinishing());
    }

    @Test
    public void alertWhoseDescriptionIsOneLongLinkShowsTheWholeLink() {
        // A description that is a single link of over 720 characters showed on the alert screen
        // without its first 721 characters.
        StringBuilder link = new StringBuilder("https://weather.example.gov/warnings/flash-flood?zones=");
        // The prefix is 55 characters and each zone adds 7 ("RVZ001,"), so the loop stops after
        // 101 zones at 762 characters, the first length not below 760.
        for (int zone = 1; link.length() < 760; zone++) {
            link.append(String.format("RVZ%03d,", zone));
        }
        // The seed's first emergency alert is changed before the main screen opens, so the alert
        // pushed afterwards carries the long description.
        JsonObject alertData = Service.seed().getAsJsonObject("alerts").getAsJsonArray("emergency").get(0).getAsJsonObject();
        alertData.getAsJsonArray("infos").get(0).getAsJsonObject().addProperty("description", link.toString());

        ActivityController<ClientActivityEmergencyAlert> alert = openPushedAlert();
        List<String> texts = MainScreen.texts(alert.get());
        // The whole link must be one of the screen's texts, not a shortened part of it.
        assertTrue(texts.toString(), texts.contains(link.toString()));
    }

    @Test
    public void alertScreenPlaysTheAttentionSignal() throws Exception {
        // The signal is packed inside the app, so the player must start reading at the signal's
        // own start; a descriptor source is named here by the offset it is read from.
        DataSource.setFileDescriptorTransform((fd, offset) -> "descriptor read from " + offset);
        // The asset's descriptor is opened only to learn where the signal starts inside the packed
        // file; try-with-resources closes it again.
        long signalStart;
        try (AssetFileDescriptor signal = RuntimeEnvironment.getApplication().getAssets()
                .openFd("Canadian_Alerting_Attention_Signal_8sec.mp3")) {
            signalStart = signal.getStartOffset();
        }
        // The key the transform produces only when the player is given the signal's own start
        // offset, so a player reading from offset 0 would not match it.
        DataSource signalSource = DataSource.toDataSource("descriptor read from " + signalStart);
        // Registers an 8000 ms duration with no preparation delay for that source.
        ShadowMediaPlayer.addMediaInfo(signalSource, new ShadowMediaPlayer.MediaInfo(8000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the alert screen creates, since the test has no other handle
        // on them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        openPushedAlert();
        boolean signalPlaying = false;
        for (MediaPlayer player : players) {
            // Any one player suffices: the loop ORs across all created players whether one holds
            // the signal's source and is playing.
            signalPlaying |= signalSource.equals(shadowOf(player).getDataSource()) && player.isPlaying();
        }
        assertTrue("the attention signal is not playing", signalPlaying);
    }

    @Test
    public void alertScreenClosesItselfWhenItsTimeRunsOut() {
        ActivityController<ClientActivityEmergencyAlert> alert = openPushedAlert();
        // 60 s a page when the service sets no other time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(alert.get().isFinishing());
        // Another 10 s brings it to 65.5 s, past the page time, so the screen must have finished
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(alert.get().isFinishing());
    }

    @Test
    public void mainScreenInTheBackgroundNoLongerListens() {
        screen = MainScreen.open();
        screen.controller.pause();
        // Six seconds passes the push delay, so a paused main screen that still listened would
        // have started the alert screen by now.
        screen.idle(6000);
        assertNull(screen.nextStartedActivity());
        // Resumed again before the teardown closes the screen.
        screen.controller.resume();
    }
}
