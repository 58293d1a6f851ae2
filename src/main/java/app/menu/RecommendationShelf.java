/*
 * Describes a titled shelf of recommended media items whose tiles are bound with a channel lookup,
 * where a category shelf binds with none. Item and row heights come from the recommendations
 * shelf-height dimension, and tiles are about two thirds as wide as they are tall. The More button
 * is always hidden, and equality and hash use only the title.
 */
package app.menu;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import lookup.ChannelLookup;
import app.model2.MediaItem;

import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class RecommendationShelf extends ShelfAdapterItem
{

	private final String title;

	/**
	 * Handed to bindGrid for every tile; this is the one difference from CategoryShelf's binding,
	 * which passes null.
	 */
	private final ChannelLookup<ChannelItem> callback;

	private final MediaItem[] assets;

	public RecommendationShelf(String title, ChannelLookup<ChannelItem> callback, MediaItem[] assets)
	{
		super(ShelfHeaderType.CATEGORY, ShelfContentType.RECOMMENDATION);
		this.title = title;
		this.callback = callback;
		this.assets = assets;
	}

	@Override
	final int load()
	{
		return assets.length;
	}

	@Override
	final View createItemView(LayoutInflater inflater, ViewGroup parent, int position)
	{
		MediaItem item = assets[position];
		ContentItemType itemType = ContentItemType.forItem(item);
		View view = itemType.inflateGridItem(inflater, parent);

		Resources res = parent.getResources();
		int height = res.getDimensionPixelSize(R.dimen.vod_asset_recommendations_shelf_height);
		// With a 240-pixel height this gives Math.round(160.00001) = 160 pixels of width.
		int width = Math.round(height * 0.66666669f);

		LayoutParams params = new LayoutParams(width, height);
		view.setLayoutParams(params);

		return view;
	}

	@Override
	final Object getItem(int position)
	{
		return assets[position];
	}

	@Override
	final void initRow(NestedListView list)
	{
		LayoutParams params = list.getLayoutParams();
		// A row that already has layout params, such as a recycled one, keeps them.
		if (params != null)
			return;

		Resources res = list.getResources();
		int height = res.getDimensionPixelSize(R.dimen.vod_asset_recommendations_shelf_height);
		int width = LayoutParams.MATCH_PARENT;

		params = new LayoutParams(width, height);
		list.setLayoutParams(params);
	}

	@Override
	final void bindItem(BitmapService bitmaps, View view, int position)
	{
		MediaItem item = assets[position];
		ContentItemType itemType = ContentItemType.forItem(item);
		itemType.bindGrid(view, item, bitmaps, callback);
	}

	@Override
	final void bindHeader(BitmapService bitmaps, ViewGroup parent, View panel)
	{
		TextView textView = (TextView) panel.findViewById(R.id.Title);
		textView.setText(title);

		// The header layout is the same one category shelves use, so the button has to be hidden
		// explicitly here.
		panel.findViewById(R.id.MoreButton).setVisibility(View.GONE);
	}

	@Override
	final int hasContent()
	{
		return ContentItemType.getDefaultSpan();
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
			return true;
		else if (!(other instanceof RecommendationShelf))
			return false;
		else
		{
			RecommendationShelf shelf = (RecommendationShelf) other;
			// Shelves with the same title compare equal even when their items or lookup differ.
			return title.equals(shelf.title);
		}
	}

	@Override
	public final int hashCode()
	{
		return title.hashCode();
	}

}
