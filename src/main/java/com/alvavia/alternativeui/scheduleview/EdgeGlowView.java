/*
 * Draws two overscroll glow effects, one at each end of a view, and leaves the geometry to
 * subclasses. onLayout asks the subclass hooks for a content offset, the glow size and a
 * translation for each edge, and caches the results. onDraw then rotates and translates the canvas
 * for each unfinished edge, draws it, and posts another animation frame while an effect still
 * needs one. The rotations are fixed at construction, and startEdge and endEdge are
 * package-visible fields.
 */
package com.alvavia.alternativeui.scheduleview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;

abstract class EdgeGlowView extends
	View
{
	final EdgeEffectCompat startEdge, endEdge;

	private final float startEdgeRotation, endEdgeRotation;

	private int glowWidth, glowHeight;

	private float startEdgeX, startEdgeY, endEdgeX, endEdgeY;

	/**
	 * Recomputed from getContentOffset on every layout pass.
	 */
	float contentOffset;

	public EdgeGlowView(final Context context, final float startEdgeRotation,
		final float endEdgeRotation)
	{
		super(context);
		startEdge = new EdgeEffectCompat(context);
		endEdge = new EdgeEffectCompat(context);
		this.startEdgeRotation = startEdgeRotation;
		this.endEdgeRotation = endEdgeRotation;
	}

	protected abstract float getContentOffset(int w, int h);

	protected abstract float getStartGlowingEdgeOffsetY();

	protected abstract float getStartEdgeOffset(int h);

	protected abstract int getGlowWidth(int w, int h);

	protected abstract int getGlowHeight(int w, int h);

	protected abstract float getEndEdgeOffsetX(int w);

	protected abstract float getEndEdgeOffsetY(int w, int h);

	/**
	 * Rotation is applied before translation, so the translate offsets are in the rotated frame.
	 * The save/restoreToCount pair stops this transform from carrying over into the other edge's
	 * draw. The return value is the effect's own flag that it needs another frame.
	 */
	private boolean drawEdge(final Canvas canvas,
		final EdgeEffectCompat edge,
		final float rotation, final float translateX, final float translateY)
	{
		final int saveState = canvas.save();
		canvas.rotate(rotation);
		canvas.translate(translateX, translateY);
		edge.setSize(glowWidth, glowHeight);
		final boolean needsInvalidate = edge.draw(canvas);
		canvas.restoreToCount(saveState);
		return needsInvalidate;
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		boolean needsInvalidate = false;

		// Finished edges are skipped entirely, so an idle view draws nothing and schedules no
		// frame.
		if (!startEdge.isFinished())
			needsInvalidate |=
				drawEdge(canvas, startEdge, startEdgeRotation, startEdgeX, startEdgeY);
		if (!endEdge.isFinished())
			needsInvalidate |=
				drawEdge(canvas, endEdge, endEdgeRotation, endEdgeX, endEdgeY);

		// keep animating while either glow is still fading
		if (needsInvalidate)
			ViewCompat.postInvalidateOnAnimation(this);
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top,
		final int right, final int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);

		// The geometry is rebuilt on each layout so it follows size changes, and onDraw relies on
		// these fields having been set here first.
		final int width = right - left;
		final int height = bottom - top;
		contentOffset = getContentOffset(width, height);
		glowWidth = getGlowWidth(width, height);
		glowHeight = getGlowHeight(width, height);
		startEdgeX = getStartEdgeOffset(height);
		startEdgeY = getStartGlowingEdgeOffsetY();
		endEdgeX = getEndEdgeOffsetX(width);
		endEdgeY = getEndEdgeOffsetY(width, height);
	}
}
