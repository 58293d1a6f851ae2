/*
 * Renders PurchaseRow items from a package-visible list that PurchaseHistoryView clears and
 * refills directly. Each row binds title, buyer name, price, status and relative purchase time,
 * and reuses a recycled view when one is passed in.
 */
package app.purchases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.strings.base.CurrencyFormatter;
import time.CalendarTimeFormatter;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for purchase rows.
 */
final class PurchaseListAdapter extends BaseAdapter {
	/**
	 * Uses the default locale captured when the adapter is created; later locale changes are not
	 * picked up.
	 */
	private final CurrencyFormatter priceFormatter = new CurrencyFormatter(Locale.getDefault());
	private final CalendarTimeFormatter timeFormatter;
	final List<PurchaseRow> items = new ArrayList<PurchaseRow>();
	
	public PurchaseListAdapter(Context parent) {
		timeFormatter = new CalendarTimeFormatter(parent);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids are not stable when the item list is replaced.
		return position;
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when there is no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.ppv_purchases_list_item, parent, false);
        }
        
        // Formats the price with the purchase's own currency, upper-cases the type for the status,
        // and measures the time against the clock at bind time.
        PurchaseRow row = items.get(position);
        
        ((TextView) convertView.findViewById(R.id.ProgramName)).setText(row.purchase.title);
		// Falls back to the raw purchase username when no account matched.
		String userNickName = row.product == null ? row.purchase.username : row.product.displayName;
        ((TextView) convertView.findViewById(R.id.UserName   )).setText(userNickName);
        ((TextView) convertView.findViewById(R.id.Price      )).setText(priceFormatter.getCurrencyFormat(row.purchase.currency).format(row.purchase.price));
        ((TextView) convertView.findViewById(R.id.Status     )).setText(row.purchase.type.toUpperCase());
        ((TextView) convertView.findViewById(R.id.PurchaseTime)).setText(timeFormatter.formatRelativeTime(row.purchase.purchaseDate, System.currentTimeMillis()));

        return convertView;
    }
}
