/*
 * Drills down through a category tree. A stack holds the path from the starting category to the
 * current one, and it drives both the view's breadcrumb rows and the child fragments on the back
 * stack. Each descent, from the breadcrumb spinner or the subcategory menu, pushes the child,
 * redraws the rows and pushes a grid fragment tagged by category id; in search context it pushes a
 * search fragment instead. Tapping a breadcrumb pops both stacks back to that category, and a back
 * press drops the top entry. extractParams must fill the stack before onCreate opens the first
 * category.
 */
package app.brideza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;

import app.fragments.FragmentBuilder;
import app.fragments.NavigableFragment;
import app.model2.Category2;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;

/** The category browser. Used to drill down to VOD asset content. */
public class CategoryBrowseFragment extends NavigableFragment<VodCategoryView> {
	/**
	 * The path of categories: index 0 is the starting category and the last entry is the current
	 * one. Entries are compared by reference when popping.
	 */
	private final ArrayList<Category2> categoryStack = new ArrayList<Category2>();

	private String entityType;
	private String hierarchyRootName;
	private boolean searchContextual = false;

	public CategoryBrowseFragment() {
		super(VodCategoryView.class);
		setHasOptionsMenu(true);
	}

	/**
	 * Precondition: the stack is not empty, since get(-1) throws.
	 */
	private Category2 currentCategory() {
		int index = categoryStack.size() - 1;
		return categoryStack.get(index);
	}

	private void openCategory(Category2 category, boolean clearBackStack) {
		// Casting the search factory's result to VodGridFragment holds because VodSearchFragment
		// extends it.
		FragmentBuilder<?> builder = searchContextual ?
			new VodSearchFragment.VodSearchFragmentFactory() :
			new VodGridFragment.VodGridFragmentFactory();

		VodGridFragment child = (VodGridFragment) builder
			.putParcelable("Category", category)
			.putString2("EntityType", entityType)
			.build();

		// This tag is what popToCategory later pops back to.
		String childTag = VodGridFragment.cacheKey(category);

		// onCreate opens the starting category with showRoot. Every descent uses push.
		if (clearBackStack) {
			backHandler.showRoot(child, childTag);
		} else {
			backHandler.push(child, childTag);
		}
	}

	private void pushCategory(Category2 category) {
		categoryStack.add(category);

		Category2[] categoryArray = categoryStack.toArray(
			new Category2[categoryStack.size()]);

		viewInterface.populateRows(hierarchyRootName, categoryArray);
	}

	@Override
	protected final String getTitle2(Context context) {
		Category2 category = currentCategory();
		return category.name;
	}

	private final View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			getRootNavigationManager().goBack();
		}
	};

	private final View.OnClickListener tagClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			Object tag = view.getTag();
			Category2 category = (Category2) tag;

			popToCategory(category);
		}
	};

	/**
	 * Removes the entries above the given category, compared by identity, then redraws the rows
	 * and pops the back stack to that category's tag. For example, stack [A, B, C] with a tap on A
	 * leaves [A]. Precondition: that exact instance is in the stack, or the loop runs past index 0
	 * and throws.
	 */
	protected final void popToCategory(Category2 category) {
		int top = categoryStack.size() - 1;

		while (categoryStack.get(top) != category) {
			categoryStack.remove(top);
			top--;
		}

		Category2[] categoryArray = categoryStack.toArray(
			new Category2[categoryStack.size()]);

		viewInterface.populateRows(hierarchyRootName, categoryArray);

		String categoryTag = VodGridFragment.cacheKey(category);
		backHandler.popToTag(categoryTag);
	}

	private static final String[] sortLabels = { "A-Z", "Z-A" };

	private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public final void onNothingSelected(AdapterView<?> parent) {
		}

		@Override
		public final void onItemSelected(AdapterView<?> parent, View selectedView,
					int selectedPosition, long id) {
			// Position 0 is the current category itself (see SpinnerNavItem), so children start at
			// position 1; position 3 selects children[2]. This also ignores the selection reset
			// that happens on every bind.
			if (selectedPosition == 0) {
				return;
			}

			// The child is looked up in the category on top of the stack, not in the spinner's own
			// category.
			Category2 current = currentCategory();
			Category2[] children = current.children;

			if (children == null) {
				return;
			}

			Category2 child = children[selectedPosition - 1];
			pushCategory(child);
			openCategory(child, false);
		}
	};

	@Override
	protected void extractParams(Bundle arguments) {
		// Clearing first leaves exactly the starting category in the stack after this call.
		categoryStack.clear();

		Category2 category = arguments.getParcelable("Category");
		categoryStack.add(category);

		entityType = arguments.getString("EntityType");
		hierarchyRootName = arguments.getString("HierarchyRootName");
		searchContextual = arguments.getBoolean("SearchContextual");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Set on attach, ahead of onViewCreated, so the rows drawn there already use these
		// listeners.
		viewInterface.rowClickListener = backClickListener;
		viewInterface.itemClickListener = tagClickListener;
		viewInterface.itemSelectedListener = spinnerListener;
	}

	@Override
	public boolean onBackPressed() {
		int stackSize = categoryStack.size();

		// The breadcrumb stack is trimmed before the superclass handles the back press.
		if (stackSize > 0) {
			int topIndex = stackSize - 1;
			categoryStack.remove(topIndex);

			Category2[] categoryArray = categoryStack.toArray(
				new Category2[categoryStack.size()]);

			viewInterface.populateRows(hierarchyRootName, categoryArray);
		}

		return super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		openCategory(currentCategory(), true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Search context gets no subcategory menu.
		if (searchContextual) {
			return;
		}

		Category2 category = currentCategory();
		Category2[] children = category.children;

		if (children == null) {
			return;
		}

		int childCount = children.length;

		if (childCount == 0) {
			return;
		}

		inflater.inflate(R.menu.filter_menu, menu);

		// Add sub categories menu if current folder has children.
		MenuItem sub = menu.findItem(R.id.MenuSubcategory);
		SubMenu submenu = sub.getSubMenu();

		// Each menu item id is the child's index, so onOptionsItemSelected can index children
		// directly. Skipped children leave gaps in the ids.
		for (int i = 0; i < childCount; i++) {
			Category2 child = children[i];

			boolean match = false;

			// Skip children named like sort orders.
			for (String label : sortLabels) {
				// Children named A-Z or Z-A are left out of the menu.
				if (child.name.equals(label)) {
					match = true;
					break;
				}
			}

			if (!match) {
				int groupId = sub.getItemId();
				submenu.add(groupId, i, 0, child.name);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Subcategory items were added with the MenuSubcategory item's id as their group, which is
		// what this test matches.
		if (item.getGroupId() == R.id.MenuSubcategory) {
			int childIndex = item.getItemId();

			Category2 current = currentCategory();
			Category2 child = current.children[childIndex];

			pushCategory(child);
			openCategory(child, false);
		}

		// The event is still passed to the superclass even after a subcategory is opened.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Rows are redrawn from the stack each time the view is recreated.
		Category2[] categoryArray = categoryStack.toArray(
			new Category2[categoryStack.size()]);
		viewInterface.populateRows(hierarchyRootName, categoryArray);

		viewInterface.showTabList();
	}


	public static final class CategoryBrowseFragmentFactory
		extends FragmentBuilder<CategoryBrowseFragment> {
		public CategoryBrowseFragmentFactory() {
			super(CategoryBrowseFragment.class);
		}
	}
}
