package android.support.v7.app;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

/**
 * Navigation-icon drawable driven by an r_2 state. Keeps the drawer arrow's metrics in fields that
 * subclasses read while drawing.
 */
public abstract class q_2 extends DrawerArrowDrawable {

	/** The stroke paint. */
	protected final Paint a;
	/** Arrow head length. */
	protected float b;
	/** Bar length. */
	protected float c;
	/** Arrow shaft length. */
	protected float d;
	/** Gap between the bars. */
	protected float e;
	/** Whether the icon spins while it changes. */
	protected boolean f;
	/** Arrow direction, one of the ARROW_DIRECTION_ constants. */
	protected int h;

	protected q_2(final Context context) {
		super(context);
		a = getPaint();
		b = getArrowHeadLength();
		c = getBarLength();
		d = getArrowShaftLength();
		e = getGapSize();
		f = isSpinEnabled();
		h = getDirection();
	}

	/** Shows the given state; skipAnimation jumps there instead of tweening. */
	public abstract void a(r_2 state, boolean skipAnimation);

	/** Sets the arrow head length; setArrowHeadLength comes here. */
	public void a(final float arrowHeadLength) {
		b = arrowHeadLength;
		super.setArrowHeadLength(arrowHeadLength);
	}

	/** Sets the bar thickness; setBarThickness comes here. */
	public void b(final float barThickness) {
		super.setBarThickness(barThickness);
	}

	/** Mirrors the icon vertically; setVerticalMirror comes here. */
	public void a(final boolean verticalMirror) {
		super.setVerticalMirror(verticalMirror);
	}

	@Override
	public void setArrowHeadLength(final float length) {
		a(length);
	}

	@Override
	public void setBarThickness(final float width) {
		b(width);
	}

	@Override
	public void setVerticalMirror(final boolean verticalMirror) {
		a(verticalMirror);
	}

	@Override
	public void setArrowShaftLength(final float length) {
		d = length;
		super.setArrowShaftLength(length);
	}

	@Override
	public void setBarLength(final float length) {
		c = length;
		super.setBarLength(length);
	}

	@Override
	public void setGapSize(final float gap) {
		e = gap;
		super.setGapSize(gap);
	}

	@Override
	public void setSpinEnabled(final boolean enabled) {
		f = enabled;
		super.setSpinEnabled(enabled);
	}

	@Override
	public void setDirection(final int direction) {
		h = direction;
		super.setDirection(direction);
	}
}
