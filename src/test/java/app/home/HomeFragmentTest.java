/*
 * Signs in, opens the home fragment and reads its rows from the ShelfAdapter behind the category
 * list. row() gathers one category's items, and the test checks the recordings, favourites,
 * on-now, recommended and popular rows. It then taps the first favourite tile and waits for the
 * programme details to show the programme's title. Finally it goes back, scrolls the home page,
 * and checks that the recommended tiles show their titles in order.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import app.MintApplication;
import app.details.ContentDetailsActivity;
import app.epg.ProgramItem;
import app.home.grid.ShelfAdapter;
import app.model2.MediaItem;
import app.pvr.model.RecordingFolderItem;

import com.alvavia.alternativeui.listview.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.Viewer;

/** The home dashboard's rows from the service, and a tile that opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class HomeFragmentTest {

    @After
    public void signOut() {
        Viewer.signOut();
    }

    /**
     * Rows are keyed by the category's ordinal. indexOfKey returns a negative value for a missing
     * row, which stops the loop at once and yields an empty list.
     */
    private static List<MediaItem> row(ShelfAdapter shelves, HomeCategory category) {
        List<MediaItem> items = new ArrayList<>();
        int group = shelves.rows.indexOfKey(category.ordinal());
        for (int i = 0; group >= 0 && i < shelves.getChildCount(group); i++) {
            items.add((MediaItem) shelves.getChild(group, i));
        }
        return items;
    }

    @Test
    public void homeShowsItsRowsAndAFavouriteTileOpensTheProgrammeDetails() throws Exception {
        // Starts the app and signs in; the home fragment is looked up in the activity this
        // returns.
        FragmentActivity main = Viewer.startAndSignIn();
        HomeFragment home = Viewer.fragment(main, HomeFragment.class);
        ShelfAdapter shelves = (ShelfAdapter) HomeView.findCategoryList(home.getView()).getAdapter();

        List<MediaItem> recordings = row(shelves, HomeCategory.MY_RECORDINGS);
        assertTrue("a series folder among " + recordings, recordings.stream().anyMatch(i -> i instanceof RecordingFolderItem));
        List<MediaItem> favourites = row(shelves, HomeCategory.MY_FAVORITE_PROGRAMS);
        // Exactly two favourites, one on channel 101 and one on channel 103, read from each
        // ProgramItem's channelId.
        assertEquals(2, favourites.size());
        Set<Long> favouriteChannels = new HashSet<>();
        for (MediaItem item : favourites) {
            favouriteChannels.add(((ProgramItem) item).channelId);
        }
        assertEquals(Set.of(101L, 103L), favouriteChannels);
        List<MediaItem> onNow = row(shelves, HomeCategory.ON_NOW_HORIZONTAL_LIST);
        assertFalse(onNow.isEmpty());
        // What a row above shows is not repeated.
        for (MediaItem item : onNow) {
            // MediaItem equality decides this check, so no on-now item may equal a favourites
            // item.
            assertFalse(favourites.contains(item));
        }
        assertFalse(row(shelves, HomeCategory.RECOMMENDED).isEmpty());
        assertFalse(row(shelves, HomeCategory.WHAT_IS_POPULAR).isEmpty());

        // The first tile of the favourites row: its programme's details open over the home page.
        HorizontalListView favouritesRow = Viewer.all(home.getView(), HorizontalListView.class).get(1);
        // Taps the first child of the second horizontal list, which is the favourites row.
        Viewer.tap(favouritesRow.getChildAt(0));
        assertNotNull(Viewer.fragment(main, ContentDetailsActivity.class));
        ProgramItem shown = (ProgramItem) favourites.get(0);
        // Waits until both the title and the "You may also like" section show, so the details page
        // has finished loading.
        Viewer.until(() -> Viewer.screen(main).contains(shown.title) && Viewer.screen(main).contains("You may also like"));
        assertTrue(Viewer.screen(main).toString(), Viewer.screen(main).contains(shown.title));

        // Back home, each tile of the recommended row shows the title of its own item, in the row's order.
        main.onBackPressed();
        // "Live Channels" showing means the home page is back in front.
        Viewer.until(() -> Viewer.screen(main).contains("Live Channels"));
        // Dragging up by 400 pixels brings the Recommended row into view.
        Viewer.drag(Viewer.find(main, "CategoryList"), 0, -400);
        List<String> screen = Viewer.screen(main);
        // indexOfSubList needs these five texts next to each other, so the row's header, "More"
        // and its tile titles must appear in exactly this order.
        assertTrue(screen.toString(), Collections.indexOfSubList(screen, List.of("Recommended", "More", "Iron Coast", "Harbour Lights", "Harbour Lights")) >= 0);
    }
}
