package app.focus;

import android.view.animation.Interpolator;

/**
 * A timed turn from startAngle to endAngle (degrees). The owner stamps startTime when it starts
 * and currentTime on each frame; the turn runs until duration has passed.
 */
public final class RotationAnimation {

	public final Interpolator interpolator;
	public final float startAngle;
	public final float endAngle;
	public final long duration;

	public long startTime = -1L;
	public long currentTime = -1L;

	public RotationAnimation(final Interpolator interpolator, final float startAngle, final float endAngle,
			final long duration) {
		this.interpolator = interpolator;
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		this.duration = duration;
	}

	public boolean isRunning() {
		return startTime != -1L && currentTime - startTime < duration;
	}

	public void stop() {
		startTime = -1L;
		currentTime = -1L;
	}
}
