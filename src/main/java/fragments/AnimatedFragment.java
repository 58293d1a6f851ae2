/*
 * Inflates the subclass layout, finds the AnimatedFrameLayout at the anchor id and gives it this
 * fragment's single TransitionAnimator. After that, the onEnter, onLeave and onRestore hooks only
 * change which FragmentTransition the animator reports, so the container's next add or remove uses
 * the matching animations.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.FragmentView;

import com.alvavia.alternativeui.view.AnimatedFrameLayout;

public abstract class AnimatedFragment extends FragmentView {
	private final TransitionAnimator animationManager = new TransitionAnimator();

	//~ Instance methods .............................................................................................. ~//

	protected abstract int getLayoutId();

	//~ Methods inherited from FragmentView ........................................................................... ~//

	@Override
	protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		// The anchor view must exist in the inflated layout and be an AnimatedFrameLayout,
		// otherwise this line fails with a null pointer or cast error.
		AnimatedFrameLayout detailsContainer = (AnimatedFrameLayout) view.findViewById(getAnchorId(inflater.getContext()));
		detailsContainer.setAnimationManager(animationManager);
		return view;
	}

	@Override
	public final void onEnter() {
		animationManager.setTransition(FragmentTransition.SHOW_ONLY);
	}

	@Override
	public final void onLeave() {
		animationManager.setTransition(FragmentTransition.REMOVE);
	}

	@Override
	public final void onRestore() {
		animationManager.setTransition(FragmentTransition.ADD);
	}
}
