/*
 * A details fragment whose anchor depends on orientation: landscape uses the details container and
 * portrait the combined list-details one. Side clicks go to the two translucent edge views when
 * they are present.
 */
package fragments;

import android.content.Context;
import android.view.View;

import app.ui.ScreenOrientation;

import com.alvavia.android.flowpanama.R;

public class GeneralDetailsFragment extends AnimatedFragment {

	@Override
	public final int getAnchorId(Context context) {
		if (ScreenOrientation.isLandscape(context)) {
			return R.id.DetailsContainer;
		}
		else {
			return R.id.ListDetailsContainer;
		}
	}

	//~ Side clicks support ............................................................................................ ~//

	@Override
	public final void setClickListener(View.OnClickListener onClickListener) {
		// Without an inflated view there is nothing to attach to, so the listener is dropped; each
		// edge view is optional in the layout.
		if (view == null) {
			return;
		}

		View leftView = view.findViewById(R.id.TranslucentLeft);
		if (leftView != null) {
			leftView.setOnClickListener(onClickListener);
		}
		View rightView = view.findViewById(R.id.TranslucentRight);
		if (rightView != null) {
			rightView.setOnClickListener(onClickListener);
		}
	}

	//~ Instance methods .............................................................................................. ~//

	@Override
	protected final int getLayoutId() {
		return R.layout.general_details_container;
	}
}
