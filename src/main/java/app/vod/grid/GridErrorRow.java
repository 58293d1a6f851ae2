/*
 * Grid row of the ERROR view type that inflates an error layout and shows the row's message. The
 * message and a fallback string resource are passed to StringUtils.getStringOr to pick the text.
 */
package app.vod.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.items.ItemViewFactory;
import app.items.ItemViewType;
import app.util.StringUtils;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class GridErrorRow extends ItemViewFactory {

	private final String message;

	public GridErrorRow(final String message) {
		super(ItemViewType.ERROR);
		this.message = message;
	}

	@Override
	public final View createView(final ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return inflater.inflate(R.layout.vod_asset_grid_error_row, parent, false);
	}

	@Override
	public final void bindView(final View inflatedView, final BitmapService bitmapService) {
		final Context context = inflatedView.getContext();
		// The cast on the next line requires the inflated layout's root view to be a TextView
		// itself.
		final String errorMessage = StringUtils.getStringOr(context, message, R.string.epg_error_partial_programs_fetching);
		((TextView) inflatedView).setText(errorMessage);
	}
}
