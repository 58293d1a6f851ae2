/*
 * Detail row wrapping a list view with id List that shows related media items through a
 * ContentBriefAdapter, which also receives the channel lookup and BitmapService. The click
 * listener is applied again on every bind, but the adapter is created only once per list view.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import lookup.ChannelLookup;
import app.model2.MediaItem;

public final class RelatedProgramsItem extends DetailItem {
    private final MediaItem[] items;
    private final ChannelLookup<ChannelItem> programs;
    private final AdapterView.OnItemClickListener itemClickListener;
    private final BitmapService bitmapService;

    public RelatedProgramsItem(BitmapService bitmapService,
                               ChannelLookup<ChannelItem> programs,
                               MediaItem[] items,
                               AdapterView.OnItemClickListener itemClickListener) {
        super(DetailLayout.RELATED_PROGRAMS);
        this.bitmapService = bitmapService;
        this.programs = programs;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        AdapterView list = (AdapterView)view
            .findViewById(R.id.List);
        // Set on each bind so that a reused view takes this item's listener even when it keeps an
        // earlier adapter.
        list.setOnItemClickListener(itemClickListener);
        if (list.getAdapter() == null)
            list.setAdapter(new ContentBriefAdapter(bitmapService, programs, items));
    }
}
