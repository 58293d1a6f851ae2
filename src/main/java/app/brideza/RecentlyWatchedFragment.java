/*
 * Container screen for the recently watched grid. onCreate builds a RecentlyWatchedGridFragment
 * with the "EntityType" argument and shows it alone through backHandler, keyed by that class's
 * name. The view hides the tab list, and the toolbar shows the recently watched title.
 */
package app.brideza;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.fragments.FragmentBuilder;
import app.fragments.NavigableFragment;
import app.fragments.ToolbarHelper;

import com.alvavia.android.flowpanama.R;

public class RecentlyWatchedFragment extends NavigableFragment<VodCategoryView> {
    private String entityType;

    public RecentlyWatchedFragment() {
        super(VodCategoryView.class);
        setHasOptionsMenu(true);
    }

    @Override
    protected void extractParams(Bundle params) {
        // Passed on to the child grid in onCreate. It is null if the argument is missing.
        entityType = params.getString("EntityType");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseVodGridFragment fragment = new RecentlyWatchedGridFragment.RecentlyWatchedGridFragmentFactory()
                .putString2("EntityType", entityType)
                .build();
        // The class name is the fixed key under which this screen's grid is shown.
        backHandler.showOnly(fragment, RecentlyWatchedGridFragment.getClassName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This screen shows a single grid, so the tab list is hidden after the view is created.
        viewInterface.hideTabList();
    }

    @Override
    public final boolean configureToolbar(Context context, ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitleResource(R.string.vod_title_recently_watched);
        return true;
    }

    public static final class RecentlyWatchedFragmentFactory extends FragmentBuilder<RecentlyWatchedFragment> {
        public RecentlyWatchedFragmentFactory() {
            super(RecentlyWatchedFragment.class);
        }
    }
}
