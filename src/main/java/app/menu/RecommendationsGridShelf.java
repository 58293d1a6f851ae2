/*
 * Represents recommendations drawn as a tile grid with a fixed number of rows inside the shelf
 * header, instead of a scrolling row. The nested row reports no items and collapses to zero
 * height. bindHeader does the work: it fits as many square tiles as the measured parent width
 * allows, sizes the grid and feeds the assets to a SlotGridAdapter. The adapter field is public so
 * a replacement shelf can take over the existing adapter.
 */
package app.menu;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.epg.ChannelItem;
import app.home.SlotGridAdapter;
import app.layout.GridLayoutSelector;
import lookup.ChannelLookup;
import app.model2.MediaItem;

import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class RecommendationsGridShelf extends ShelfAdapterItem
{

	public final String title;

	private final ChannelLookup<ChannelItem> channels;

	private final MediaItem[] assets;

	public final SlotGridView.OnItemClickListener itemClickListener;

	/**
	 * Created on the first bindHeader when still null and reused afterwards; each later bind only
	 * sets new data on it.
	 */
	public SlotGridAdapter gridAdapter;

	public RecommendationsGridShelf(String title, ChannelLookup<ChannelItem> callback, MediaItem[] items,
			SlotGridView.OnItemClickListener clickListener)
	{
		super(ShelfHeaderType.RECOMMENDATIONS_GRID, ShelfContentType.EMPTY);
		this.title = title;
		this.channels = callback;
		this.assets = items;
		this.itemClickListener = clickListener;
	}

	@Override
	final int load()
	{
		return 0;
	}

	@Override
	final View createItemView(LayoutInflater inflater, ViewGroup parent, int position)
	{
		return null;
	}

	@Override
	final Object getItem(int position)
	{
		return null;
	}

	@Override
	final void initRow(NestedListView list)
	{
		LayoutParams params = list.getLayoutParams();
		if (params != null)
			return;

		int height = 0;
		int width = LayoutParams.MATCH_PARENT;

		params = new LayoutParams(width, height);
		list.setLayoutParams(params);
	}

	@Override
	final void bindItem(BitmapService bitmaps, View view, int position)
	{
	}

	@Override
	final void bindHeader(BitmapService bitmaps, ViewGroup parent, View panel)
	{
		Resources res = parent.getResources();

		// The parent must already be measured. With a width of zero, at least one column is
		// still kept.
		int width = parent.getMeasuredWidth();
		int itemWidth = res.getDimensionPixelSize(R.dimen.generalRecommendationTileSize);
		int cols = width / itemWidth;
		int rows = res.getInteger(R.integer.generalRecommendationPanelRows);

		// One more column when the leftover space exceeds half a tile
		int leftSpace = width - cols * itemWidth;
		// Example: a width of 1100 with 300-pixel tiles gives 3 columns and 200 left over; 200
		// exceeds 150, so there are 4 columns. With a width of 1000 the leftover 100 does not
		// exceed 150, and 3 columns stay.
		if (leftSpace > itemWidth / 2)
			cols++;

		if (cols == 0)
			cols = 1;

		// Tiles are then stretched or shrunk to fill the width exactly: 1100 / 4 = 275 pixels.
		itemWidth = width / cols;

		panel.findViewById(R.id.TitlePanel).setClickable(true);

		TextView textView = (TextView) panel.findViewById(R.id.Title);
		textView.setText(title);

		panel.findViewById(R.id.MoreButton).setVisibility(View.GONE);

		SlotGridView grid = (SlotGridView) panel.findViewById(R.id.RecommendationsGrid);
		grid.setColumnsCount(cols);
		grid.setRowsCount(rows);

		// Each row is one tile width high, so tiles are square; 2 rows of 275 give a 550-pixel
		// grid.
		int height = itemWidth * rows;
		grid.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));

		if (gridAdapter == null)
			gridAdapter = new SlotGridAdapter(rows, cols, new GridLayoutSelector());

		// Data is set again on every bind, so an adapter taken over from an earlier shelf shows
		// this shelf's assets.
		gridAdapter.setData(bitmaps, null, channels, assets);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(itemClickListener);
	}

	@Override
	final int hasContent()
	{
		return 0;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
			return true;
		else if (!(other instanceof RecommendationsGridShelf))
			return false;
		else
		{
			RecommendationsGridShelf shelf = (RecommendationsGridShelf) other;
			return title.equals(shelf.title);
		}
	}

	@Override
	public final int hashCode()
	{
		return title.hashCode();
	}

}
