/*
 * Program row for the paged grid that records the index of its first asset in the whole result
 * set. Equality and hash code rest only on that index, so two rows built at the same position
 * compare equal whatever assets they hold.
 */
package app.vod.grid;

import android.view.View;

import app.epg.ChannelItem;
import lookup.ChannelLookup;
import app.epg.view.TileSize;
import app.items.ProgramRowFactory;
import app.model2.MediaItem;

public final class IndexedGridRow extends ProgramRowFactory {

	private final int position;

	public IndexedGridRow(final ChannelLookup<ChannelItem> assets, final int itemsPerRow, final TileSize itemViewParams, final MediaItem[] itemKeys, final View.OnClickListener clickListener, final int position) {
		super(assets, itemsPerRow, itemViewParams, itemKeys, clickListener);
		// Set to offset + i by setPage, so with offset 40 and 4 assets per row the rows get 40,
		// 44, 48 and so on.
		this.position = position;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof IndexedGridRow)) return false;
		final IndexedGridRow that = (IndexedGridRow) o;
		return position == that.position;
	}

	@Override
	public final int hashCode() {
		return position;
	}
}
