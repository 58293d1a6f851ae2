/*
 * Detail row that joins year, duration and rating with " | " through StringUtils.joinNonEmpty;
 * callers set the public fields before the row is bound.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.StringUtils;

public final class YearDurationItem extends DetailItem {
    public String year;
    public String duration;
    public String rating;

    YearDurationItem() {
        super(DetailLayout.YEAR_DURATION);
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        ((TextView)view).setText(StringUtils.joinNonEmpty(" | ", year, duration, rating));
    }
}
