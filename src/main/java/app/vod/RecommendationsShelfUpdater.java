/*
 * Replaces the recommendations grid shelf when run from the UI queue, so the grid can size itself
 * from a list that has been laid out. With no items it clears the section for its type. Otherwise
 * it stores a new grid shelf under that type's section key, carrying over the previous grid
 * shelf's title, click listener and grid adapter when there is one. It then refreshes the adapter
 * and switches to the content page if any section remains.
 */
package app.vod;

import android.content.res.Resources;
import android.view.View;

import app.epg.ChannelItem;
import lookup.ChannelLookup;
import app.menu.RecommendationsGridShelf;
import app.menu.SectionedAdapter;
import app.menu.ShelfAdapterItem;
import app.model2.MediaItem;

import com.alvavia.alternativeui.listview.TitledNestedListList;
import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;

final class RecommendationsShelfUpdater implements Runnable
{

	final VodHomeFragment2 owner;

	final View root;

	final MediaItem[] assets;

	final ContentType type;

	final int titleRes;

	final ChannelLookup<ChannelItem> channels;

	final SlotGridView.OnItemClickListener listener;

	RecommendationsShelfUpdater(VodHomeFragment2 base, View view, MediaItem[] items, ContentType ctype,
			ChannelLookup<ChannelItem> callback, SlotGridView.OnItemClickListener clickListener)
	{
		owner = base;
		root = view;
		assets = items;
		type = ctype;
		titleRes = R.string.vod_title_recommendations;
		channels = callback;
		listener = clickListener;
	}

	@Override
	public final void run()
	{
		View root = this.root;
		MediaItem[] items = this.assets;

		TitledNestedListList list = VodHomeFragment2.findHomeList(root);
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		if (items.length == 0)
			adapter.clearSection(type);
		else
		{
			Resources res = root.getResources();
			String titleString = res.getString(titleRes);

			int key = SectionedAdapter.sectionStart(type);

			ShelfAdapterItem current = adapter.sections.get(key, null);
			RecommendationsGridShelf section;
			if (current instanceof RecommendationsGridShelf)
			{
				RecommendationsGridShelf old = (RecommendationsGridShelf) current;
				// Taking over the old grid adapter means bindHeader finds one already set and does
				// not create a new one; only the assets and the lookup change.
				section = new RecommendationsGridShelf(old.title, this.channels, items, old.itemClickListener);
				section.gridAdapter = old.gridAdapter;
			}
			else
				section = new RecommendationsGridShelf(titleString, this.channels, items, this.listener);

			adapter.sections.put(key, section);
		}

		adapter.refreshGroups();

		if (adapter.sections.size() > 0)
			VodHomeFragment2.showContentPage(root);
	}

}
