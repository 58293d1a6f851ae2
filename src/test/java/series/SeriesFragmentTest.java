/*
 * Searches the household's videos for a series and opens the details of the episode Salt, then its
 * episode list. It then reads the expandable list's adapter directly to check the number of
 * seasons, the order of the first season's episodes, and which season starts expanded.
 */
package series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.MintApplication;
import app.vod.Household;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vod.VodAsset;
import vod.ui.VodNavigationFragment;

/** The episodes of a series by season, opened from an episode's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SeriesFragmentTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    @Test
    public void episodesAreListedBySeasonWithTheCurrentSeasonOpen() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());
        screen.search("harbour");
        // Tiles are picked by a predicate: only a VodAsset whose episodeTitle is Salt matches, so
        // the other search results are passed over.
        screen.tapItem(tile -> tile instanceof VodAsset && "Salt".equals(((VodAsset) tile).episodeTitle));

        screen.tap("Episodes");

        // The adapter is read instead of the on-screen text, so the episodes of a collapsed season
        // can be checked too.
        ExpandableListView list = (ExpandableListView) screen.activity.findViewById(R.id.ProgramSeriesList);
        ExpandableListAdapter seasons = list.getExpandableListAdapter();
        assertEquals(2, seasons.getGroupCount());
        List<String> first = new ArrayList<>();
        for (int i = 0; i < seasons.getChildrenCount(0); i++) {
            first.add(((VodAsset) seasons.getChild(0, i)).episodeTitle);
        }
        assertEquals(Arrays.asList("Low Tide", "Salt", "Fog Bank"), first);
        assertEquals("High Water", ((VodAsset) seasons.getChild(1, 0)).episodeTitle);
        // The season of the episode the page was opened from is open, the other closed.
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
    }
}
