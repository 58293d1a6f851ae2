/*
 * Detail row showing a fixed description string in a view that must itself be a TextView.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class DescriptionItem extends DetailItem {
    private final String description;

    public DescriptionItem(String description) {
        super(DetailLayout.DESCRIPTION);
        this.description = description;
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        ((TextView)view).setText(description);
    }

}
