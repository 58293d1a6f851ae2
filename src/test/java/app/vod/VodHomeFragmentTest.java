package app.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.MintApplication;
import app.brideza.ContextualRecommendationsFragment;

import com.alvavia.android.flowpanama.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vod.ui.VodNavigationFragment;

/** The On Demand home and its shelves, opened the way the drawer opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class VodHomeFragmentTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    @Test
    public void onDemandHomeShowsTheHouseholdShelves() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        Map<String, List<String>> shelves = screen.shelves();
        assertEquals(Arrays.asList("Sky Pirates"), shelves.get("Watch list"));
        assertEquals(Arrays.asList("Paper Hearts"), shelves.get("Continue watching"));
        assertEquals(Arrays.asList("Paper Hearts"), shelves.get("Recently Watched"));
        // Films of the on-demand catalogue, the most popular first.
        assertEquals(Arrays.asList("Iron Coast", "Sky Pirates", "Paper Hearts", "Summer at Willow Lake", "Quiet Planet"),
                shelves.get("Popular"));
        // Each tile on screen shows the title of its own item, in the shelf's order.
        assertTrue(screen.texts().toString(), Collections.indexOfSubList(screen.texts(), Arrays.asList("Popular", "Iron Coast", "Sky Pirates", "Paper Hearts")) >= 0);
        // One shelf per recommended genre, with its assets.
        assertEquals(Arrays.asList("Iron Coast", "Sky Pirates"), shelves.get("Action"));
        // No favourite series: that shelf is left out.
        assertEquals(Arrays.asList("Watch list", "Popular", "Continue watching", "Recently Watched"),
                new ArrayList<>(shelves.keySet()).subList(0, 4));
        assertFalse(screen.texts().contains(screen.activity.getString(R.string.vod_error_no_videos)));
        // A genre's grid, re-sorted newest first.
        screen.show(new ContextualRecommendationsFragment.ContextualRecommendationsFactory().putString2("Genre", "Action").build());
        assertEquals(Arrays.asList("Sky Pirates", "Iron Coast"), screen.menu("Newest first").assetTiles());
    }

    @Test
    public void categoriesLayoutShowsOneRowPerCategoryUnderTheRoot() {
        // The operator asks for the categories layout of the On Demand home.
        for (JsonElement feature : Service.seed().getAsJsonObject("frontEndConfig").getAsJsonArray("availability")) {
            JsonObject o = feature.getAsJsonObject();
            if ("onDemand".equals(o.get("identity").getAsString())) {
                o.addProperty("vodViewType", "categories");
            }
        }
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        Map<String, List<String>> shelves = screen.shelves();
        // The rows of the categories under "root-VOD", each with its assets by title.
        assertEquals(Arrays.asList("Iron Coast", "Paper Hearts", "Sky Pirates", "Summer at Willow Lake"), shelves.get("Movies"));
        assertEquals(4, shelves.get("TV Series").size());
        assertFalse(shelves.containsKey("Popular"));
        assertTrue(shelves.containsKey("Watch list"));
    }
}
