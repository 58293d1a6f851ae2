/*
 * Base of every list cell. The type fixed at construction decides which layout createView inflates
 * and which view type adapters report, while subclasses fill an inflated or reused view in bind.
 */
package pvr.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

import time.CalendarTimeFormatter;

public abstract class ListItem {

    final ItemType type;

    public ListItem(final ItemType type) {

        this.type = type;
    }

    public final View createView(final LayoutInflater inflater,
                                 final ViewGroup parent) {

        return this.type.inflate(inflater, parent);
    }

    public abstract void bind(final View view,
                              final BitmapService imageService,
                              final CalendarTimeFormatter imageLoader);
}
