/*
 * Container screen for the continue-watching grid. onCreate builds a ContinueWatchingGridFragment
 * with the "EntityType" argument and shows it alone through backHandler, keyed by that class's
 * name. The view hides the tab list, and the toolbar shows the continue-watching title.
 */
package app.brideza;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.fragments.FragmentBuilder;
import app.fragments.NavigableFragment;
import app.fragments.ToolbarHelper;

import com.alvavia.android.flowpanama.R;

public class ContinueWatchingFragment extends NavigableFragment<VodCategoryView> {
    private String entityType;

    public ContinueWatchingFragment() {
        super(VodCategoryView.class);
        // Set in the constructor so the menu is enabled as soon as the fragment is created.
        setHasOptionsMenu(true);
    }

    @Override
    protected void extractParams(Bundle params) {
        // Read here and passed to the child grid in onCreate. It is null when the argument is
        // absent.
        entityType = params.getString("EntityType");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseVodGridFragment fragment = new ContinueWatchingGridFragment.ContinueWatchingGridFragmentFactory()
                .putString2("EntityType", entityType)
                .build();
        // The key is the grid class name, so this screen uses the same key each time it shows the
        // grid.
        backHandler.showOnly(fragment, ContinueWatchingGridFragment.getClassName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This screen has a single grid and no category tabs, so the tab list is hidden.
        viewInterface.hideTabList();
    }

    @Override
    public final boolean configureToolbar(Context context, ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitleResource(R.string.vod_title_continue_watching);
        return true;
    }

    public static final class ContinueWatchingFragmentFactory extends FragmentBuilder<ContinueWatchingFragment> {
        public ContinueWatchingFragmentFactory() {
            super(ContinueWatchingFragment.class);
        }
    }
}
