/*
 * Shows a list page whose item clicks build a details fragment and show it through the nested
 * navigation manager. Landscape and portrait use different show calls. Requests made while the
 * fragment is not resumed wait in detailsFragmentSuspended and are shown on the next onResume.
 * closeCurrentDetailsFragment pairs with those calls: popToRoot in landscape, and popping back to
 * FRAGMENT_TAG_LIST in portrait.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import app.ui.ScreenOrientation;

public abstract class MasterListFragment<V extends ListViewWrapper> extends PageFragment<V> {
    protected MasterListFragment(Class<V> viewInterface) {
        super(viewInterface);
    }

    protected MasterListFragment(V viewInterface) {
        super(viewInterface);
    }

    //-----------

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so a recreated list view gets a fresh listener.
        viewInterface.setItemClickListener(createOnListClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (detailsFragmentSuspended != null) {
            // show the details fragment that was requested while not resumed

            showDetailsFragment(detailsFragmentSuspended);
            detailsFragmentSuspended = null;
        }
    }

    //-----------

    protected abstract ListItemClickListener createOnListClickListener();

    protected void showDetailsFragment(PageFragment detailsFragment) {

        // save the fragment if the main fragment is not resumed;
        // it is shown on the next onResume().

        if (!isResumed()) {
            // Only one request is kept: a second call before resuming overwrites the first.
            detailsFragmentSuspended = detailsFragment;
            return;
        }

        final var fragmentNavigationManager = getNestedNavigationManager();
        if (fragmentNavigationManager == null) return;

        // Orientation is checked at each call, so a rotation between showing and closing changes
        // which close path applies.
        if (ScreenOrientation.isLandscape(getApplication())) {
            fragmentNavigationManager.showOnlyByTag(detailsFragment);
        }
        else {
            fragmentNavigationManager.showOverByTag(detailsFragment);
        }
    }

    protected void closeCurrentDetailsFragment() {
        final var fragmentNavigationManager = getNestedNavigationManager();
        if (fragmentNavigationManager == null) return;

        if (ScreenOrientation.isLandscape(getApplication())) {
            fragmentNavigationManager.popToRoot();
        }
        else {
            fragmentNavigationManager.popToTag(FRAGMENT_TAG_LIST);
        }
    }

    public boolean onListSet(int arg) {

        // this method selects the given item in landscape mode so that the details fragment is displayed.

        if (!ScreenOrientation.isLandscape((Context) getActivity())) return false;

        return viewInterface.selectItem(arg);
    }

    //-----------
    private PageFragment detailsFragmentSuspended;

    /**
     * Being an inner class, it calls the enclosing fragment's showDetailsFragment; subclasses
     * return null from createDetailsFragment to ignore a click.
     */
    public abstract class ListItemClickListener implements AdapterView.OnItemClickListener {
        protected ListItemClickListener() {
        }

        //-----------

        protected abstract PageFragment createDetailsFragment(Adapter adapter, int position);

        //-----------

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final var adapter = parent.getAdapter();

            final var detailsFragment = createDetailsFragment(adapter, position);
            if (detailsFragment == null) return;

            showDetailsFragment(detailsFragment);
        }
    }

    //-----------

    public static final String FRAGMENT_TAG_LIST = "List";
}
