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

import vod.ui.VodNavigationFragment;

/** Job 28: browsing the on-demand categories from the home's category rows. */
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
}
