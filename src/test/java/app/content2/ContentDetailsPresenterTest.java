/*
 * Opens the on-demand navigation page, goes to the watch list and into a title's details, checks
 * its texts, then takes it off the watch list and puts another title on it from Continue watching.
 * After each change the test goes back to check that the watch list page and the home's Watch list
 * shelf follow.
 */
package app.content2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.MintApplication;
import app.vod.Household;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vod.ui.VodNavigationFragment;

/** An asset's details, and taking it off and back onto the watch list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class ContentDetailsPresenterTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    @Test
    public void detailsShowTheAssetAndWatchLaterTogglesItsPlaceOnTheWatchList() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());
        // Sky Pirates is reached through the watch list, so it is on the list when its details
        // open.
        screen.tap("Watch list").tapAsset("Sky Pirates");

        List<String> details = screen.texts();
        assertTrue(details.toString(), details.containsAll(Arrays.asList("Sky Pirates", "Airship pirates and a stowaway girl hunt a floating island.",
                "2019 | 1 hour 38 minutes | PG", "Action, Kids")));

        screen.tap("Remove from watch list");
        // After removal the button offers the opposite action.
        assertTrue(screen.texts().contains("Watch later"));
        // The watch list page behind follows, and so does the home's shelf.
        screen.back();
        assertFalse(screen.assetTiles().contains("Sky Pirates"));
        screen.back();
        // With its one title gone, the home shows no Watch list shelf at all.
        assertFalse(screen.shelves().containsKey("Watch list"));

        screen.tap("Continue watching").tapAsset("Paper Hearts").tap("Watch later");
        assertTrue(screen.texts().contains("Remove from watch list"));
        screen.back().back();
        // Two steps back reach the home, whose Watch list shelf now holds only Paper Hearts.
        assertEquals(Arrays.asList("Paper Hearts"), screen.shelves().get("Watch list"));
    }
}
