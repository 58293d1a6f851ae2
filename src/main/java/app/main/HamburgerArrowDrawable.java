/*
 * Draws a navigation icon that morphs between four states by tweening two values, offsetX and
 * offsetY, held in the tweener's currentValues. showState maps a library state to a target pair
 * and restarts the tween from the values currently on screen. draw reads both values on each
 * frame. It builds pathStart (the shape at offsetY 0) and pathEnd (the shape at offsetY 1), each
 * shaped by offsetX, and blends them by offsetY into one Path. It then translates and rotates the
 * canvas. The apply* overrides cache derived sizes before handing the value to the superclass.
 */
package app.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.app.NavigationIconDrawable;
import android.support.v7.app.NavigationIconState;
import android.view.View;

import android.support.v4.graphics.drawable.DrawableCompat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Tweened arrow drawable for use with DrawerLayout.
 */
public final class HamburgerArrowDrawable extends NavigationIconDrawable {

	/**
	 * Used both as the final arrow-head angle and to project half the bar thickness in
	 * applyBarThickness.
	 */
	private static final float ARROW_ANGLE_RADIANS = (float)Math.toRadians(45);

	/**
	 * Channel 0 of its value arrays drives offsetX and channel 1 drives offsetY; showState copies
	 * frameCount entries, so its two-element target array must cover that count.
	 */
	private final DrawableTweener animator;
	private final Path path = new Path();

	/**
	 * Last requested state; showState ignores a repeat of it unless skipAnimation is true.
	 */
	private NavigationIconState state = NavigationIconState.HOME;

	private float offset;
	/**
	 * Hypotenuse of a right isosceles triangle with legs of the arrow-head length; for example, 10
	 * gives sqrt(200) ≈ 14.14.
	 */
	private float diagonal;

	/**
	 * Overwritten on every draw; pathStart is the offsetY = 0 shape (HOME/UP) and pathEnd the
	 * offsetY = 1 shape (CLOSE/INACTIVE).
	 */
	private final ArrowGeometry pathStart = new ArrowGeometry();
	private final ArrowGeometry pathEnd = new ArrowGeometry();

	private final RectF arcRect = new RectF();
	private boolean mirrored;

	/**
	 * @param context Context used to inflate context-aware values.
	 */
	public HamburgerArrowDrawable(Context context) {
		super(context);

		// These overrides run before animator is assigned, so they only cache diagonal, offset and
		// mirrored; arrowHeadLength and paint come from the superclass constructor.
		applyArrowHeadLength(arrowHeadLength);
		applyBarThickness(paint.getStrokeWidth());
		applyVerticalMirror(false);
		// The tween starts at HOME, (0, 0).
		animator = new DrawableTweener(this, ArrowState.HOME.offsetX, ArrowState.HOME.offsetY);
	}

	@Override
	public void applyArrowHeadLength(float dp) {
		this.diagonal = (float)Math.sqrt(dp * dp * 2);
		super.applyArrowHeadLength(dp);
	}

	@Override
	public void showState(NavigationIconState state, boolean skipAnimation) {
		// With skipAnimation true a repeated state is recomputed the same way as a new one, and it
		// still tweens.
		if (skipAnimation || this.state != state) {
			this.state = state;

			// A state missing from the lookup falls back to UP.
			ArrowState targetState = ArrowState.fromLibraryState(state);
			DrawableTweener animator = this.animator;
			float[] targetValues = new float[] { targetState.offsetX, targetState.offsetY };

			// When the on-screen values already equal the target, for example after a finished
			// tween, nothing is restarted.
			boolean atTarget = true;
			for (int index = 0; index < animator.frameCount; index++) {
				if (animator.currentValues[index] != targetValues[index]) {
					atTarget = false;
					break;
				}
			}

			if (!atTarget) {
				// Drops any pending frame so that two update loops never run at once.
				animator.handler.removeCallbacks(animator.updater);
				// For example, reversing a 300 ms tween 120 ms in, with the same changedIndices
				// result, gives a 120 ms tween; an expired or differently keyed tween gets the
				// full 300 ms.
				long now = System.currentTimeMillis();
				// Reuse the elapsed time while a running tween keeps the same target key
				animator.duration = animator.startTime + animator.duration > now
						&& Arrays.equals(animator.changedIndices(animator.toValues), animator.changedIndices(targetValues))
						? now - animator.startTime : 300L;
				animator.startTime = now;
				// The tween starts from the current values, so an interrupted tween continues from
				// where it is drawn.
				System.arraycopy(animator.currentValues, 0, animator.fromValues, 0, animator.frameCount);
				System.arraycopy(targetValues, 0, animator.toValues, 0, animator.frameCount);
				// Applies the first step at once instead of waiting for the handler.
				animator.updater.run();
			}
		}
	}

	@Override
	public void applyVerticalMirror(boolean isMirrored) {
		mirrored = isMirrored;
		super.applyVerticalMirror(isMirrored);
	}

