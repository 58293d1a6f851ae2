/*
 * Supplies the tab strip used to switch between the available on-demand features, one text cell
 * per VodFeatureType. The list of types is fixed when the adapter is built, from
 * VodFeatureType.getAvailable. NavigationListFragment writes the selected field and re-sets the
 * adapter, and getView then draws the matching tab in the selected colour and bold, with all other
 * tabs normal.
 */
package vod.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class NavigationAdapter extends BaseAdapter
{
    /**
     * Package-visible so NavigationListFragment can set it. Null matches no item, so every tab is
     * drawn as normal.
     */
    VodFeatureType selected;
    // =========================================================================
    // Construction
    // =========================================================================
    private final VodFeatureType[] items;
    public NavigationAdapter()
    {
        // Fixed at construction, so a change in feature availability shows only in a newly built
        // adapter.
        items = VodFeatureType.getAvailable();
    }
    // =========================================================================
    // BaseAdapter
    // =========================================================================
    @Override public int getCount()
    {
        return items.length;
    }
    // =========================================================================
    @Override public Object getItem(int position)
    {
        return items[position];
    }
    // =========================================================================
    @Override public long getItemId(int position)
    {
        return position;
    }
    // =========================================================================
    @Override public View getView(int position, View v, ViewGroup parent)
    {
        TextView tv;
        // A recycled view is reused as-is. The item layout's root must be a TextView for both this
        // cast and the one after inflation.
        if (v != null)
        {
            tv = (TextView)v;
        }
        else
        {
            Context c = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(c);
            tv = (TextView)inflater.inflate(R.layout.vod_navigation_item, parent, false);
        }
        final VodFeatureType item = items[position];
        tv.setText(item.getTitleResId());
        Resources res = parent.getResources();
        // Enum constants are singletons, so an identity check is enough.
        if (item == selected)
        {
            tv.setTextColor(res.getColor(R.color.navigation_item_selected));
            // Both branches set colour and typeface, so a recycled cell that was once selected
            // does not stay bold.
            tv.setTypeface(null, Typeface.BOLD);
        }
        else
        {
            tv.setTextColor(res.getColor(R.color.navigation_item_normal));
            tv.setTypeface(null, Typeface.NORMAL);
        }
        return tv;
    }
}
