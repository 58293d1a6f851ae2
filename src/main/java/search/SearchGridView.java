/*
 * Holds the search page's view: a ViewAnimator whose children are a loading state, an error
 * message and the results grid, chosen by index. getGridAnimator switches the shown child, and
 * getErrorMessageView and showError build on it to present errors. The static helpers locate the
 * grid and its adapter inside any view that contains them.
 */
package search;

import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import app.vod.grid.PagedAssetGridAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alvavia.android.flowpanama.R;

/**
 * <p>
 * Page containing a grid of search results.
 *
 * @see SearchFragment
 */
public class SearchGridView extends BaseView {
    /**
     * Positions of the animator's children, passed straight to setDisplayedChild.
     */
    static final int LOADING = 0;
    static final int ERROR = 1;
    static final int SEARCH_GRID = 2;

    /**
     * Switches the animator to the error child and returns its message view.
     * @return TextView
     */
    final TextView getErrorMessageView() {
        // The animator is switched to the error child as a side effect of fetching the text view.
        int child = SearchGridView.ERROR;
        getGridAnimator(child);

        View view = this.view;
        if (view == null) {
            return null;
        }

        return (TextView) view.findViewById(R.id.ErrorMessage);
    }

    /**
     * Returns the grid view animator, switching it to the given child.
     */
    final ViewAnimator getGridAnimator(final int id) {
        final View view = this.view;
        // Null comes back when there is no view or no animator, so callers must check before use.
        if (view == null) {
            return null;
        }

        final ViewAnimator viewAnimator = (ViewAnimator) view.findViewById(R.id.vod_search_grid_root);
        if (viewAnimator == null) {
            return null;
        }

        if (viewAnimator.getDisplayedChild() != id) {
            viewAnimator.setDisplayedChild(id);
        }
        return viewAnimator;
    }

    @Override
    public final View createView(final LayoutInflater inflater, final ViewGroup parent, final Bundle instead) {
        return inflater.inflate(R.layout.search_vod, parent, false);
    }

    static AdapterView findGrid(View view) {
        return (AdapterView) view.findViewById(R.id.vod_search_grid);
    }

    static PagedAssetGridAdapter getGridAdapter(View view) {
        // The cast expects the grid's adapter to be the PagedAssetGridAdapter that SearchFragment
        // sets.
        return (PagedAssetGridAdapter) findGrid(view).getAdapter();
    }

    public final void showError(ErrorMessage error) {
        final TextView view = getErrorMessageView();
        if (view == null) {
            return;
        }

        // formatMessage receives the error together with the vod_error_fetching_assets string id;
        // nothing is shown when the view is gone.
        int id = R.string.vod_error_fetching_assets;
        CharSequence message = formatMessage(error, id);
        view.setText(message);
    }
}