	@Override
	public void applyBarThickness(float barThickness) {
		// Half the bar thickness projected at 45 degrees; for example, 6 gives 3 * 0.7071 ≈ 2.12.
		offset = (float)(barThickness / 2 * Math.cos(ARROW_ANGLE_RADIANS));
		super.applyBarThickness(barThickness);
	}

	@Override
	public void draw(Canvas canvas) {
		final Rect bounds = getBounds();

		boolean rtl;

		// LEFT and RIGHT fix the direction; other values take it from this drawable's layout direction.
		switch (this.direction) {
			case ARROW_DIRECTION_LEFT:
				rtl = false;
				break;
			case ARROW_DIRECTION_RIGHT:
				rtl = true;
				break;
			case ARROW_DIRECTION_END:
				// END flips the icon in an LTR layout; the default case flips it only in an RTL
				// layout.
				rtl = DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR;
				break;
			default:
				rtl = DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
				break;
		}

		final float[] currentValues = animator.currentValues;
		final float animationOffsetX = currentValues[0];
		final float animationOffsetY = currentValues[1];

		// Interpolated widths of arrow bars
		final float arrowBarLength = barLength + (diagonal - barLength) * animationOffsetX;
		// This is a length, not a thickness: it runs from barLength to arrowShaftLength and
		// becomes pathStart's horizontal line; for example, 18 and 16 at offsetX 0.5 give 17.
		final float arrowBarThickness = barLength + (arrowShaftLength - barLength) * animationOffsetX;

		// Interpolated size of V and angle of the arrow head
		final float arrowGap = Math.round(0 + (offset - 0) * animationOffsetX);
		final float arrowAngle = 0 + (ARROW_ANGLE_RADIANS - 0) * animationOffsetX;

		// Round scaled values to nearest pixel to ensure that floating point errors do not
		// cause either dimension to be rendered over two pixels, making it look fuzzy.
		float arrowEdge = Math.round(arrowBarLength * Math.cos(arrowAngle));
		float arrowHead = Math.round(arrowBarLength * Math.sin(arrowAngle));

		float arrowWidth = arrowBarThickness;
		float arrowTop = gapSize + paint.getStrokeWidth();

		// Vertical start of the outer bars, from gapSize + stroke at offsetX 0 to -offset at 1;
		// for example, gap 3 and stroke 2 give 5 at 0.
		float topBottomArrowSize = arrowTop + (-offset - arrowTop) * animationOffsetX;

		// Build arrow states
		float arrowWidthHalved = -arrowWidth / 2;

		// At offsetX 0, arrowAngle is 0 and arrowHead is 0, so the outer bars are horizontal at
		// ±arrowTop (a hamburger); at 1 they meet as the arrow head.
		ArrowGeometry p = pathStart;
		p.leftX = arrowWidthHalved + arrowGap;
		p.leftY = 0;
		p.span = arrowWidth - arrowGap * 2;
		p.spanY = 0;

		p.midX = arrowWidthHalved;
		p.midY = topBottomArrowSize;

		p.endX = arrowEdge;
		p.endY = arrowHead;

		p.tailX = arrowWidthHalved;
		p.tailY = -topBottomArrowSize;

		p.barX = arrowEdge;
		p.barY = -arrowHead;

		p.arcSweep = 0;
		// Rotation runs from -180 to 0 degrees in LTR, or from 0 to 180 in RTL, as offsetX goes
		// from 0 to 1.
		float startRotation = rtl ? 0 : -180;
		p.rotation = startRotation + ((rtl ? 180 : 0) - startRotation) * animationOffsetX;

		float barWidth = arrowShaftLength;
		float arrowStemWidth = barWidth + offset * 2;
		// Half the cross arm, from arrowStemWidth/2 down to 0; for example, shaft 16 and offset 2
		// give a stem of 20, so 10 at offsetX 0 and 5 at 0.5.
		float arrowGapHeight = ((0 - arrowStemWidth) * animationOffsetX + arrowStemWidth) / 2;

		// pathEnd is a horizontal stem plus a vertical bar through the origin; rotated 45 degrees
		// at offsetX 0 it draws an X.
		p = pathEnd;
		p.leftX = -barWidth / 2 - offset;
		p.leftY = 0;
		p.span = arrowStemWidth;
		p.spanY = 0;

		p.midX = 0;
		p.midY = 0;

		p.endX = 0;
		p.endY = arrowGapHeight;

		p.tailX = 0;
		p.tailY = 0;

		p.barX = 0;
		p.barY = -arrowGapHeight;

		// The arc appears only near INACTIVE (both values above 0.5) and sweeps 0 to 360 degrees
		// as offsetX goes from 0.5 to 1; for example, 0.75 gives 180.
		p.arcSweep = animationOffsetX > 0.5f && animationOffsetY > 0.5f ?
					 ((animationOffsetX - 0.5f) * 2) * 360 : 0;

		p.rotation = 45 + 90 * animationOffsetX;

		path.rewind();

		// Each pair of geometry fields is a start point for moveTo followed by a relative delta
		// for rLineTo, and each is blended by offsetY.
		float firstLineX = interpolate(pathStart.leftX, pathEnd.leftX, animationOffsetY);
		float firstLineY = interpolate(pathStart.leftY, pathEnd.leftY, animationOffsetY);
		path.moveTo(firstLineX, firstLineY);

		float firstLineLength = interpolate(pathStart.span, pathEnd.span, animationOffsetY);
		float firstLineAngle = interpolate(pathStart.spanY, pathEnd.spanY, animationOffsetY);
		path.rLineTo(firstLineLength, firstLineAngle);

		float secondLineX = interpolate(pathStart.midX, pathEnd.midX, animationOffsetY);
		float secondLineY = interpolate(pathStart.midY, pathEnd.midY, animationOffsetY);
		path.moveTo(secondLineX, secondLineY);

		float secondLineLengthX = interpolate(pathStart.endX, pathEnd.endX, animationOffsetY);
		float secondLineLengthY = interpolate(pathStart.endY, pathEnd.endY, animationOffsetY);
		path.rLineTo(secondLineLengthX, secondLineLengthY);

		float thirdLineX = interpolate(pathStart.tailX, pathEnd.tailX, animationOffsetY);
		float thirdLineY = interpolate(pathStart.tailY, pathEnd.tailY, animationOffsetY);
		path.moveTo(thirdLineX, thirdLineY);

		float thirdLineLengthX = interpolate(pathStart.barX, pathEnd.barX, animationOffsetY);
		float thirdLineLengthY = interpolate(pathStart.barY, pathEnd.barY, animationOffsetY);
		path.rLineTo(thirdLineLengthX, thirdLineLengthY);

		float arcThickness = paint.getStrokeWidth() / 2f;
		arcRect.left = firstLineX - arcThickness;
		arcRect.right = firstLineX + firstLineLength + arcThickness;
		// Copying x bounds into y makes a square whose side is the first line's length plus one
		// stroke width.
		arcRect.top = arcRect.left;
		arcRect.bottom = arcRect.right;
		float arcSweep = interpolate(pathStart.arcSweep, pathEnd.arcSweep, animationOffsetY);
		path.addArc(arcRect, 0, arcSweep);

		canvas.save();

		float rotationDegrees = interpolate(pathStart.rotation, pathEnd.rotation, animationOffsetY);

		// Vertical position of the drawing within the bounds
		float virtualHeight = bounds.height() - paint.getStrokeWidth() * 3f - gapSize * 2;
		// The int cast floors before dividing; for example, height 48, stroke 2 and gap 3 give
		// virtualHeight 36, then 18 + 3 + 3 = 24, the vertical centre.
		float topMargin = (float)((int)virtualHeight / 4 * 2 + paint.getStrokeWidth() * 1.5 + gapSize);

		canvas.translate(bounds.centerX(), topMargin);

		if (spinEnabled) {
			// The spin is reversed when exactly one of mirrored and rtl is true; without spin, an
			// RTL icon is simply turned 180 degrees.
			int direction = (mirrored ^ rtl) ? -1 : 1;
			canvas.rotate(rotationDegrees * direction);
		} else if (rtl) {
			canvas.rotate(180f);
		}

		canvas.drawPath(path, paint);
		canvas.restore();
	}

