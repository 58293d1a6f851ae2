/*
 * Plays on-demand titles on the household's set-top box from their details, through the Viewer
 * helpers. openRecommended opens an asset by id and waits until its details show "Watch later",
 * the sign that the page has loaded. One test picks a box from the dialog of boxes and expects a
 * success toast naming the title; the other expects no play-on-TV action for a title to rent.
 */
package app.content2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import app.MintApplication;

import com.alvavia.android.flowpanama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.Viewer;

/** An on-demand title played on the household's set-top box from its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class RemotePlaybackControllerTest {

    @After
    public void signOut() {
        // Signs out after every test, so no session carries over.
        Viewer.signOut();
    }

    private static void openRecommended(FragmentActivity main, long assetId) {
        // Waiting for "Watch later" makes sure the details have loaded before a test looks for its
        // buttons.
        Viewer.openRecommended(main, assetId);
        Viewer.until(() -> Viewer.text(main.getWindow().getDecorView(), "Watch later") != null);
    }

    @Test
    public void aFreeEpisodeStartsOnTheSetTopBoxChosenFromItsDetails() throws Exception {
        FragmentActivity main = Viewer.startAndSignIn();
        // Harbour Lights, episode 1 (free to watch).
        openRecommended(main, 5005);
        String playOnTv = main.getString(R.string.content_details_label_remote_device_play);
        // The play-on-TV label may appear after the rest of the details, so it is waited for
        // separately.
        Viewer.until(() -> Viewer.text(main.getWindow().getDecorView(), playOnTv) != null);

        Viewer.tap(main.getWindow().getDecorView(), playOnTv);
        // The box list is the most recent dialog, shown by the tap just before.
        Dialog boxes = ShadowDialog.getLatestDialog();
        Viewer.tap(boxes.getWindow().getDecorView(), "Living room box");
        // Waits until any toast appears, then checks that it is the success message formatted with
        // the episode's title.
        Viewer.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.content_details_success_message_asset_remote_playback_initiation, "Harbour Lights"),
                ShadowToast.getTextOfLatestToast());
        // Leaving the page ends the title's inline playback too.
        main.onBackPressed();
        Viewer.settle();
    }

    @Test
    public void aTitleNotBoughtOffersNoPlayOnTv() {
        Viewer.signIn();
        FragmentActivity main = Viewer.main();
        // Iron Coast, to rent.
        openRecommended(main, 5001);
        // Settles so that a play-on-TV action that would show later has had its chance to appear.
        Viewer.settle();
        assertTrue(Viewer.screen(main).contains("Iron Coast"));
        // The title's details show, but no play-on-TV action.
        assertNull(Viewer.text(main.getWindow().getDecorView(), main.getString(R.string.content_details_label_remote_device_play)));
    }
}
