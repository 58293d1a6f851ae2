/*
 * Feeds a single-column list where each position is one ListItem: the optional QuotaItem first,
 * followed by the recording cells. setQuota and setItems keep that order and notify observers.
 * getView inflates from the item's own type when no view is reused, sizes new views to the
 * parent's measured width, and binds the item with the shared image service and time formatter.
 */
package pvr.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.pvr.model.RecordingQuota;
import com.alvavia.mintui.application.bitmapservice.BitmapService;
import time.CalendarTimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlainAdapter
        extends RecordingAdapter {

    private final BitmapService imageService;
    private final CalendarTimeFormatter imageLoader;
    /**
     * Index 0 holds the QuotaItem when one has been set.
     */
    private final List<ListItem> items =
            new ArrayList<>();

    public PlainAdapter(@NonNull final BitmapService imageService,
                        @NonNull final Context context) {

        this.imageService = imageService;
        this.imageLoader = new CalendarTimeFormatter(context);
    }

    public final int getItemCount() {

        return this.items.size();
    }

    /**
     * Both branches build a new cell for the quota, so a previous quota cell is replaced, not
     * updated in place.
     */
    public final void setQuota(final RecordingQuota quota) {

        final QuotaItem quotaItem;

        if ((this.items.size() > 0) &&
                (this.items.get(0) instanceof QuotaItem)) {

            this.items.remove(0);

            quotaItem = QuotaItem.create(quota);
        } else {

            quotaItem = new QuotaItem(quota);
        }

        this.items.add(0, quotaItem);

        notifyDataSetChanged();
    }

    /**
     * A quota cell already at the front survives; everything after it is replaced by the given
     * items in their order.
     */
    public final void setItems(final RecordingItem[] items) {

        if ((this.items.size() > 0) &&
                (this.items.get(0) instanceof QuotaItem)) {

            final QuotaItem quotaItem = (QuotaItem) this.items.get(0);

            this.items.clear();
            this.items.add(quotaItem);
        } else {

            this.items.clear();
        }

        Collections.addAll(this.items, items);

        notifyDataSetChanged();
    }

    public final int getCount() {

        return this.items.size();
    }

    public final Object getItem(final int position) {

        return this.items.get(position);
    }

    public final long getItemId(final int position) {

        return position;
    }

    public final int getItemViewType(final int position) {

        // Ordinal of the item's type, so a view handed back to getView was inflated for the same
        // type.
        return this.items.get(position).type.ordinal();
    }

    @Override
    public final View getView(final int position,
                              final View view,
                              @NonNull final ViewGroup parent) {

        final ListItem item = this.items.get(position);
        final View itemView;

        if (view == null) {

            itemView = item.createView(LayoutInflater.from(parent.getContext()), parent);

            // Sizing happens only on fresh inflation, so reused views keep the size taken from
            // their first parent measurement; a parent not yet measured gives width 0.
            final int width = parent.getMeasuredWidth();
            final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

            layoutParams.width = width;

            // Items filling the parent get a 16:9 height instead
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {

                // With a parent measured at 1280 pixels wide this yields 1280 * 9 / 16 = 720.
                layoutParams.height = Math.round(1f * width * 9f / 16f);
            }
        } else {

            itemView = view;
        }

        item.bind(itemView, this.imageService, this.imageLoader);

        return itemView;
    }

    public final int getViewTypeCount() {

        return ItemType.values().length;
    }
}
