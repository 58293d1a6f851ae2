/*
 * Ranked recommendation shelf for HomeCategory.ON_NOW_HORIZONTAL_LIST. fetch shows a loading row
 * and clear empties it. Results render as EPG items whose click listener opens the EPG grid.
 */
package app.home;

import android.view.View;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model2.MediaItem;
import epg.grid.EpgGridFragment;

final class OnNowCategoryController extends RankedCategoryController {

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View view) {
            // Unlike the favorites shelf, no ChannelFilter argument is put before building.
            RootPage page = new EpgGridFragment.Factory().build();
            openScreen(page, FragmentNavigator.TransactionType.ONLY);
        }
    };

    public OnNowCategoryController(CategoryHost host, HomeView view) {
        super(host, view, HomeCategory.ON_NOW_HORIZONTAL_LIST);
    }

    @Override
    final MediaItem[] prepareItems(MediaItem[] items) {
        return view.loadEpgItems(category, clickListener, channels(), items);
    }

    @Override
    final void fetch() {
        view.showVodListLoading(category);
    }

    @Override
    final void clear() {
        view.clearVodList(category);
    }
}
