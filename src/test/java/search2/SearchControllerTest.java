/*
 * Opens the video navigation screen in the household stub and reads the search field's suggestions
 * straight from its adapter's cursor. It checks the recent searches offered before and after a
 * search. A query of at least three letters shows results and is put first among the suggestions;
 * a shorter one is refused with a toast and leaves them as they were.
 */
package search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.v7.widget.SearchView;

import app.MintApplication;
import app.vod.Household;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import vod.ui.VodNavigationFragment;

/** The search field's recent-search suggestions, and what a search stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SearchControllerTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    /** Types into the search field and returns the suggestions it offers. */
    private static List<String> suggestionsFor(SearchView field, String typed) {
        // The false argument fills the field without submitting, so this only asks for suggestions
        // and stores no search.
        field.setQuery(typed, false);
        Household.settle();
        Cursor cursor = field.getSuggestionsAdapter().getCursor();
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // Column 0 of each cursor row is taken as the suggestion's text.
            suggestions.add(cursor.getString(0));
        }
        return suggestions;
    }

    @Test
    public void recentSearchesAreSuggestedAndASearchIsRemembered() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        SearchView field = screen.searchField();
        assertEquals(Arrays.asList("harbour", "pirates"), suggestionsFor(field, "pi"));

        field.setQuery("iron coast", true);
        Household.settle();
        assertTrue(screen.texts().contains("Results for \"iron coast\""));

        SearchView again = screen.searchField();
        // The list for "ir" still holds harbour and pirates, so typing does not filter the recent
        // searches; the newest one comes first.
        assertEquals(Arrays.asList("iron coast", "harbour", "pirates"), suggestionsFor(again, "ir"));
    }

    @Test
    public void aQueryShorterThanThreeLettersIsRefusedAndNotRemembered() {
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());

        SearchView field = screen.searchField();
        // "a b" is three characters long with its space, yet it holds only two letters, and the
        // test expects it to be refused.
        field.setQuery("a b", true);
        Household.settle();
        assertEquals("Enter at least 3 characters to search.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("Watch list"));
        assertEquals(Arrays.asList("harbour", "pirates"), suggestionsFor(screen.searchField(), "ab"));
    }
}
