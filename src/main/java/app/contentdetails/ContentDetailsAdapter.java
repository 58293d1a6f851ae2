/*
 * Backs the content details list with a SparseArray of DetailItem rows, whose ascending keys set
 * the display order. Callers create or update sections lazily through the ensure and set methods.
 * The ensure methods return the section, and the set methods return true only when something
 * changed. getView inflates a row from the item's DetailLayout only when no recycled view is
 * given, and it always calls bind. View types follow the DetailLayout ordinal, so a recycled view
 * always has the right layout.
 */
package app.contentdetails;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.HdLevel;
import app.util.StringUtils;

public final class ContentDetailsAdapter extends BaseAdapter {
    public final BitmapService bitmapService;
    /**
     * Keys are sparse, made of the kind's block plus a small offset for extra rows such as
     * separators. A row's list position is its index in key order, not its key.
     */
    public final SparseArray<DetailItem> sections = new SparseArray<DetailItem>();
    public AdapterView.OnItemClickListener itemClickListener;
    
    public ContentDetailsAdapter(BitmapService bitmapService) {
        this.bitmapService = bitmapService;
    }

    // Each kind owns a block of 100 keys; the sorted keys make ItemKind order the list order.
    public static int sectionKey(ItemKind section) {
        return section.ordinal() * 100;
    }
    
    /**
     * Returns null until ensurePoster has run.
     */
    public final PosterItem getPoster() {
        return (PosterItem)sections.get(sectionKey(ItemKind.POSTER));
    }
    
    public final TimeChannelItem ensureTimeChannel() {
        int key = sectionKey(ItemKind.TIME_CHANNEL);
        TimeChannelItem item = (TimeChannelItem)sections.get(key);
        if (item == null) {
            item = new TimeChannelItem(bitmapService);
            sections.put(key, item);
        }
        return item;
    }
    
    /**
     * Creating the poster also adds two separator rows at key + 1 and key + 2, so they sort
     * straight after it; with a POSTER ordinal of 3, for example, the keys would be 300, 301 and
     * 302.
     */
    public final PosterItem ensurePoster() {
        final int key = sectionKey(ItemKind.POSTER);
        PosterItem item = (PosterItem)sections.get(key);
        if (item == null) {
            item = new PosterItem(bitmapService);
            sections.put(key, item);
            sections.put(key + 1, new SeparatorItem());
            sections.put(key + 2, new SeparatorItem());
        }
        return item;
    }

    public final YearDurationItem ensureYearDuration() {
        int key = sectionKey(ItemKind.YEAR_DURATION);
        YearDurationItem item = (YearDurationItem)sections.get(key);
        if (item == null) {
            item = new YearDurationItem();
            sections.put(key, item);
        }
        return item;
    }
    
    public final TitleItem ensureRelatedPrograms() {
        int key = sectionKey(ItemKind.RELATED_PROGRAMS);
        TitleItem item = (TitleItem)sections.get(key);
        // Presence is checked by key, so an existing entry is returned unchanged; the cast
        // requires that key to hold a TitleItem.
        if (sections.indexOfKey(key) < 0) {
            item = new TitleItem(R.string.content_details_title_related_recommendations);
            sections.put(key, item);
        }
        return item;
    }
    
    /**
     * Removes the title row and also whatever occupies the next key. Returns false, removing
     * nothing, when there is no title row.
     */
    public final boolean removeRelatedPrograms() {
        int key = sectionKey(ItemKind.RELATED_PROGRAMS);
        if (sections.indexOfKey(key) < 0)
            return false;
        sections.remove(key);
        sections.remove(key + 1);
        return true;
    }
    
    /**
     * Stores the subtitle as the poster's state, creating the poster first if needed. Returns
     * false only when the state is already a TextItem whose text is equal according to
     * StringUtils.equalsSafe.
     */
    public final boolean setSubtitle(String subtitle) {
        PosterItem poster = ensurePoster();
        if (poster.state instanceof TextItem) {
            TextItem oldText = (TextItem)poster.state;
            if (StringUtils.equalsSafe(subtitle, oldText.text))
                return false;
        }
        poster.state = new TextItem(subtitle);
        return true;
    }
    
    /**
     * Write-once: after the first call the row is kept, and later calls return false without
     * applying the new values.
     */
    public final boolean setContentProperties(boolean cc, HdLevel hd, boolean dvs) {
        final int key = sectionKey(ItemKind.CONTENT_PROPERTIES);
        if (sections.indexOfKey(key) >= 0)
            return false;
        ContentPropertiesItem item = new ContentPropertiesItem(cc, hd, dvs);
        sections.put(key, item);
        return true;
    }
    
    /**
     * Each action fills its category's slot, so PLAY actions such as WATCH and WATCH_LIVE replace
     * one another. Returns false when the slot already holds the same action with the same
     * listener instance; otherwise it stores a new entry and returns true.
     */
    public final boolean setActionButtons(DetailAction action, View.OnClickListener clickListener) {
        final int sectionKey = sectionKey(ItemKind.ACTION_BUTTONS);
        ActionButtonsItem item = (ActionButtonsItem)sections.get(sectionKey);
        if (item == null) {
            item = new ActionButtonsItem();
            sections.put(sectionKey, item);
        }
        final int categoryKey = action.category.ordinal();
        ActionButtonsItem.ButtonEntry buttonEntry = item.buttonSlots.get(categoryKey);
        if (buttonEntry != null)
            if (buttonEntry.action == action && buttonEntry.clickListener == clickListener)
                return false;
        buttonEntry = new ActionButtonsItem.ButtonEntry(action, clickListener);
        item.buttonSlots.put(categoryKey, buttonEntry);
        return true;
    }

    @Override public final int getCount() {
        return sections.size();
    }

    /**
     * Positions map to values in ascending key order.
     */
    @Override public final Object getItem(int position) {
        return sections.valueAt(position);
    }

    /**
     * Ids are positions, so they shift whenever a section is added or removed before a row.
     */
    @Override public final long getItemId(int position) {
        return position;
    }
    
    @Override public final int getItemViewType(int position) {
        DetailItem item = sections.valueAt(position);
        // The returned type must stay below getViewTypeCount(), which is based on DetailLayout.
        return item.layout.ordinal();
    }
    
    @Override public final int getViewTypeCount() {
        return DetailLayout.values().length;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        DetailItem item = sections.valueAt(position);
        View view = convertView;
        // A recycled view arrives only for the same view type, so it already has this item's
        // layout; bind still runs every time because the view may have shown a different item.
        if (view == null) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = item.layout.inflate(inflater, parent);
        }
        item.bind(view, parent);
        return view;
    }
}
