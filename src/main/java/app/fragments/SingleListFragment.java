/*
 * Hosts a MasterListFragment in this fragment's child fragment manager, inside the view's
 * container. On first creation it builds and adds the list fragment. After a recreation it instead
 * looks up the fragment the manager restored under FRAGMENT_TAG_LIST.
 */
package app.fragments;

import android.os.Bundle;

import app.ui.ScreenOrientation;

public abstract class SingleListFragment<V extends FragmentView> extends NavigableFragment<V> {
    protected SingleListFragment(Class<V> viewInterface) {
        super(viewInterface);
    }

    protected abstract MasterListFragment createListFragment();

    //-----------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final var fragmentManager = getChildFragmentManager();
        final var listFragment = savedInstanceState == null
                ? createListFragment()
                : (MasterListFragment) fragmentManager.findFragmentByTag(MasterListFragment.FRAGMENT_TAG_LIST);

        // The list fragment is added under FRAGMENT_TAG_LIST. Outside landscape that tag is also
        // passed to addToBackStack(String), and in portrait closeCurrentDetailsFragment pops back to
        // the same tag.
        if (savedInstanceState == null) {
            final var transaction = fragmentManager.beginTransaction();
            transaction.add(viewInterface.getContainerId(getActivity()), listFragment, MasterListFragment.FRAGMENT_TAG_LIST);
            {
                if (!ScreenOrientation.isLandscape(getApplication())) {
                    transaction.addToBackStack(MasterListFragment.FRAGMENT_TAG_LIST);
                }
            }
            transaction.commit();
        }
        // Called in both branches, so backHandler learns of the list fragment after a recreation
        // as well as on first creation.
        backHandler.onFragmentShown(listFragment);
    }
}
