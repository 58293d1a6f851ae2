package vod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.MintApplication;
import app.epg.ChannelItem;
import app.vod.Household;

import com.google.gson.JsonParser;

import java.util.Arrays;

import mintstub.Account;
import mintstub.Entity;
import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 28: the subscription channels of On Demand, and browsing a channel's category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SvodChannelListFragmentTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    /** The household takes the Movies Plus package (the subscription-video feature). */
    private static void subscribeToMoviesPlus() {
        Service.account().subscriptions.add((Entity) Account.fromJson("subscription", JsonParser.parseString(
                "{\"id\": 3002, \"displayName\": \"Movies Plus\", \"status\": \"Active\","
                + " \"type\": \"com.alvavia.mint.videos.subscription.SVODSubscription\", \"attributes\": {},"
                + " \"serviceAvailability\": {\"serviceAvailable\": true, \"action\": \"Show\", \"actionParameters\": {}},"
                + " \"features\": [{\"id\": 4005, \"status\": \"Active\", \"attributes\": {},"
                + " \"type\": \"com.alvavia.mint.videos.subscription.SubscriptionVideoOnDemandFeature\","
                + " \"serviceAvailability\": {\"serviceAvailable\": true, \"action\": \"Show\", \"actionParameters\": {}}}]}")));
    }

    @Test
    public void aSubscriptionChannelOpensTheAssetsOfItsCategory() {
        subscribeToMoviesPlus();
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        screen.tap("Channels");
        screen.tapItem(tile -> tile instanceof ChannelItem && "Movies Plus".equals(((ChannelItem) tile).displayName));
        assertEquals(Arrays.asList("Quiet Planet"), screen.assetTiles());
    }

    @Test
    public void withoutTheSubscriptionOnlyTheOnDemandPageIsOffered() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        assertFalse(screen.texts().contains("Channels"));
        assertTrue(screen.texts().contains("Watch list"));
    }
}
