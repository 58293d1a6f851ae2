/*
 * Answers an AnimatedFrameLayout's animation queries from one current FragmentTransition, which
 * owners switch with setTransition before the container adds or removes views. Index queries pass
 * straight through to that transition.
 */
package fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvavia.alternativeui.view.AnimatedFrameLayout;

public final class TransitionAnimator implements AnimatedFrameLayout.AnimationManager {
	/**
	 * Starts at DEFAULT, so until a transition is set both animations are null and the index is
	 * -1.
	 */
	private FragmentTransition transition = FragmentTransition.DEFAULT;

	//~ Methods inherited from AnimatedFrameLayout.AnimationManager ................................................... ~//

	@Override
	public final int getMaxIndex(int maxIndex) {
		return transition.getBackStackIndex(maxIndex);
	}

	@Override
	public final Animation getAddAnimation(View view, int maxIndex) {
		int animation = transition.enterAnimation();
		// A 0 resource skips loading and yields null; the view is used only for its context.
		return animation == 0 ? null : AnimationUtils.loadAnimation(view.getContext(), animation);
	}

	//~ Instance methods .............................................................................................. ~//

	/**
	 * Sets the transition to use; {@code null} selects the default one.
	 */
	public final void setTransition(FragmentTransition transition) {
		if (transition == null) {
			this.transition = FragmentTransition.DEFAULT;
		} else {
			this.transition = transition;
		}
	}

	@Override
	public final Animation getRemoveAnimation(View view, int maxIndex) {
		int animation = transition.exitAnimation();
		return animation == 0 ? null : AnimationUtils.loadAnimation(view.getContext(), animation);
	}
}
