/*
 * View controller that inflates a tab layout and replaces its content stub with an animated frame
 * that keeps the stub's id, slot and layout params. The navigation callbacks set that frame's
 * transition: entering shows only, restoring adds and leaving removes. The tab list helpers do
 * nothing until the view exists.
 */
package app.vod.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import app.fragments.ViewController;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.view.AnimatedFrameLayout;
import com.alvavia.android.flowpanama.R;

import fragments.FragmentTransition;
import fragments.TransitionAnimator;

public abstract class TabContainerFragment extends ViewController {

	public final @Override int getAnchorId(final Context content) {
		return R.id.ContentAnchor;
	}

	protected @Override View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.general_tab_container, container, false);
		final ViewStub stub = (ViewStub) layout.findViewById(R.id.ContentAnchor);
		// The index and params are read before the stub is removed so the new container lands in
		// the stub's exact slot; the cast requires the stub to sit in a LinearLayout.
		final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stub.getLayoutParams();
		final int index = layout.indexOfChild(stub);
		// Swap the stub for an animated container at the same position
		final AnimatedFrameLayout newContentContainer = new AnimatedFrameLayout(stub.getContext());
		// Keeping the stub's id means the id returned by getAnchorId still finds the content
		// container after the swap.
		newContentContainer.setId(stub.getId());
		layout.removeViewInLayout(stub);
		layout.addView(newContentContainer, index, params);

		newContentContainer.setAnimationManager(animationManager);
		return layout;
	}

	/**
	 * Field initializers run at construction, so this exists before createView uses it even though
	 * it is declared below.
	 */
	private final TransitionAnimator animationManager = new TransitionAnimator();

	protected static HorizontalListView findTabList(final View view) {
		return (HorizontalListView) view.findViewById(R.id.TabList);
	}

	public final @Override void onEnter() {
		animationManager.setTransition(FragmentTransition.SHOW_ONLY);
	}

	public final void setOnTabClickListener(final AdapterView.OnItemClickListener listener) {
		// view is null until createView has run, and calls made before then are dropped.
		if (view == null) return;
		findTabList(view).setOnItemClickListener(listener);
	}

	public final @Override void onLeave() {
		animationManager.setTransition(FragmentTransition.REMOVE);
	}

	public final void showTabList() {
		if (view == null) return;
		findTabList(view).setVisibility(View.VISIBLE);
	}

	public final @Override void onRestore() {
		animationManager.setTransition(FragmentTransition.ADD);
	}

	public final void hideTabList() {
		if (view == null) return;
		findTabList(view).setVisibility(View.GONE);
	}
}
