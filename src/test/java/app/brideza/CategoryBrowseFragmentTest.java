/*
 * Browses the on-demand categories by opening the household app on the on-demand navigation page,
 * tapping rows and menu items and reading back the asset tiles in order. categoriesHome switches
 * the seed's on-demand view type to categories before the app opens, so the home shows category
 * rows. The qualifiers give a 360 dp wide, 2000 dp tall screen.
 */
package app.brideza;

import static org.junit.Assert.assertEquals;

import app.MintApplication;
import app.vod.Household;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.Viewer;

import vod.ui.VodNavigationFragment;

/** Browsing the on-demand categories from the home's category rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class, qualifiers = "w360dp-h2000dp")
public class CategoryBrowseFragmentTest {

    @After
    public void leaveTheApp() {
        // Closes the app after every test, passed or failed.
        Household.close();
    }

    private static Household categoriesHome() {
        // Every availability entry is visited, but only the one whose identity is onDemand is
        // changed; this must happen before Household.open.
        for (JsonElement feature : Service.seed().getAsJsonObject("frontEndConfig").getAsJsonArray("availability")) {
            JsonObject o = feature.getAsJsonObject();
            if ("onDemand".equals(o.get("identity").getAsString())) {
                o.addProperty("vodViewType", "categories");
            }
        }
        return Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());
    }

    @Test
    public void aCategoryOpensItsGridAndASubcategoryNarrowsIt() {
        Household screen = categoriesHome().tap("Movies");

        // The Movies grid lists all four films, alphabetically.
        assertEquals(Arrays.asList("Iron Coast", "Paper Hearts", "Sky Pirates", "Summer at Willow Lake"), screen.assetTiles());

        screen.menu("Family");
        // The Family subcategory keeps only two of the four.
        assertEquals(Arrays.asList("Sky Pirates", "Summer at Willow Lake"), screen.assetTiles());
    }

    @Test
    public void sortingByTitleDescendingReloadsTheGridInThatOrder() {
        Household screen = categoriesHome().tap("Movies");

        screen.menu("Title Z-A");
        // The same four films, in reverse alphabetical order.
        assertEquals(Arrays.asList("Summer at Willow Lake", "Sky Pirates", "Paper Hearts", "Iron Coast"), screen.assetTiles());
    }

    @Test
    public void reloadingContinueWatchingOrRecentlyWatchedShowsEachAssetOnce() {
        // Each reload of these grids added its assets to those already shown, so the one bookmarked
        // film, Paper Hearts, showed up twice.
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());
        screen.tap("Continue watching");
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());
        // Finds the grid fragment shown on the activity and reloads it; settle lets the reload
        // finish before the tiles are read again.
        Viewer.fragment(screen.activity, ContinueWatchingGridFragment.class).refresh();
        Household.settle();
        // Still exactly one tile after the reload.
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());

        // Back to the home, then the other grid, checked the same way.
        screen.back().tap("Recently Watched");
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());
        Viewer.fragment(screen.activity, RecentlyWatchedGridFragment.class).refresh();
        Household.settle();
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());

        // Leaving the screen afterwards goes without error.
        screen.back();
        Household.close();
    }
}
