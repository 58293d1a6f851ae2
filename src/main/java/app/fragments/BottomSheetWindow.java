/*
 * Bottom-sheet dialog that, when created, makes its window full width and anchors it to the bottom
 * edge, with a height computed from the screen height.
 */
package app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

final class BottomSheetWindow extends BottomSheetDialog {

	BottomSheetWindow(final Context context, final int theme) {
		super(context, theme);
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Resources resources = getContext().getResources();
		final DisplayMetrics metrics = resources.getDisplayMetrics();
		final int actionBarHeight = resources.getDimensionPixelSize(R.dimen.rootActionBarHeight);
		// The status bar height is looked up by name in the android package. An id of 0 means no
		// such resource exists, and 0 pixels is used instead.
		final int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
		final int statusBarHeight = (statusBarHeightId > 0)
				? resources.getDimensionPixelSize(statusBarHeightId) : 0;
		final int topOffset = resources.getDimensionPixelSize(R.dimen.dialog_bottom_sheet_top_offset);
		final int width = ViewGroup.LayoutParams.MATCH_PARENT;
		// For example, a 1920 px screen minus a 168 px app bar, a 72 px status bar and a 48 px
		// offset gives 1632 px.
		final int height = metrics.heightPixels - actionBarHeight - statusBarHeight - topOffset;
		getWindow().setLayout(width, height);
		getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

}
