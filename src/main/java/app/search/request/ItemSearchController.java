/*
 * Opens content details from a list of search results inside a nested navigation host. A click
 * takes the MediaItem at the clicked position and reports the tile click to analytics. It then
 * hands the item to performLoad with a ContentDetailsFragment builder and TransactionType ONLY.
 */
package app.search.request;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import app.details.ContentDetailsFragment;
import app.fragments.BaseView;
import app.fragments.NestedNavigationManager;
import app.fragments.PageFragment;
import app.fragments.FragmentNavigator;
import app.model2.MediaItem;

public final class ItemSearchController extends BaseSearchController<PageFragment> {

	/**
	 * The same view object as the base class's view, kept under its list-specific type.
	 */
	public final ListSearchView view3;
	final NestedNavigationManager.NestedNavigationHost builder;

	public ItemSearchController(
		Context context, ListSearchView view,
		BaseView searchFragment,
		NestedNavigationManager.NestedNavigationHost builder) {

		super(context, view, searchFragment);

		this.view3 = view;
		this.builder = builder;
	}


	public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The adapter must hold MediaItem entries, otherwise this cast fails.
			final MediaItem item1 = (MediaItem)parent.getItemAtPosition(position);
			final EntityType type = item1.getType();
			AnalyticsTracker.getInstance().sendTileClick(type, item1.getId());

			final ContentDetailsFragment.FragmentBuilder b = new ContentDetailsFragment.FragmentBuilder();
			final NestedNavigationManager.NestedNavigationHost host = builder;
			b.build();
			final NestedNavigationManager manager = host.getNestedNavigationManager();
			performLoad(item1, manager, b, FragmentNavigator.TransactionType.ONLY);
		}
	};
}
