/*
 * Tests the On Demand navigation fragment against the stub service's household data. With every
 * subscription kept, Channels leads to the Movies Plus channel tile, whose category shows the
 * single asset Quiet Planet. With that subscription removed, Channels is not offered but Watch
 * list still is.
 */
package vod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.MintApplication;
import app.epg.ChannelItem;
import app.vod.Household;

import java.util.Arrays;

import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscription channels of On Demand, and browsing a channel's category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SvodChannelListFragmentTest {

    @After
    public void leaveTheApp() {
        // Closes the household screen after each test, so the next test opens its own.
        Household.close();
    }

    @Test
    public void aSubscriptionChannelOpensTheAssetsOfItsCategory() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        screen.tap("Channels");
        screen.tapItem(tile -> tile instanceof ChannelItem && "Movies Plus".equals(((ChannelItem) tile).displayName));
        assertEquals(Arrays.asList("Quiet Planet"), screen.assetTiles());
    }

    @Test
    public void withoutTheSubscriptionOnlyTheOnDemandPageIsOffered() {
        // The subscription is dropped from the stub data before Household.open, so the screen is
        // built without it.
        Service.account().subscriptions.removeIf(s -> "Movies Plus".equals(s.str("displayName")));
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        assertFalse(screen.texts().contains("Channels"));
        assertTrue(screen.texts().contains("Watch list"));
    }
}
