/*
 * Forwards a click on a grid slot to the navigator: the item at the clicked position is cast to
 * MediaItem and passed to onItemSelected.
 */
package epg.grid;

import app.model2.MediaItem;
import app.search.request.ResultItemListener;
import com.alvavia.alternativeui.view.SlotGridView;

final class EpgFragmentItemListener implements SlotGridView.OnItemClickListener {
      final EpgFragment var$renderer;
      final ResultItemListener var$navigator;
      
      EpgFragmentItemListener(EpgFragment renderer, ResultItemListener navigator) {
         this.var$renderer = renderer;
         this.var$navigator = navigator;
      }

      @Override
      public final void onItemClick(SlotGridView view, int position) {
    	  // Throws ClassCastException if the grid holds anything other than a MediaItem at that
    	  // position.
    	  MediaItem item = (MediaItem) view.getItem(position);
    	  this.var$navigator.onItemSelected(item);
      }
   }
