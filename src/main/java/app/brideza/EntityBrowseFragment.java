/*
 * Category-view fragment that only reads the entity type argument and shows the tab list once its
 * view exists. It enables an options menu but adds no items of its own.
 */
package app.brideza;

import android.os.Bundle;
import android.view.View;

import app.fragments.NavigableFragment;

/** The entity browser. */
public class EntityBrowseFragment extends NavigableFragment<VodCategoryView> {
	protected String entityType;

	public EntityBrowseFragment() {
		super(VodCategoryView.class);
		setHasOptionsMenu(true);
	}

	@Override
	protected void extractParams(Bundle arguments) {
		entityType = arguments.getString("EntityType");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewInterface.showTabList();
	}
}