	/**
	 * Linear blend of the two arguments by amount; for example, 2, 6 and 0.25 give 3.
	 */
	private static float interpolate(float linearInterpolation, float easeInterpolation, float amount) {
		return linearInterpolation + (easeInterpolation - linearInterpolation) * amount;
	}

	/**
	 * Three segments, each as a start point and a relative delta, then an arc sweep and a canvas
	 * rotation, both in degrees.
	 */
	static final class ArrowGeometry {

		float leftX, leftY;
		float span, spanY;
		float midX, midY;
		float endX, endY;
		float tailX, tailY;
		float barX, barY;
		float arcSweep;
		float rotation;

	}

	/**
	 * The arrow states with the tween values used for each library state.
	 */
	private static enum ArrowState {
		/**
		 * The two floats are the offsetX and offsetY targets that showState tweens toward.
		 */
		HOME(NavigationIconState.HOME, 0f, 0f),
		UP(NavigationIconState.UP, 1f, 0f),
		CLOSE(NavigationIconState.CLOSE, 0f, 1f),
		INACTIVE(NavigationIconState.INACTIVE, 1f, 1f);

		private final float offsetX;
		private final float offsetY;
		private final NavigationIconState libraryState;

		private static final Map<NavigationIconState, ArrowState> byLibraryState = new HashMap<NavigationIconState, ArrowState>();

		static {
			for (ArrowState arrowState : values())
				byLibraryState.put(arrowState.libraryState, arrowState);
		}

		private ArrowState(NavigationIconState libraryState, float offsetX, float offsetY) {
			this.libraryState = libraryState;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}

		static ArrowState fromLibraryState(NavigationIconState state) {
			ArrowState arrowState = byLibraryState.get(state);
			// A null or unmapped state also yields UP, because HashMap.get returns null for it.
			return arrowState == null ? UP : arrowState;
		}

	}

}
