package android.support.v7.app;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

/**
 * Navigation-icon drawable driven by a NavigationIconState. Keeps the drawer arrow's metrics in
 * fields that subclasses read while drawing.
 */
public abstract class NavigationIconDrawable extends DrawerArrowDrawable {

	/** The stroke paint. */
	protected final Paint paint;
	/** Arrow head length. */
	protected float arrowHeadLength;
	/** Bar length. */
	protected float barLength;
	/** Arrow shaft length. */
	protected float arrowShaftLength;
	/** Gap between the bars. */
	protected float gapSize;
	/** Whether the icon spins while it changes. */
	protected boolean spinEnabled;
	/** Arrow direction, one of the ARROW_DIRECTION_ constants. */
	protected int direction;

	protected NavigationIconDrawable(final Context context) {
		super(context);
		paint = getPaint();
		arrowHeadLength = getArrowHeadLength();
		barLength = getBarLength();
		arrowShaftLength = getArrowShaftLength();
		gapSize = getGapSize();
		spinEnabled = isSpinEnabled();
		direction = getDirection();
	}

	/** Shows the given state; skipAnimation jumps there instead of tweening. */
	public abstract void showState(NavigationIconState state, boolean skipAnimation);

	/** Sets the arrow head length; setArrowHeadLength comes here. */
	public void applyArrowHeadLength(final float arrowHeadLength) {
		this.arrowHeadLength = arrowHeadLength;
		super.setArrowHeadLength(arrowHeadLength);
	}

	/** Sets the bar thickness; setBarThickness comes here. */
	public void applyBarThickness(final float barThickness) {
		super.setBarThickness(barThickness);
	}

	/** Mirrors the icon vertically; setVerticalMirror comes here. */
	public void applyVerticalMirror(final boolean verticalMirror) {
		super.setVerticalMirror(verticalMirror);
	}

	@Override
	public void setArrowHeadLength(final float length) {
		applyArrowHeadLength(length);
	}

	@Override
	public void setBarThickness(final float width) {
		applyBarThickness(width);
	}

	@Override
	public void setVerticalMirror(final boolean verticalMirror) {
		applyVerticalMirror(verticalMirror);
	}

	@Override
	public void setArrowShaftLength(final float length) {
		arrowShaftLength = length;
		super.setArrowShaftLength(length);
	}

	@Override
	public void setBarLength(final float length) {
		barLength = length;
		super.setBarLength(length);
	}

	@Override
	public void setGapSize(final float gap) {
		gapSize = gap;
		super.setGapSize(gap);
	}

	@Override
	public void setSpinEnabled(final boolean enabled) {
		spinEnabled = enabled;
		super.setSpinEnabled(enabled);
	}

	@Override
	public void setDirection(final int direction) {
		this.direction = direction;
		super.setDirection(direction);
	}
}
