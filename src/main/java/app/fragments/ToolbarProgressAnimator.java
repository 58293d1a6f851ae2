/*
 * Moves a toolbar progress view vertically by stepping a FlingScroller on a Handler tied to the
 * creating thread's looper, adding each step's change in Y to the view's translation. step posts
 * itself again until the scroller reports finished, and stop removes any tick still pending.
 */
package app.fragments;

import android.os.Handler;
import android.view.animation.LinearInterpolator;

import com.alvavia.alternativeui.widget.FlingScroller;
import com.alvavia.alternativeui.widget.ToolbarProgressView;

public final class ToolbarProgressAnimator {
	
	private final Handler handler = new Handler();
	private final Runnable tick = new Runnable() {
		@Override
		public final void run() {
			step();
		}
	};
	
	public final FlingScroller scroller;
	
	public final ToolbarProgressView progressView;
	public boolean running;

	ToolbarProgressAnimator(final ToolbarProgressView view) {
		progressView = view;
		running = false;
		scroller = new FlingScroller(view.getContext(), new LinearInterpolator());
	}
	
	public final void stop() {
		handler.removeCallbacks(tick);
	}
	
	/**
	 * Makes the spinner's arc follow how far the indicator has been pulled in: empty when hidden,
	 * at most 0.8 of the circle when fully shown.
	 */
	public final void syncProgress() {
		final int progressHeight = progressView.getHeight();
		if (progressHeight == 0) return;
		final float pulled = Math.min(1f, Math.max(0f, progressView.getTranslationY() / progressHeight));
		progressView.progressDrawable.setStartEndTrim(0f, pulled * 0.8f);
	}

	public final void step() {
		final int lastY = scroller.currY;
		scroller.computeScrollOffset();
		final int currY = scroller.currY;
		final int progressHeight = progressView.getHeight();
		// The scroller position is clamped to the view height; for example, a height of 48 and
		// currY of 60 give y = 48. lastY is the previous unclamped position.
		final int y = (currY > progressHeight) ? progressHeight : currY;
		final float dy = y - lastY;
		progressView.setTranslationY(progressView.getTranslationY() + dy);
		if (!scroller.finished) {
			handler.post(tick);
		}
	}

}
