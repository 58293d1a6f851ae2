/*
 * Detail row showing closed-caption and DVS indicators plus an HD level icon, each hidden with
 * GONE when it does not apply. All values are fixed at construction.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvavia.android.flowpanama.R;

import app.epg.HdLevel;

final class ContentPropertiesItem extends DetailItem {
    private final boolean cc;
    private final HdLevel quality;
    private final boolean dvs;

    ContentPropertiesItem(boolean cc, HdLevel quality, boolean dvs) {
        super(DetailLayout.CONTENT_PROPERTIES);
        this.cc = cc;
        this.quality = quality;
        this.dvs = dvs;
    }

    /**
     * Indexed by HdLevel ordinal, so these entries must follow HdLevel's declaration order:
     * ordinal 0 selects the 4K icon, 1 the HD icon and 2 the SD icon.
     */
    private static int hdIcons[] = {
        R.drawable.ic_context_4k_vector,
        R.drawable.ic_context_hd_vector,
        R.drawable.ic_context_sd_vector,
    };
    
    private static void setViewVisible(View view, int id, boolean visible) {
        view.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        setViewVisible(view, R.id.CC, cc);
        setViewVisible(view, R.id.DVS, dvs);
        // UNKNOWN hides the icon, so UNKNOWN's ordinal is never used as an index into hdIcons.
        final boolean showHdLevel = !HdLevel.UNKNOWN.equals(quality);
        setViewVisible(view, R.id.hdLevel, showHdLevel);
        if (showHdLevel)
            ((ImageView)view.findViewById(R.id.hdLevel))
                .setImageResource(hdIcons[quality.ordinal()]);
    }
}
