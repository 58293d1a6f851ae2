/*
 * Tests full-screen channel playback by driving the TV guide to the programme now on a restart
 * channel and tapping "Watch now". That tap shows a timeshift choice; "Live" or "Restart" starts
 * `ClientMediaPlayerActivity`, and the test checks the extras of that intent. Robolectric then
 * builds the activity from the same intent and steps it through its lifecycle. A window with
 * `FLAG_KEEP_SCREEN_ON` set counts as playing. `openNowOnNews24` must run first, since it sets
 * `main`, which `watchNow` and `player` read, and `@After` signs out after each test.
 */
package app.player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import app.MintApplication;
import app.playback.MediaInfo2;

import com.alvavia.android.flowpanama.ClientMediaPlayerActivity;
import com.alvavia.android.flowpanama.R;

import epg.grid.EpgGridFragment;

import java.time.Duration;

import mintstub.ContentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tv.Viewer;

/** A channel played full screen, paused, resumed and closed; the restart choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class MediaPlayerActivityTest {

    @After
    public void signOut() {
        Viewer.signOut();
    }

    /**
     * Null until `openNowOnNews24` sets it; the helpers below read this field rather than taking
     * the activity as a parameter.
     */
    private FragmentActivity main;

    /** Details of what is on now on News 24 (a restart channel), then "Watch now". */
    private Dialog watchNow() {
        Viewer.tap(main.getWindow().getDecorView(), main.getString(R.string.content_details_label_watch_now));
        // The dialog can appear after the tap returns, so the helper waits until the latest dialog
        // both exists and is showing before it reads it.
        Viewer.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(Viewer.texts(choice.getWindow().getDecorView()).contains(main.getString(R.string.playback_dialog_title_select_timeshift)));
        return choice;
    }

    private void openNowOnNews24(FragmentActivity main) {
        // The service asks about restarting only once a programme has run a minute; News 24's
        // programme starts on the hour: early in the hour, the service's clock is moved on.
        long intoHour = System.currentTimeMillis() % (60 * 60 * 1000L);
        // `intoHour` is the time already passed in the current hour, and the clock is moved to 75
        // s into the hour, a 15 s margin past the one-minute rule. For example, 30,000 ms into the
        // hour, the service passes 45,000 ms. At 75,000 ms or later, nothing is moved.
        if (intoHour < 75000) {
            ContentService.get().pass(Duration.ofMillis(75000 - intoHour));
        }
        this.main = main;
        Viewer.drawer(main, "TV");
        EpgGridFragment guide = Viewer.fragment(main, EpgGridFragment.class);
        // The guide fills in after it opens, so the test waits for the programme's text before it
        // taps it.
        Viewer.until(() -> Viewer.text(guide.getView(), "Morning Report") != null);
        Viewer.tap(Viewer.text(guide.getView(), "Morning Report"));
        Viewer.until(() -> Viewer.text(main.getWindow().getDecorView(), main.getString(R.string.content_details_label_watch_now)) != null);
    }

    private Intent player() {
        // The one-element array lets the lambda store the intent, because a captured local must be
        // effectively final. The intent is kept here because `getNextStartedActivity` hands out
        // each started intent only once.
        Intent[] started = new Intent[1];
        Viewer.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(ClientMediaPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static boolean playing(ActivityController<ClientMediaPlayerActivity> player) {
        // The masked result is nonzero only when the keep-screen-on bit is set on the player's
        // window.
        return (player.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void liveChannelPlaysFullScreenPausesResumesAndCloses() throws Exception {
        openNowOnNews24(Viewer.startAndSignIn());
        Dialog choice = watchNow();
        Viewer.tap(choice.getWindow().getDecorView(), main.getString(R.string.button_live));
        Intent intent = player();
        assertEquals("https://media.tv.example.com/live/nws/index.m3u8", intent.getStringExtra("MediaURL"));
        // The default of -1 makes a missing extra fail the check, instead of passing as 0.
        assertEquals(0L, intent.getLongExtra("MediaOffsetMillis", -1));

        // `setup()` takes the activity through create, start and resume, so it plays as if the
        // user had opened it.
        ActivityController<ClientMediaPlayerActivity> player = Robolectric.buildActivity(ClientMediaPlayerActivity.class, intent).setup();
        Viewer.pass(2000);
        assertTrue("playing", playing(player));
        // Once the stream plays, the programme's panel gives way to the picture.
        assertEquals(View.GONE, player.get().findViewById(R.id.MediaDetailsPanel).getVisibility());

        player.pause();
        Viewer.pass(500);
        assertTrue("paused", !playing(player));
        player.resume();
        Viewer.pass(500);
        assertTrue("playing again", playing(player));

        // Closing frees the session: the next "Watch now" asks again instead of being refused.
        player.pause().stop().destroy();
        Viewer.settle();
        // If closing the player had not released the session, this second tap would not bring back
        // the choice dialog.
        Dialog again = watchNow();
        assertTrue(again.isShowing());
        // Backing out of the question ends that request too.
        again.cancel();
        Viewer.settle();
    }

    @Test
    public void leavingBeforeTheStreamLoadsClosesTheSession() throws Exception {
        openNowOnNews24(Viewer.startAndSignIn());
        Viewer.tap(watchNow().getWindow().getDecorView(), main.getString(R.string.button_live));
        Intent intent = player();
        // Left while the stream is still being prepared.
        Robolectric.buildActivity(ClientMediaPlayerActivity.class, intent).create().start().resume().pause().stop().destroy();
        Viewer.settle();
        // A count of zero shows that the session opened for "Live" was closed, even though the
        // stream never finished loading.
        assertEquals(0, ContentService.get().playback.openCount());
    }

    @Test
    public void restartingPlaysTheProgrammeFromItsStart() {
        Viewer.signIn();
        openNowOnNews24(Viewer.main());
        Dialog choice = watchNow();
        Viewer.tap(choice.getWindow().getDecorView(), main.getString(R.string.button_restart));
        Intent intent = player();
        long offset = intent.getLongExtra("MediaOffsetMillis", -1);
        // As far back as the programme began.
        MediaInfo2 programme = intent.getParcelableExtra("MediaDescription");
        // `now()` is multiplied by 1000 so it compares in milliseconds with the programme's start.
        // Example: a programme that began 30 minutes ago gives 1,800,000, and the offset passes if
        // it is positive and within 5,000 of that value.
        long sinceStart = ContentService.get().now() * 1000 - programme.getStartMillis();
        assertTrue("offset " + offset + " since start " + sinceStart, offset > 0 && Math.abs(offset - sinceStart) < 5000);

        ActivityController<ClientMediaPlayerActivity> player = Robolectric.buildActivity(ClientMediaPlayerActivity.class, intent).setup();
        Viewer.pass(1000);
        // Tears the player down, and `settle()` then lets the close finish before `@After` signs
        // out.
        player.pause().stop().destroy();
        Viewer.settle();
    }
}
