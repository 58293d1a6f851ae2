/*
 * Page fragment that keeps a list of child PageFragments and passes every option-menu hide or show
 * on to each child, after applying it to itself first.
 */
package app.fragments;

import java.util.ArrayList;

public abstract class ContainerFragment<V extends BaseView> extends RootPage<V> {

	final ArrayList<PageFragment> children = new ArrayList<>();

	protected ContainerFragment(final Class<V> viewClass) {
		super(viewClass);
	}

	@Override
	public final void onPageShown() {}

	@Override
	void hideOptionMenu() {
		super.hideOptionMenu();
		for (PageFragment fragment: children) {
			fragment.hideOptionMenu();
		}
	}

	@Override
	void showOptionMenu() {
		super.showOptionMenu();
		for (PageFragment fragment: children) {
			fragment.showOptionMenu();
		}
	}

}
