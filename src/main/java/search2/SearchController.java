/*
 * Connects a SearchView to an in-memory suggestion cursor and to a caller-supplied query handler.
 * attach must run before the view is used: it installs the listeners and a cursor adapter whose
 * filter step refreshes the shared SuggestionCursor. Clicking the search icon asks SearchService
 * for recent searches, and RecentSearchesCallback copies up to four of them into that cursor.
 * Submitting a query checks its length, shows a toast on rejection, stores it as a recent search
 * and then passes it to QueryCallback.
 */
package search2;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.Toast;

import app.assets.SearchService;
import app.logging.AppLog;
import app.model.ResultSummary;
import app.network.Catalog;
import app.ui.MessageException;

import com.alvavia.android.flowpanama.R;

public final class SearchController {

    final Context context;

    public SearchController(Context context, QueryCallback queryCallback) {
        this.context = context;
        this.queryCallback = queryCallback;
    }

    public final void attach(SearchView searchView, MenuItem searchItem) {
        this.searchView = searchView;

        searchItem.setActionView(searchView);

        this.searchView.setOnSearchClickListener(this.searchClickListener);
        this.searchView.setOnQueryTextListener(this.queryTextListener);
        this.searchView.setOnSuggestionListener(this.suggestionListener);

        // The column name ties the adapter to SuggestionCursor's single column, and the shared
        // cursor is passed in, so every filter pass works on the same instance.
        this.suggestionsAdapter = new SimpleCursorAdapter(this.context, android.R.layout.simple_list_item_1, this.cursor, new String[]{"Column_name"}, new int[]{android.R.id.text1}, 0);
        this.searchView.setSuggestionsAdapter(this.suggestionsAdapter);
        this.suggestionsAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public final Cursor runQuery(CharSequence constraint) {
                // The adapter's current cursor is the shared instance given at construction, so
                // the cast to SuggestionCursor holds.
                SuggestionCursor cursor = (SuggestionCursor) suggestionsAdapter.getCursor();
                // The field's filter passes no constraint while the text is too short to filter.
                cursor.query = constraint == null ? null : constraint.toString();
                // count only grows here, so suggestions loaded by recentCallback show up on the
                // next filter pass.
                cursor.count = cursor.suggestions.length;
                // Returns the shared cursor rather than a new one, so the updated count is what
                // the adapter sees.
                return SearchController.this.cursor;
            }
        });
        this.suggestionsAdapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            @Override
            public final CharSequence convertToString(Cursor cursor) {
                // getColumnIndex finds "Column_name" at position 0, and getString ignores the
                // column anyway, returning the suggestion at the cursor's current row.
                int index = cursor.getColumnIndex("Column_name");
                String result = cursor.getString(index);
                return result;
            }
        });
    }

    /**
     * Receives recent searches from SearchService and writes them into the cursor it was built
     * with, which is the controller's shared cursor.
     */
    private final class RecentSearchesCallback implements Catalog.CatalogStringListener {
        private final SuggestionCursor cursor;
		
		RecentSearchesCallback(SuggestionCursor cursor) {
			this.cursor = cursor;
		}
		
		@Override
        public final void onRecentSearchesError(ResultSummary resultSummary) {
            AppLog.error("Failed to retrieve recent searches" + resultSummary.toString());
        }

        @Override
        public final void onRecentSearchesLoaded(String[] strings) {
			final SuggestionCursor cursor = this.cursor;
			final int maxLength = 4;
    		// Caps the list at four: six strings keep the first four, two strings keep both.
    		final int length = strings.length < maxLength ? strings.length : maxLength;
			// Replaces the array and lowers count when the new array is shorter.
			if (cursor.count > length) {
				// Lowering count before the array is swapped keeps count from exceeding the new
				// length, which getString would otherwise index past.
				cursor.count = length;
			}
			cursor.suggestions = new String[length];
			
			for (int i = 0; i < length; i++) {
				cursor.suggestions[i] = strings[i];
			}
        }
    }

    final SuggestionCursor cursor = new SuggestionCursor();

    SearchView searchView;
    SimpleCursorAdapter suggestionsAdapter;

    /**
     * Field initializers run in textual order, so cursor must stay declared above this line;
     * otherwise the callback would be built with null.
     */
    final RecentSearchesCallback recentCallback = new RecentSearchesCallback(this.cursor);

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public final boolean onQueryTextSubmit(String query) {
            try {
            	// Only spaces are stripped before counting, so "a b" counts as two characters and
            	// is rejected; the same limit 3 fills the error message.
            	if(query.replaceAll(" ", "").length() < 3) {
            		throw new MessageException(
                            query,
                            SearchController.this.context.getString(
                                    R.string.common_error_message_search_minimum_symbols_count,
                                    3));
            	}
            } catch (MessageException e) {
            	// show error message
            	Context context = SearchController.this.context;
            	final String message = e.getMessage();
            	
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the rejected query to the SearchView's default handling
                // and skips storing and forwarding.
                return false;
            }

            // save query to recent searches
            SearchService.getInstance().storeRecentSearch(query, SearchController.this.storeCallback);

            return SearchController.this.queryCallback.submitQuery(query);
        }

        @Override
        public final boolean onQueryTextChange(String newText) {
            // This only tells the adapter to redraw; it does not reload recent searches.
            SearchController.this.suggestionsAdapter.notifyDataSetChanged();
            return false;
        }
    };

    Catalog.CatalogQueryListener storeCallback = new Catalog.CatalogQueryListener() {

        @Override
        public void onStoreRecentSearchError(ResultSummary resultSummary) {
            AppLog.error("Failed to store search " + resultSummary.toString());
        }
    };

    private SearchView.OnSuggestionListener suggestionListener = new SearchView.OnSuggestionListener() {
        @Override
        public final boolean onSuggestionSelect(int position) {
            // position indexes the suggestions array directly, and submitting with true runs
            // onQueryTextSubmit, so the chosen suggestion is length-checked, stored and forwarded
            // like typed text.
            SearchController.this.searchView.setQuery(SearchController.this.cursor.suggestions[position], true);
            return true;
        }

        @Override
        public final boolean onSuggestionClick(int position) {
            SearchController.this.searchView.setQuery(SearchController.this.cursor.suggestions[position], true);
            return true;
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recent searches are reloaded on every click of the search icon, replacing the
            // cursor's previous suggestions when they arrive.
            SearchService.getInstance().loadRecentSearches(SearchController.this.recentCallback);
        }
    };

    /**
     * Set once in the constructor; for accepted queries its result becomes the return value of
     * onQueryTextSubmit.
     */
    final QueryCallback queryCallback;

    /**
     * Interface for object that will be calling when a search query is submitted
     */
	public interface QueryCallback {

		/**
		 * Callback that is called when a query is "submitted" on a SearchView.
		 *
		 * @param query the query that was submitted
		 * @return true if the query has been handled by the callback,
		 * false to let the SearchView handle it.
		 */
		public boolean submitQuery(String query);
	}

}
