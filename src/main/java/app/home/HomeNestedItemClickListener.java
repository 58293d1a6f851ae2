/*
 * Forwards a click on a child of a titled nested list to the ItemSelectListener, looking up the
 * clicked MediaItem in the list's adapter by group and child position.
 */
package app.home;

import app.model2.MediaItem;

import com.alvavia.alternativeui.listview.TitledNestedListList;

final class HomeNestedItemClickListener implements TitledNestedListList.OnNestedItemClickListener {

    final HomeView homeView;
    final ItemSelectListener listener;
    
    HomeNestedItemClickListener(final HomeView homeView, final ItemSelectListener listener) {
        this.homeView = homeView;
        this.listener = listener;
    }

    @Override
    public final void onNestedItemClick(TitledNestedListList parent, int groupPosition, int childPosition) {
        // The cast assumes every child the adapter returns is a MediaItem.
        final MediaItem tag = (MediaItem) parent.getAdapter().getChild(groupPosition, childPosition);
        listener.onItemClicked(tag);
    }

}
