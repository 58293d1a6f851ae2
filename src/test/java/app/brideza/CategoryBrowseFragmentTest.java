package app.brideza;

import static org.junit.Assert.assertEquals;

import app.MintApplication;
import app.vod.Household;

import android.support.v4.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vod.ui.VodNavigationFragment;

/** Browsing the on-demand categories from the home's category rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class, qualifiers = "w360dp-h2000dp")
public class CategoryBrowseFragmentTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    private static Household categoriesHome() {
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

        assertEquals(Arrays.asList("Iron Coast", "Paper Hearts", "Sky Pirates", "Summer at Willow Lake"), screen.assetTiles());

        screen.menu("Family");
        assertEquals(Arrays.asList("Sky Pirates", "Summer at Willow Lake"), screen.assetTiles());
    }

    @Test
    public void sortingByTitleDescendingReloadsTheGridInThatOrder() {
        Household screen = categoriesHome().tap("Movies");

        screen.menu("Title Z-A");
        assertEquals(Arrays.asList("Summer at Willow Lake", "Sky Pirates", "Paper Hearts", "Iron Coast"), screen.assetTiles());
    }

    private static <F extends Fragment> F shown(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            F child = fragment == null ? null : shown(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void reloadingContinueWatchingOrRecentlyWatchedShowsEachAssetOnce() {
        // Each reload of these grids added its assets to those already shown, so the one bookmarked
        // film, Paper Hearts, showed up twice.
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());
        screen.tap("Continue watching");
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());
        shown(screen.activity.getSupportFragmentManager().getFragments(), ContinueWatchingGridFragment.class).refresh();
        Household.settle();
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());

        screen.back().tap("Recently Watched");
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());
        shown(screen.activity.getSupportFragmentManager().getFragments(), RecentlyWatchedGridFragment.class).refresh();
        Household.settle();
        assertEquals(Arrays.asList("Paper Hearts"), screen.assetTiles());

        // Leaving the screen afterwards goes without error.
        screen.back();
        Household.close();
    }
}
