/*
 * Searches from the On Demand page and checks the order of the result shelves, their tiles and the
 * full list behind one shelf. Tiles are told apart by type: VodAsset tiles supply episode titles,
 * and ProgramItem tiles with the series title are counted as airings. A second test checks that
 * the no-results message is built from the query.
 */
package app.search.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.MintApplication;
import app.epg.ProgramItem;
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

/** A search from On Demand shows one shelf per kind of content, and More opens all of one kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SearchUnifiedPresenterTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    @Test
    public void resultsComeInShelvesAndMoreOpensTheWholeList() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        screen.search("harbour");
        List<String> texts = screen.texts();
        // On-demand results first (the search started from On Demand), then TV.
        assertTrue(texts.toString(), texts.indexOf("On demand") >= 0 && texts.indexOf("On demand") < texts.indexOf("TV"));
        List<String> episodes = new ArrayList<>();
        int airings = 0;
        // tiles() yields the items behind the shelves, of mixed types.
        for (Object tile : screen.tiles()) {
            if (tile instanceof VodAsset) {
                episodes.add(((VodAsset) tile).episodeTitle);
            } else if (tile instanceof ProgramItem && "Harbour Lights".equals(((ProgramItem) tile).title)) {
                airings++;
            }
        }
        // Only the first three episode titles are compared, in shelf order.
        assertEquals(Arrays.asList("Low Tide", "Salt", "Fog Bank"), episodes.subList(0, 3));
        assertTrue(airings > 0);

        // All on-demand results, in the grid of the search page.
        screen.tapItem(tag -> tag == SearchCategory.VOD);
        // Four tiles come back, each with the series title.
        assertEquals(Arrays.asList("Harbour Lights", "Harbour Lights", "Harbour Lights", "Harbour Lights"), screen.assetTiles());
    }

    @Test
    public void aSearchWithoutResultsSaysSo() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        screen.search("zzzz");
        // The expected message is the string resource formatted with the query text.
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.activity.getString(R.string.search_error_no_results, "zzzz")));
    }
}
