/*
 * Builds the horizontal tab list of category breadcrumbs for the container screens. On a tablet it
 * shows a title label, then each category but the last, each followed by a separator, and finally
 * the last category through addCategory. On a phone it shows only the last category. After either
 * case, the list is scrolled so its last item comes first.
 */
package app.brideza;

import android.view.View;
import android.widget.AdapterView;

import app.config.TabletChecker;
import app.model2.Category2;
import app.vod.ui.TabContainerFragment;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.listview.ListViewSavedState;

public class VodCategoryView extends TabContainerFragment {

    /**
     * The three listeners are read only when the adapter is first created, so they must be set
     * before the first populateRows call.
     */
    View.OnClickListener rowClickListener;
    View.OnClickListener itemClickListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;

    public final void populateRows(String title, Category2[] dataArray) {
        // The call has no effect before the view exists.
        if (view == null) {
            return;
        }
        HorizontalListView tabList = findTabList(view);

        BreadcrumbAdapter adapter = (BreadcrumbAdapter) tabList.getAdapter();

        if (adapter == null) {
            adapter = new BreadcrumbAdapter(rowClickListener, itemClickListener, itemSelectedListener);
            tabList.setAdapter(adapter);
        }

        if (TabletChecker.getInstance().isTablet(getContext())) {
            adapter.items.clear();
            adapter.items.add(new NavLabelItem(title, adapter.categoryClickListener));
            adapter.items.add(adapter.separator);

            // Stops one short of the end, because the last category is added separately below.
            for (int i = 0, length = dataArray.length; i < length - 1; i++) {
                Category2 item = dataArray[i];
                adapter.items.add(new NavCategoryItem(item, adapter.backClickListener));
                adapter.items.add(adapter.separator);
            }

            int last = dataArray.length;
            // With an empty array, a tablet shows only the title label and one separator.
            if (last > 0) {
                Category2 item = dataArray[last - 1];
                adapter.addCategory(item);
            }
        } else {
            adapter.items.clear();

            // On a phone only the final category is shown. With an empty array the list is left
            // empty.
            int last = dataArray.length;

            if (last > 0) {
                Category2 item = dataArray[last - 1];
                adapter.addCategory(item);
            }
        }

        ListViewSavedState listViewSavedState = new ListViewSavedState();
        // Makes the last item the first visible one. With an empty adapter the value is -1.
        listViewSavedState.firstItemIndex = adapter.getCount() - 1;
        tabList.setListStateAndLayout(listViewSavedState);

    }
}
