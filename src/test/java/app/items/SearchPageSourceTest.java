/*
 * Pages through search results for "the" in the programme guide. Page records whichever callback a
 * PageLoader fires and sets done, and load() waits for that flag. The first test follows each
 * page's next loader until it is null. Along the way it checks that pages are full, that no
 * schedule id repeats, and that there are more than three pages. It also checks that date sorting
 * returns non-decreasing start times.
 */
package app.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.MintApplication;
import app.epg.ProgramItem;
import app.errormap.ErrorMessage;
import app.model2.MediaItem;
import app.paging.PageCallback;
import app.paging.PageLoader;
import app.vod.Household;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search results fetched page by page, each page pointing to the next by its locator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SearchPageSourceTest {

    /** One page's answer. */
    private static final class Page implements PageCallback<MediaItem> {
        /**
         * The page's results; onError leaves this null.
         */
        MediaItem[] items;
        /**
         * The loader for the following page, null on the last one. The previous loader passed to
         * onResult is not kept.
         */
        PageLoader<MediaItem> next;
        ErrorMessage error;
        /**
         * Set by either callback; load() waits on it because the answer arrives asynchronously.
         */
        boolean done;

        @Override
        public void onResult(PageLoader<MediaItem> source, MediaItem[] items, PageLoader<MediaItem> previous, PageLoader<MediaItem> next) {
            this.items = items;
            this.next = next;
            done = true;
        }

        @Override
        public void onError(PageLoader<MediaItem> source, ErrorMessage error) {
            this.error = error;
            done = true;
        }
    }

    /**
     * Requests one page of the given size and waits for its answer. A page that ends in onError
     * fails the test here, so callers never see the error field set.
     */
    private static Page load(PageLoader<MediaItem> loader, int size) {
        Page page = new Page();
        loader.loadPage(size, page);
        Household.until(() -> page.done);
        assertNull(page.error);
        return page;
    }

    @Test
    public void pagesFollowEachOtherUntilTheLastOne() {
        Household.login("alex.rivera", "Sunset42");

        // Programmes in the guide that mention "the": more than three pages of 5.
        Page page = load(new SearchPageSource("the", "epg", "relevance"), 5);
        // Schedule ids already seen; Set.add returns false on a repeat, which fails the assertion.
        Set<Long> seen = new HashSet<>();
        int pages = 0;
        int total = 0;
        while (true) {
            pages++;
            for (MediaItem item : page.items) {
                assertTrue(item instanceof ProgramItem);
                assertTrue("repeated " + item, seen.add(((ProgramItem) item).scheduleId));
            }
            total += page.items.length;
            if (page.next == null) {
                break;
            }
            // Only pages that have a next page reach this check, so every page but the last holds
            // exactly 5 items.
            assertEquals(5, page.items.length);
            page = load(page.next, 5);
        }
        assertTrue(pages > 3);
        // The total equals the number of distinct ids, which confirms that no item was counted
        // twice.
        assertEquals(total, seen.size());
        assertNotNull(page.items);

        // Sorted by date: the airings in time order.
        MediaItem[] byDate = load(new SearchPageSource("the", "epg", "date"), 50).items;
        for (int i = 1; i < byDate.length; i++) {
            // Each start time may equal, but not come before, the one ahead of it.
            assertTrue(((ProgramItem) byDate[i - 1]).startTime <= ((ProgramItem) byDate[i]).startTime);
        }
    }
}
