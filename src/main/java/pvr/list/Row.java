/*
 * Holds one grid row of up to `columns` cells and binds it into a container view reused across
 * rows. bindRow walks the column slots: it reuses existing children, inflates and adds sized
 * children where none exist, and hides children beyond the row's items. equals and hashCode
 * compare rows by their items in order.
 */
package pvr.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

import time.CalendarTimeFormatter;

final class Row {

    /**
     * Shorter than columns only for a last partial row, and never empty when built by GridAdapter.
     */
    final ListItem[] items;
    private final int columns;
    /**
     * Zero means not yet computed.
     */
    private int hashCache = 0;

    Row(@NonNull final pvr.list.ListItem[] items,
        final int columns) {

        this.items = items;
        this.columns = columns;
    }

    final void bindRow(@NonNull final ViewGroup view,
                       @NonNull final ViewGroup parent,
                       final BitmapService imageService,
                       final CalendarTimeFormatter imageLoader) {

        final LayoutInflater inflater =
                LayoutInflater.from(view.getContext());
        // Cells split the parent's measured width evenly: 1280 pixels over 4 columns gives
        // 320-pixel cells, 220 pixels tall at the 11:16 ratio below.
        final int width =
                (parent.getMeasuredWidth() / this.columns);

        for (int i = 0; i < this.columns; ++i) {

            if (i < this.items.length) {

                final pvr.list.ListItem listItem = this.items[i];
                final View itemView;

                // A child already in this slot is reused and made visible again, in case an
                // earlier shorter row hid it.
                if (i < view.getChildCount()) {

                    itemView = view.getChildAt(i);
                    itemView.setVisibility(View.VISIBLE);
                } else {

                    // New cells are inflated from this item's type, so a reused child keeps the
                    // layout of whichever item first created it.
                    itemView = listItem.createView(inflater, view);

                    view.addView(itemView,
                            width,
                            Math.round(1f * width * 11f / 16f)
                    );
                }

                listItem.bind(itemView, imageService, imageLoader);
            } else if (i < view.getChildCount()) {

                // Hide leftover cells of a recycled row
                view.getChildAt(i).setVisibility(View.GONE);
            } else {

                // Children are added slot by slot, so when this slot has neither an item nor a
                // child, no later slot has one either.
                break;
            }
        }
    }

    /**
     * Rows match when they hold equal items at the same positions; columns is not compared.
     */
    @Override
    public final boolean equals(final Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof Row)) {
            return false;
        }

        final ListItem[] items = ((Row) object).items;
        final int length = this.items.length;

        if (length != items.length) {
            return false;
        }

        for (int i = 0; i < length; ++i) {

            if (!this.items[i].equals(items[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {

        if (this.hashCache != 0) {

            return this.hashCache;
        }

        final int items = this.items.length;

        for (int i = 0; i < items; ++i) {

            // Combines item hashes with bitwise OR; a combined result of 0 is recomputed on every
            // call, because 0 marks the cache as empty.
            this.hashCache |= this.items[i].hashCode();
        }

        return this.hashCache;
    }
}
