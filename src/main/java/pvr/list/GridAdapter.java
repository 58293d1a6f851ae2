/*
 * Feeds a grid-style list where each adapter position is a Row of up to `columns` cells rather
 * than a single item. A flat list holds the optional QuotaItem at index 0 followed by the
 * recording cells. Every change through setQuota or setItems rebuilds the rows with regroupRows
 * before notifying observers, so getCount, getItem and getView index rows while getItemCount
 * reports the flat item count. Each row view is a container that Row.bindRow fills with one child
 * per cell.
 */
package pvr.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvavia.alternativeui.widget.LinearLayout;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.pvr.model.RecordingQuota;
import time.CalendarTimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GridAdapter
        extends RecordingAdapter {

    private final BitmapService imageService;
    /**
     * Time formatter built once from the construction context and passed to every bind call.
     */
    private final CalendarTimeFormatter imageLoader;
    /**
     * Flat item list; index 0 is the QuotaItem when one has been set, and both setters keep that
     * slot in front.
     */
    private final List<ListItem> items =
            new ArrayList<>();
    /**
     * Cells per row; must be positive, since regroupRows divides by it.
     */
    private final int columns;
    /**
     * Derived from items by regroupRows and must be rebuilt after every change to items.
     */
    private final List<Row> rows =
            new ArrayList<>();

    public GridAdapter(@NonNull final BitmapService imageService,
                       @NonNull final Context context,
                       final int columns) {

        this.imageService = imageService;
        this.imageLoader = new CalendarTimeFormatter(context);
        this.columns = columns;
    }

    /**
     * Copies count consecutive items starting at from into a new array; the caller keeps from +
     * count within the list size.
     */
    private static ListItem[] slice(@NonNull final List<ListItem> items,
                                    final int from,
                                    final int count) {

        final ListItem[] item =
                new ListItem[count];

        for (int i = 0; i < count; ++i) {

            item[i] = items.get(from + i);
        }

        return item;
    }

    // Splits the items into rows of at most the column count
    private void regroupRows() {

        this.rows.clear();

        final int items = this.items.size();
        // Full rows first: with 10 items and 4 columns this gives 2 rows covering indices 0-3 and
        // 4-7.
        final int rows = (items / this.columns);

        for (int row = 0; row < rows; ++row) {

            final int from = (row * this.columns);

            this.rows.add(new Row(slice(this.items, from, this.columns), this.columns));
        }

        // Leftover items form one shorter last row; in the example 10 % 4 = 2 items starting at
        // index 8.
        final int remaining = (items % this.columns);

        if (remaining > 0) {

            final int index = (rows * this.columns);

            // The short row still receives the full column count, so its cells keep the same width
            // as cells in full rows.
            this.rows.add(new Row(slice(this.items, index, remaining), this.columns));
        }
    }

    /**
     * Counts flat items including the quota cell, unlike getCount, which counts rows.
     */
    public final int getItemCount() {

        return this.items.size();
    }

    /**
     * Replaces a quota cell already at the front, or inserts one ahead of the recordings when none
     * exists. Regrouping then shifts every recording by one cell when a quota is first added.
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

        regroupRows();

        notifyDataSetChanged();
    }

    /**
     * A quota cell already at the front survives and everything after it is replaced, so calling
     * setItems after setQuota does not lose the quota.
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

        regroupRows();

        notifyDataSetChanged();
    }

    public final int getCount() {

        return this.rows.size();
    }

    public final Object getItem(final int position) {

        return this.rows.get(position);
    }

    public final long getItemId(final int position) {

        return position;
    }

    /**
     * The view type comes from the row's first cell, so a recycled row view is only offered to
     * rows whose first item has the same type; with a quota set, only row 0 starts with QUOTA.
     */
    public final int getItemViewType(final int position) {

        return this.rows.get(position).items[0].type.ordinal();
    }

    @Override
    public final View getView(final int position,
                              final View view,
                              @NonNull final ViewGroup parent) {

        final ViewGroup viewGroup;

        // A fresh container starts empty; Row.bindRow inflates its cells on the first bind and
        // reuses them afterwards.
        if (view == null) {

            viewGroup = new LinearLayout(parent.getContext());
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewGroup.setLongClickable(false);
        } else {

            viewGroup = (ViewGroup) view;
        }

        this.rows.get(position).bindRow(viewGroup, parent, this.imageService, this.imageLoader);

        return viewGroup;
    }

    /**
     * Matches the ordinals returned by getItemViewType.
     */
    public final int getViewTypeCount() {

        return ItemType.values().length;
    }
}
