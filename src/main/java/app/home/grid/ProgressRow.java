/*
 * A placeholder row shown while a category loads: it inflates the progress layout and shows the
 * category's loading text. It has no child items.
 */
package app.home.grid;

import android.view.View;
import android.widget.TextView;

import app.home.HomeCategory;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class ProgressRow extends TitledRow {
    public ProgressRow(HomeCategory category) {
        super(LayoutType.PROGRESS, category);
        this.category = category;
    }

    @Override
    final void bindHeader(View view, BitmapService cache, View.OnClickListener clickListener) {
        TextView itemName = (TextView) view.findViewById(R.id.ItemName);
        // This is re-run on every bind, so a recycled progress view shows the text of the current
        // category.
        itemName.setText(category.loadingRes);
    }

    private final HomeCategory category;
}
