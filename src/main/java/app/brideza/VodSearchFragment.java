/*
 * Grid fragment for search context. It uses its own sort menu with title, release-year and rating
 * options, and takes its title from the category name.
 */
package app.brideza;

import android.content.Context;
import android.view.MenuItem;

import app.fragments.FragmentBuilder;

import com.alvavia.android.flowpanama.R;

/** Filtered search results. */
public class VodSearchFragment extends VodGridFragment {
	/**
	 * This field hides the superclass's sortOrder. The superclass's loader and local sort read
	 * only their own field.
	 */
	private SearchSortOrder sortOrder = SearchSortOrder.SORT_TITLE_ASCENDING;

	public static final class VodSearchFragmentFactory
		extends FragmentBuilder<VodSearchFragment> {
		public VodSearchFragmentFactory() {
			super(VodSearchFragment.class);
		}
	}

	protected enum SearchSortOrder {
		SORT_TITLE_ASCENDING(R.id.TitleAscending) {},
		SORT_RELEASE_DESCENDING(R.id.ReleaseYearDescending) {},
		SORT_RATING_DESCENDING(R.id.StarRatingDescending) {};

		final int menuId;

		SearchSortOrder(int menuId) {
			this.menuId = menuId;
		}

		/**
		 * Returns null for other menu ids, so onOptionsItemSelected reports them as not handled.
		 */
		public static SearchSortOrder fromMenuId(int menuId) {
			for (SearchSortOrder option : values()) {
				if (option.menuId == menuId) {
					return option;
				}
			}

			return null;
		}
	}

	@Override
	protected final int getMenuResId() {
		return R.menu.category_menu;
	}

	@Override
	protected final int[] getHiddenMenuIds() {
		return new int[] {
			R.id.MenuVODAssetSearch,
			R.id.MenuVODAssetSort,
		};
	}

	@Override
	protected final int getSearchMenuId() {
		return R.id.MenuVODAssetSearch;
	}

	@Override
	protected final int getSelectedMenuId() {
		return sortOrder.menuId;
	}

	@Override
	protected final String getSearchEntityType() {
		return entityType;
	}

	@Override
	public String getTitle(Context context) {
		return category.name;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		SearchSortOrder option = SearchSortOrder.fromMenuId(menuItem.getItemId());

		if (option == null) {
			return false;
		}

		// Picking the current option again is consumed without reloading. A new option is stored,
		// then a hard reload follows.
		if (option.equals(sortOrder)) {
			return true;
		}

		sortOrder = option;
		reload(true);

		return true;
	}
}
