/*
 * Forwards a click on a view to the ItemSelectListener, using the MediaItem stored as the view's
 * tag; views whose tag is null, such as padding cells, are ignored.
 */
package app.home;

import android.view.View;

import app.model2.MediaItem;

final class HomeItemClickListener implements View.OnClickListener {

    final HomeView homeView;
    final ItemSelectListener listener;
    
    HomeItemClickListener(final HomeView homeView, final ItemSelectListener listener) {
        this.homeView = homeView;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v) {
        final MediaItem tag = (MediaItem) v.getTag();
        if (tag == null)
            return;
        listener.onItemClicked(tag);
    }
    
}
