/*
 * View side of the unified search page. It inflates the layout, gives access to the page switcher
 * and to the list with its search results adapter, and writes each category shelf into that
 * adapter. The switcher's children are chosen by index: the presenter shows 0 while the list is
 * empty, 1 holds the no-results message, and 2 is shown once a shelf has items. Shelf updates wait
 * until the switcher has a width, because the number of tiles per row is worked out from it.
 */
package app.search.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.epg.ChannelItem;
import app.fragments.BaseView;
import app.items.ItemViewFactory;
import app.model2.MediaItem;
import app.epg.view.TileSize;

import com.alvavia.android.flowpanama.R;

import lookup.ChannelLookup;

public class SearchUnifiedView extends BaseView {
    static AdapterView getContentTypeList(View view) {
        return (AdapterView)view.findViewById(R.id.ContentTypeList);
    }

    static SearchResultsAdapter getContentTypeAdapter(View view) {
        AdapterView list = SearchUnifiedView.getContentTypeList(view);

        return (SearchResultsAdapter)list.getAdapter();
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_unified, container, false);
    }

    final ViewAnimator getPageSwitcher() {
        // Returns null while no view is inflated, so callers must check for it.
        return (view == null) ? null : (ViewAnimator)view.findViewById(R.id.PageSwitcher);
    }

    final void showShelfContent(final int index, final SearchCategory type, final ChannelLookup<ChannelItem> programs, final int page, final MediaItem[] items) {
        ViewAnimator pageSwitcher = getPageSwitcher();
        if (pageSwitcher == null) {
            return;
        } else {
            int width = pageSwitcher.getWidth();
            // A width of zero means the switcher has not been laid out yet. The same call, with
            // the same arguments, is posted to the view's queue and runs again from there.
            if (width == 0) {
                final SearchUnifiedView rootView = this;

                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        rootView.showShelfContent(index, type, programs, page, items);
                    }
                };

                pageSwitcher.post(task);
                return;
            }
        }

        if (items.length > 0) {
            pageSwitcher.setDisplayedChild(2);
        }

        SearchResultsAdapter adapter = SearchUnifiedView.getContentTypeAdapter(pageSwitcher);

        TileSize feature = type.feature;

        Resources res = pageSwitcher.getResources();
        int width = pageSwitcher.getMeasuredWidth();
        // Tiles per row for this category at the measured width. A value of 1 takes the plain
        // addRows path; any other value lays items out in rows of that many tiles.
        int pageSize = feature.tilesFor(res, width);

        if (pageSize == 1) {
            // The shelf's title row sits at pageOffset and its content starts one position later.
            // No row at that position means this is the shelf's first content, so a title row is
            // added; otherwise the old content from that position is removed before the new items
            // go in.
            int pageOffset = SearchResultsAdapter.pageOffset(index);

            // An empty result removes the shelf's rows starting at its own offset, title included.
            if (items.length == 0) {
                adapter.removeRows(pageOffset);
            } else {
                int replaceTarget = (pageOffset + 1);
                ItemViewFactory oldItem = adapter.rows.get(replaceTarget);
                if (oldItem == null) {
                    TitleRow titleRow = new TitleRow(type, adapter.primaryClickListener);
                    adapter.rows.put(pageOffset, titleRow);
                } else {
                    adapter.removeRows(replaceTarget);
                }

                adapter.addRows(programs, pageOffset, items, page);
            }

            adapter.notifyDataSetChanged();
        } else {
            int pageOffset = SearchResultsAdapter.pageOffset(index);

            if (items.length == 0) {
                adapter.removeRows(pageOffset);
            } else {
                int replaceTarget = (pageOffset + 1);
                ItemViewFactory oldItem = adapter.rows.get(replaceTarget);
                if (oldItem == null) {
                    TitleRow titleRow = new TitleRow(type, adapter.primaryClickListener);
                    adapter.rows.put(pageOffset, titleRow);
                } else {
                    adapter.removeRows(replaceTarget);
                }

                adapter.addPagedRows(programs, pageOffset, items, page, pageSize, feature);
            }

            adapter.notifyDataSetChanged();
        }
    }

    final void showErrorMessage(String lastSearch) {
        TextView errorView = null;

        ViewAnimator pageSwitcher = getPageSwitcher();
        if (pageSwitcher != null) {
            SearchResultsAdapter adapter = SearchUnifiedView.getContentTypeAdapter(pageSwitcher);
            // The message is shown only when the list holds no rows. If any shelf still shows
            // rows, nothing changes.
            if (adapter.getCount() == 0) {
                pageSwitcher.setDisplayedChild(1);
                errorView = (TextView)pageSwitcher.findViewById(R.id.ErrorMessage);
            }
        }

        if (errorView == null) {
            return;
        }

        String message = getContext().getString(R.string.search_error_no_results, lastSearch);
        errorView.setText(message);
    }
}
