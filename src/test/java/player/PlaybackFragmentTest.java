/*
 * Signs in, opens a recommended title's details page, starts its inline preview and checks that it
 * plays in place and stops once the page is closed with back. Whether playback runs is read from
 * the window's keep-screen-on flag, so the test needs only the activity's window and no handle on
 * a player.
 */
package player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import app.MintApplication;

import com.alvavia.android.flowpanama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.Viewer;

/** The inline preview on a title's details page: it plays in place and stops with the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class PlaybackFragmentTest {

    @After
    public void signOut() {
        Viewer.signOut();
    }

    /**
     * Playing is judged by FLAG_KEEP_SCREEN_ON on the window: the AND with the flags is non-zero
     * only while that bit is set.
     */
    private static boolean playing(FragmentActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void thePreviewPlaysOnTheDetailsPageUntilThePageCloses() {
        Viewer.signIn();
        FragmentActivity main = Viewer.main();
        // Iron Coast has a preview.
        Viewer.openRecommended(main, 5001);
        String preview = main.getString(R.string.content_details_label_preview);
        // The preview label is looked up by its text, so the tap below can only find it once the
        // details page shows it.
        Viewer.until(() -> Viewer.text(main.getWindow().getDecorView(), preview) != null);

        Viewer.tap(main.getWindow().getDecorView(), preview);
        Viewer.pass(2000);
        assertNotNull(main.findViewById(R.id.VideoSurface));
        assertTrue("playing in place", playing(main));

        main.onBackPressed();
        Viewer.pass(500);
        assertFalse("stopped with the page", playing(main));
    }
}
