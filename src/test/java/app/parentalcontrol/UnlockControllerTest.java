/*
 * Tests the parental lock on a programme rated above the profile's limit. Each test signs in as
 * the seeded child profile, opens the navigation fragment and searches for the programme. The
 * first test shows the result marked "Blocked", opens a PIN prompt on tap, rejects "0000" with a
 * toast and keeps the details closed, then accepts "1234", which opens the details, drops the
 * block marker and lets "Watch channel" start the player activity. The second test turns the
 * `checkParentalRestriction` feature off in the stub seed first; the tap then only shows the
 * blocked toast, with no PIN prompt and no details.
 */
package app.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.MintApplication;
import app.assets.MediaPlaybackManager;
import app.epg.ProgramItem;
import app.model2.TypedContentRef;
import app.vod.Household;

import com.alvavia.android.flowpanama.ClientMediaPlayerActivity;
import com.alvavia.android.flowpanama.R;

import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import vod.ui.VodNavigationFragment;

/**
 * A programme above the profile's rating limit opens only after the parental PIN. Sam's
 * profile allows up to TV-PG; "After Dark" is rated TV-MA.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class UnlockControllerTest {

    @After
    public void leaveTheApp() {
        // Runs after each test, even when an assertion failed, so the Household one test opened is
        // closed before the next test opens its own.
        Household.close();
    }

    private static Household afterDarkFoundBySam() {
        Household screen = Household.open("sam.rivera", "1357").show(new VodNavigationFragment.NavigationFragmentFactory().build());
        // Both tests start from this search result, so the tile the tests tap is already on
        // screen.
        return screen.search("After Dark");
    }

    private static Household tapAfterDark(Household screen) {
        // The `instanceof` check comes before the cast, so tiles of other types are skipped
        // instead of throwing `ClassCastException`.
        return screen.tapItem(tile -> tile instanceof ProgramItem && "After Dark".equals(((ProgramItem) tile).title));
    }

    @Test
    public void theParentalPinUnlocksTheProgrammeAndAWrongOneDoesNot() {
        Household screen = afterDarkFoundBySam();
        assertTrue(screen.texts().contains("Blocked"));

        tapAfterDark(screen);
        assertTrue(screen.texts().contains("Blocked content"));
        assertTrue(screen.texts().toString(), screen.texts().contains("Enter the parental control PIN to unlock this content."));
        screen.type("0000").tap("OK");
        assertEquals("The parental control PIN is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.texts().contains("Late-night talk with guests and music."));

        // After the wrong PIN the details stayed closed, so the tile is tapped again to get a
        // second PIN prompt.
        tapAfterDark(screen);
        screen.type("1234").tap("OK");
        // The details open, and the search result is shown unblocked.
        assertTrue(screen.texts().contains("Late-night talk with guests and music."));
        assertFalse(screen.texts().contains("Blocked"));

        // Unlocked, it plays on its locked channel (Late Night).
        screen.tap(screen.activity.getString(R.string.content_details_label_watch_channel));
        Intent player = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(ClientMediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Closes the playback that "Watch channel" opened. The key is the content ref carried in
        // the player intent's "MediaIdentity" extra, because the activity itself is never built
        // here.
        MediaPlaybackManager.getInstance().closePlayback((TypedContentRef) player.getParcelableExtra("MediaIdentity"), 0L);
    }

    @Test
    public void withParentalControlOffABlockedProgrammeStaysBlocked() {
        // The seed is edited before the household opens, so the feature is already off when the
        // search and the tap run.
        Service.seed().getAsJsonObject("frontEndConfig").getAsJsonObject("features").addProperty("checkParentalRestriction", false);
        Household screen = afterDarkFoundBySam();

        tapAfterDark(screen);
        assertFalse(screen.texts().contains("Blocked content"));
        assertFalse(screen.texts().contains("Late-night talk with guests and music."));
        assertEquals(screen.activity.getString(com.alvavia.android.flowpanama.R.string.media_restriction_message_parental_blocked),
                ShadowToast.getTextOfLatestToast());
    }
}
