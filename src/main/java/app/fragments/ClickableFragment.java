/*
 * Shows a page fragment from createFragment when the fragment is created. On each resume it gives
 * the view a click listener that pops the navigator's back stack.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

public abstract class ClickableFragment<V extends FragmentView> extends NavigableFragment<V> {

    protected ClickableFragment(Class<V> viewInterface) {
        super(viewInterface);
    }

    protected abstract PageFragment createFragment();

    //-----------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createFragment runs on every onCreate, including a recreation with saved state, so each
        // creation hands backHandler a new instance.
        PageFragment fragment = createFragment();
        backHandler.showOnlyByTag(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();

        viewInterface.setClickListener(clickListener);
    }

    //-----------

    private final View.OnClickListener clickListener = v -> getNavigator().popBackStack();
}
