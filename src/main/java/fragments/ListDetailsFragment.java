/*
 * Works like the general details fragment but with its own layout, and also picks its container by
 * device: tablets use the list container, other devices the combined list-details one.
 */
package fragments;

import android.content.Context;

import app.config.TabletChecker;
import app.ui.ScreenOrientation;

import com.alvavia.android.flowpanama.R;

public class ListDetailsFragment extends AnimatedFragment {
	@Override
	public final int getAnchorId(Context context) {
		if (ScreenOrientation.isLandscape(context)) {
			return R.id.DetailsContainer;
		}
		else {
			return R.id.ListDetailsContainer;
		}
	}

	@Override
	public final int getContainerId(Context context) {
		return TabletChecker.getInstance().isTablet(context) ? R.id.ListContainer : R.id.ListDetailsContainer;
	}

	//~ Instance methods .............................................................................................. ~//

	@Override
	protected final int getLayoutId() {
		return R.layout.general_list_details_container;
	}
}
