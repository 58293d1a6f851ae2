package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.MintApplication;
import app.assets.SearchService;
import app.details.ContentDetailsActivity;
import app.epg.ProgramItem;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog;
import app.vod.Household;

import java.util.function.Consumer;

import mintstub.ContentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import videosearch.SearchQuery;

/** Buying an event of the Box Office channel with the purchase PIN, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class PayPerViewControllerTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    private static final long BOX_OFFICE = 105;

    /** The items that a search of the app's catalogue loads. */
    private static MediaItem[] load(Consumer<Catalog.CatalogPlaylistListener> search) {
        MediaItem[][] items = new MediaItem[1][];
        search.accept(new Catalog.CatalogPlaylistListener() {
            @Override
            public void onResultsLoaded(MediaItem[] loaded) {
                items[0] = loaded;
            }

            @Override
            public void onResultsError(ResultSummary summary) {
                items[0] = new MediaItem[0];
            }
        });
        Household.until(() -> items[0] != null);
        return items[0];
    }

    /**
     * The Box Office airing of the two events that is on now (onNow) or the next one that starts
     * later, found with the app's search.
     */
    private static ProgramItem boxOfficeEvent(boolean onNow) {
        ProgramItem found = null;
        for (String title : new String[] {"Skyfall Heist", "Fight Night Live"}) {
            for (MediaItem item : load(listener -> SearchService.getInstance().searchFirstPage(
                    new SearchQuery.Builder(title).addStringParameter("context", "epg").build(), 5, listener))) {
                ProgramItem program = (ProgramItem) item;
                if (program.channelId == BOX_OFFICE && program.isOnNow() == onNow) {
                    found = program;
                }
            }
        }
        assertNotNull(found);
        return found;
    }

    /** The Box Office event that starts when this one ends, found with the app's search of the guide at that time. */
    private static ProgramItem eventAfter(ProgramItem event) {
        long end = event.getEndTime();
        for (MediaItem item : load(listener -> SearchService.getInstance().loadRecommendationsByDateInterval("schedules", 20, end, end, listener))) {
            if (((ProgramItem) item).channelId == BOX_OFFICE) {
                return (ProgramItem) item;
            }
        }
        throw new AssertionError("no Box Office event at " + end);
    }

    @Test
    public void anEventIsBoughtWithThePinOncePaidAndCancelledWhileItHasNotStarted() {
        Household screen = Household.open();
        // The purchase can be cancelled until the event starts (or for ten minutes): the event
        // after the next one starts hours from now, whatever the time of day.
        ProgramItem next = eventAfter(boxOfficeEvent(false));
        screen.activity.backStack.showOverByTag(new ContentDetailsActivity.ActivityBuilder().setContent(next).build());
        Household.settle();
        assertTrue(screen.texts().contains("$9.99"));

        screen.tap("Buy event").type("1234").tap("Confirm");
        assertEquals("The payment was not accepted. No purchase was made.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("Buy event"));

        ContentService.get().billing.setPaid(true);
        screen.tap("Buy event").type("1234").tap("Confirm");
        assertFalse(screen.texts().contains("Buy event"));

        screen.tap("Cancel purchase");
        assertFalse(screen.texts().contains("Cancel purchase"));
        assertTrue(screen.texts().contains("Buy event"));
    }

    @Test
    public void anEventBoughtAfterItStartedCannotBeCancelled() {
        ContentService.get().billing.setPaid(true);
        Household screen = Household.open();
        ProgramItem onNow = boxOfficeEvent(true);
        screen.activity.backStack.showOverByTag(new ContentDetailsActivity.ActivityBuilder().setContent(onNow).build());
        Household.settle();

        screen.tap("Buy event").type("1234").tap("Confirm");
        assertFalse(screen.texts().contains("Buy event"));
        assertFalse(screen.texts().contains("Cancel purchase"));
    }
}
