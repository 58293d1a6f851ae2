/*
 * Maps each transition kind to an enter animation, an exit animation and a back stack index;
 * TransitionAnimator reads the current constant whenever its container asks.
 */
package fragments;

import com.alvavia.android.flowpanama.R;

public enum FragmentTransition {
	DEFAULT() {
		@Override
		public final int enterAnimation() {
			// 0 means no animation, which TransitionAnimator turns into a null Animation.
			return 0;
		}

		@Override
		public final int exitAnimation() {
			return 0;
		}

		@Override
		public final int getBackStackIndex(int maxIndex) {
			return -1;
		}
	},
	SHOW_ONLY() {
		@Override
		public final int enterAnimation() {
			return R.anim.fragment_add_over;
		}

		@Override
		public final int exitAnimation() {
			return R.anim.fragment_remove_over;
		}

		@Override
		public final int getBackStackIndex(int maxIndex) {
			return -1;
		}
	},
	ADD() {
		@Override
		public final int enterAnimation() {
			return R.anim.fragment_add_over;
		}

		@Override
		public final int exitAnimation() {
			return R.anim.fragment_remove_under;
		}

		@Override
		public final int getBackStackIndex(int maxIndex) {
			return -1;
		}
	},
	REMOVE() {
		@Override
		public final int enterAnimation() {
			return R.anim.fragment_add_under;
		}

		@Override
		public final int exitAnimation() {
			return R.anim.fragment_remove_over;
		}

		@Override
		public final int getBackStackIndex(int maxIndex) {
			// REMOVE is the only constant that derives the index from its input, one below it, so
			// maxIndex 3 gives 2; every other constant returns -1 whatever the input.
			return maxIndex - 1;
		}
	};

	/**
	 * @return the animation resource for added views, or 0 for none
	 */
	public abstract int enterAnimation();

	public abstract int getBackStackIndex(int maxIndex);

	/**
	 * @return the animation resource for removed views, or 0 for none
	 */
	public abstract int exitAnimation();
}
