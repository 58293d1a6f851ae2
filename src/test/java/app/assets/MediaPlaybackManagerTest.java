/*
 * Exercises MediaPlaybackManager from a signed-in main activity: a test asks the manager to play
 * an asset with dialogs bound to that activity, answer finds the bookmark question by its title,
 * taps a button and waits for the player intent, and close hands that intent's content and offset
 * back to the manager. The main field is shared with answer, so each test sets it before the first
 * request.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import app.MintApplication;
import app.analytics.ChangeReason;
import app.model2.TypedContentRef;
import app.player.ui.PlaybackDialogs;

import com.alvavia.android.flowpanama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.Viewer;

/** The rules of playback sessions: the bookmark question and one session at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class MediaPlaybackManagerTest {

    /** Paper Hearts, free to watch, left 21 minutes in. */
    private static final long BOOKMARKED = 5003;

    /**
     * Set by each test right after signing in; answer reads its strings and its started
     * activities.
     */
    private FragmentActivity main;

    @After
    public void signOut() {
        Viewer.signOut();
    }

    /**
     * The single-element arrays let the polling lambdas hand back what they found, since a lambda
     * can only capture effectively final locals.
     */
    private Intent answer(String button) {
        String title = main.getString(R.string.playback_dialog_title_bookmark_continue);
        Dialog[] shown = new Dialog[1];
        Viewer.until(() -> (shown[0] = showing(title)) != null);
        Dialog question = shown[0];
        assertNotNull("asked " + title, question);
        Viewer.tap(question.getWindow().getDecorView(), button);
        Intent[] started = new Intent[1];
        // Waits for the player activity that the chosen answer starts, and returns its intent for
        // the offset checks.
        Viewer.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    /**
     * Returns the first dialog still showing whose texts include the title, or null; the isShowing
     * check skips dialogs listed as shown that have since been dismissed.
     */
    private static Dialog showing(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Viewer.texts(dialog.getWindow().getDecorView()).contains(title)) {
                return dialog;
            }
        }
        return null;
    }

    /** Closes the session where it started (the position is kept as the bookmark). */
    private void close(Intent player) {
        // The intent's MediaIdentity and MediaOffsetMillis are passed back, with 0 when the offset
        // extra is missing.
        MediaPlaybackManager.getInstance().closePlayback((TypedContentRef) player.getParcelableExtra("MediaIdentity"),
                player.getLongExtra("MediaOffsetMillis", 0));
        Viewer.settle();
    }

    @Test
    public void aBookmarkedTitleResumesWhereItWasLeftOrStartsOver() {
        Viewer.signIn();
        main = Viewer.main();
        MediaPlaybackManager playback = MediaPlaybackManager.getInstance();

        playback.playAssetById(BOOKMARKED, ChangeReason.UNKNOWN, new PlaybackDialogs(main));
        Intent resumed = answer(main.getString(R.string.button_ok));
        // OK resumes at the bookmark: 21 × 60 × 1000 = 1,260,000 ms; the -1 default would show a
        // missing extra.
        assertEquals(21 * 60 * 1000L, resumed.getLongExtra("MediaOffsetMillis", -1));
        close(resumed);

        // Closed where it resumed: the same question again.
        playback.playAssetById(BOOKMARKED, ChangeReason.UNKNOWN, new PlaybackDialogs(main));
        // No starts from the beginning, offset 0.
        Intent fromStart = answer(main.getString(R.string.button_no));
        assertEquals(0L, fromStart.getLongExtra("MediaOffsetMillis", -1));
        close(fromStart);
    }

    @Test
    public void aSecondPlaybackIsRefusedWhileOneIsOpen() {
        Viewer.signIn();
        main = Viewer.main();
        MediaPlaybackManager playback = MediaPlaybackManager.getInstance();
        // The first session is opened with OK and left open.
        playback.playAssetById(BOOKMARKED, ChangeReason.UNKNOWN, new PlaybackDialogs(main));
        Intent open = answer(main.getString(R.string.button_ok));

        playback.playAssetById(5005, ChangeReason.UNKNOWN, new PlaybackDialogs(main));
        Viewer.settle();
        // While a session is open the second request only shows the common preparing error, and no
        // player activity is started.
        assertEquals(main.getString(R.string.playback_preparing_error_message_common), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Closes the first session so it does not stay open past the test.
        close(open);
    }
}
