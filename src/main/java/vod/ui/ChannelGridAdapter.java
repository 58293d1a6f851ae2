/*
 * Backs the SVOD channel grid, turning an array of channel items into grid cells that show each
 * channel's logo and a marker for channels the user is not subscribed to. ChannelGridFragment
 * creates the adapter with the application's bitmap service, and its showChannels method sorts the
 * array with nameComparator before assigning it straight into the channels field and notifying the
 * grid. Each cell asks the bitmap service to load the logo at the cell's inner size, and shows a
 * placeholder image when the request is refused.
 */
package vod.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.image.ImageScaleType;
import app.image.ImageSource;
import app.image.TaggedImageViewTarget;

import java.util.Comparator;

/**
 * Holds no list of its own: the channels field is filled from outside, and getView reads the
 * layout params of recycled or newly inflated cells to size each logo request.
 */
public final class ChannelGridAdapter extends BaseAdapter
{
    /**
     * Package-visible so ChannelGridFragment.showChannels can assign the sorted array directly. It
     * stays null until the first assignment, and getCount then reports 0, so the grid shows no
     * cells.
     */
    ChannelItem[] channels;
    private final BitmapService bitmapService;
    // =========================================================================
    // Construction
    // =========================================================================
    public ChannelGridAdapter(BitmapService bitmapService)
    {
        this.bitmapService = bitmapService;
    }
    // =========================================================================
    // BaseAdapter
    // =========================================================================
    @Override
    public int getCount()
    {
        return channels == null ? 0 : channels.length;
    }
    // =========================================================================
    @Override
    public Object getItem(int position)
    {
        // Indexes the shared array directly. The grid asks only for positions below getCount, so
        // channels is already set whenever this runs.
        return channels[position];
    }
    // =========================================================================
    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable once the array is replaced and
        // re-sorted.
        return position;
    }
    // =========================================================================
    // View Generation
    // =========================================================================
    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        // Inflates a cell only when the grid has no recycled view to hand over. Every later step
        // rebinds all per-item state, so a reused cell never keeps the previous channel's logo or
        // indicator.
        if (v == null)
        {
            Context c = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(c);
            v = inflater.inflate(R.layout.svod_channel_grid_item, parent, false);
        }
        // ---------------------------------------------------------------------
        ChannelItem item = (ChannelItem)getItem(position);
        ImageView imageView = (ImageView)v.findViewById(R.id.ChannelPoster);
        // Tags the cell with its channel so code holding only the view can recover the item.
        v.setTag(item);
        // ---------------------------------------------------------------------
        ImageSource src = item.getLogo();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // The target size is the cell's declared layout size minus its padding. For example, a 200
        // by 120 cell with 10 pixels of padding on every side asks for a 180 by 100 logo.
        int dw = lp.width;
        int dh = lp.height;
        dw -= v.getPaddingLeft() + v.getPaddingRight();
        dh -= v.getPaddingTop() + v.getPaddingBottom();
        // The target is built with both the image view and the source, so a load that finishes
        // after the cell has been rebound to another channel can be matched against the source it
        // was meant for.
        TaggedImageViewTarget target = new TaggedImageViewTarget(imageView, src);
        // Fall back to the placeholder when the logo cannot be requested
        if (!bitmapService.load(src, dw, dh, ImageScaleType.FIT_CENTER, target))
        {
            imageView.setImageResource(R.drawable.epg_nochannel);
        }
        // ---------------------------------------------------------------------
        ImageView unsubscribed = (ImageView)v.findViewById(R.id.SubscriptionIndicator);
        // The indicator is hidden for subscribed channels and shown for all others, and the
        // visibility is reset in both branches so recycled cells stay correct.
        if (item.subscribed)
        {
            unsubscribed.setVisibility(View.GONE);
        }
        else
        {
            unsubscribed.setVisibility(View.VISIBLE);
        }
        return v;
    }
    // =========================================================================
    // Sorting Utility
    // =========================================================================
    static final Comparator<ChannelItem> nameComparator = new Comparator<ChannelItem>()
    {
        // Sorts by display name in natural String order, which is case-sensitive, and places null
        // entries after all non-null ones. For example, sorting [null, "b", "A"] gives ["A", "b",
        // null], because 'A' sorts before 'b' and null compares greater.
        @Override
        public int compare(ChannelItem lhs, ChannelItem rhs)
        {
            if (lhs == null)
            {
                // Two nulls compare equal. A null on the left alone compares greater, which pushes
                // it toward the end.
                return rhs == null ? 0 : 1;
            }
            if (rhs == null)
            {
                return -1;
            }
            return lhs.displayName.compareTo(rhs.displayName);
        }
    };
}
