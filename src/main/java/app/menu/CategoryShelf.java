/*
 * Describes one horizontal shelf of media items under a title header, for the home list's adapter.
 * When a click listener is given, the title and a More button both carry the tag and call that
 * listener; otherwise the button is hidden. Each item view is sized from the shelf-height
 * dimension, and the row gets that height across the full width. Two shelves are equal when their
 * titles match.
 */
package app.menu;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import app.epg.view.ContentItemType;
import app.model2.MediaItem;

import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class CategoryShelf extends ShelfAdapterItem
{

	private final String title;

	private final MediaItem[] assets;

	private final View.OnClickListener clickListener;

	/**
	 * Set as the view tag on the title and More button so a shared listener can tell which shelf
	 * was clicked; VodHomeFragment2 passes null.
	 */
	private final Object tag;

	public CategoryShelf(String title, MediaItem[] assets, View.OnClickListener clickCallback, Object tag)
	{
		super(ShelfHeaderType.CATEGORY, ShelfContentType.CATEGORY);
		this.title = title;
		this.assets = assets;
		this.clickListener = clickCallback;
		this.tag = tag;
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
		int height = res.getDimensionPixelSize(R.dimen.vod_asset_shelf_height);
		// Tiles are about two thirds as wide as they are tall: a 300-pixel shelf height gives
		// Math.round(200.00001) = 200 pixels of width.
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
		// A row that already has layout params, such as a recycled one, keeps them; only a row
		// with none gets the shelf height.
		if (params != null)
			return;

		Resources res = list.getResources();
		int height = res.getDimensionPixelSize(R.dimen.vod_asset_shelf_height);
		int width = LayoutParams.MATCH_PARENT;

		params = new LayoutParams(width, height);
		list.setLayoutParams(params);
	}

	@Override
	final void bindItem(BitmapService bitmaps, View view, int position)
	{
		MediaItem item = assets[position];
		ContentItemType itemType = ContentItemType.forItem(item);
		itemType.bindGrid(view, item, bitmaps, null);
	}

	@Override
	final void bindHeader(BitmapService bitmaps, ViewGroup parent, View panel)
	{
		TextView textView = (TextView) panel.findViewById(R.id.Title);
		textView.setText(title);

		View button = panel.findViewById(R.id.MoreButton);
		// Without a listener no click handler is attached to the title, and the More button is
		// removed from layout.
		if (clickListener == null)
			button.setVisibility(View.GONE);
		else
		{
			textView.setOnClickListener(clickListener);
			textView.setTag(tag);
			button.setVisibility(View.VISIBLE);
			button.setTag(tag);
			button.setOnClickListener(clickListener);
		}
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
		else if (!(other instanceof CategoryShelf))
			return false;
		else
		{
			CategoryShelf shelf = (CategoryShelf) other;
			// Only the title counts, so shelves with the same title but different items are equal;
			// hashCode agrees by hashing the title alone.
			return title.equals(shelf.title);
		}
	}

	@Override
	public final int hashCode()
	{
		return title.hashCode();
	}

}
