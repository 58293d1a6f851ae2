package ui.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.assets.MediaPlaybackManager;
import app.main.MainScreen;
import app.model2.TypedContentRef;

import com.alvavia.android.flowpanama.ClientMediaPlayerActivity;
import com.alvavia.android.flowpanama.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The set-top-box remote (drawer entry Remote control) against the stand-in's living-room box,
 * which plays the on-demand asset "Paper Hearts" when the test starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlFragmentTest {

    private MainScreen screen;

    @After
    public void signOut() {
        if (screen != null) {
            screen.close();
        }
        MainScreen.signOut();
    }

    /** Presses a key of the remote; what the box plays is asked again 2 s after a state-changing key. */
    private void press(int buttonId) {
        screen.tap(screen.activity.findViewById(buttonId));
        screen.idle(2500);
    }

    @Test
    public void remoteShowsWhatTheBoxPlaysSwitchesItAndFollowsMe() {
        screen = MainScreen.open().drawer("Remote control");
        assertTrue(screen.texts().containsAll(List.of("Living room box", "Paper Hearts")));

        press(R.id.Power);
        assertFalse("in standby", screen.texts().contains("Paper Hearts"));
        assertTrue(screen.texts().contains("Unknown"));
        assertFalse(screen.activity.findViewById(R.id.FollowMe).isEnabled());
        press(R.id.Power);
        assertTrue(screen.texts().contains("Paper Hearts"));

        // Follow me: this phone takes over what the box plays, from the bookmark or the start.
        screen.tap("Follow me");
        assertTrue(screen.texts().toString(), screen.texts().contains("Continue watching?"));
        screen.tap("OK");
        Intent started = screen.nextStartedActivity();
        assertNotNull(started);
        assertEquals(ClientMediaPlayerActivity.class.getName(), started.getComponent().getClassName());

        // The player (not run here) closes the playback session when it closes.
        TypedContentRef playing = started.getParcelableExtra("MediaIdentity");
        assertEquals(5003L, playing.id);
        MediaPlaybackManager.getInstance().closePlayback(playing, 0L);
        screen.settle();
    }
}
