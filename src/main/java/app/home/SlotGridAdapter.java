/*
 * Lays out a fixed set of irregular tile slots for SlotGridView and binds media items into them in
 * order. The constructor packs shapes into a rows-by-columns grid with GridPacker until it is full
 * or no shape fits, keeping each Placement. Those slot positions and spans stay fixed and answer
 * getRow, getColumn, getRowSpan and getColumnSpan. setData swaps in items, channels and the
 * listener, and getView fills slot n with item n or hides it when there are fewer items than
 * slots.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import lookup.ChannelLookup;
import app.model2.MediaItem;
import app.packing.GridPacker;
import app.packing.Placement;
import tiles.ShapeChooser;
import tiles.TileShape;

import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.ArrayList;
import java.util.List;

public final class SlotGridAdapter implements SlotGridView.SlotAdapter {
    
    private MediaItem[] items = new MediaItem[0];
    public final Placement[] slots;
    private BitmapService imageService;
    private View.OnClickListener itemClickListener;
    private ChannelLookup<ChannelItem> entries = new ChannelLookup<ChannelItem>();
    
    public SlotGridAdapter(int rows, int columns, ShapeChooser shapeChooser) {
        List<Placement> slotList = new ArrayList<Placement>();
        GridPacker gridPacker = new GridPacker(rows, columns);
        final int totalBlocks = columns * rows;
        // Keep placing shapes while the grid still has free cells
        while (gridPacker.filledArea < gridPacker.rows * gridPacker.columns) {
            // The chooser gets the free cell count and the total: a 3 by 4 grid with 5 cells
            // filled passes 7 and 12.
            TileShape shape = shapeChooser.choose(gridPacker.rows * gridPacker.columns - gridPacker.filledArea, totalBlocks);
            Placement placement = null;
            // Walks the shape's next chain until one fits; a null shape ends the chain without a
            // placement.
            while (placement == null && shape != null) {
                final int height = shape.getHeight();
                final int width = shape.getWidth();
                placement = gridPacker.placeBlock(GridPacker.IntersectionCheck.NO_INTERSECTION_IRREGULAR, height, width);
                if (placement == null) { // No room for this shape, try the next one
                    shape = shape.next();
                }
            }
            if (placement == null) { // Shape not found, layout complete
                break;
            } else { // Add shape to list
                slotList.add(placement);
            }
        }
        // The slot list is frozen here and never changes afterwards.
        this.slots = slotList.toArray(new Placement[slotList.size()]);
    }

    /**
     * Shares the original's slot array; items start empty and the channel lookup fresh, and the
     * image service and listener stay null until setData.
     */
    public SlotGridAdapter(SlotGridAdapter original) {
        this.slots = original.slots;
    }

    @Override
    public int getCount() {
        return slots.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, int width, int height) {
        // A recycled view is reused as is, only rebound below.
        if (convertView == null) // Create new view
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_brief_grid_item, parent, false);

        // Slot index equals item index, so items fill slots in packing order.
        if (position < items.length) { // Fill with data
            MediaItem item = items[position];
            convertView.setVisibility(View.VISIBLE);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            ContentItemType.forItem(item).bindGrid(convertView, item, imageService, entries);
            convertView.setTag(item);
            convertView.setOnClickListener(itemClickListener);
        } else { // Pad with empty cells
            // INVISIBLE keeps the slot's space, so the grid shape stays the same however many
            // items there are.
            convertView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Returns the MediaItem while one exists for the position, otherwise the slot's Placement, so
     * callers must check the type.
     */
    @Override
    public Object getItem(int position) {
        if (position < items.length)
            return items[position];
        else
            return slots[position];
    }

    public void setData(BitmapService imageService, View.OnClickListener itemClickListener, ChannelLookup<ChannelItem> entries, MediaItem[] items) {
        this.imageService = imageService;
        this.itemClickListener = itemClickListener;
        // Nulls are replaced with empties so getView can index items and bind channels without
        // null checks.
        if (entries == null) // Ensure non-null
            this.entries = new ChannelLookup<ChannelItem>();
        else
            this.entries = entries;
        if (items == null) // Ensure non-null
            this.items = new MediaItem[0];
        else
            this.items = items;
    }

    @Override
    public int getRow(int position) {
        return slots[position].row;
    }

    @Override
    public int getColumn(int position) {
        return slots[position].column;
    }

    @Override
    public int getRowSpan(int position) {
        return slots[position].rowSpan;
    }

    @Override
    public int getColumnSpan(int position) {
        return slots[position].columnSpan;
    }

}
