/*
 * Price row whose PRICE view is itself a TextView that receives the price string.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PriceItem extends DetailItem {

    private final String price;

    public PriceItem(final String price) {
        super(DetailLayout.PRICE);
        this.price = price;
    }

    @Override
    final void bind(final View view, final ViewGroup parent) {
        ((TextView) view).setText(price);
    }

}
