/*
 * Wraps a drawable and draws it rotated about its centre. Its bounds are sized so the drawable
 * fits at any angle. The current rotation lives in a matrix that is applied to the canvas only
 * while drawing.
 */
package com.alvavia.alternativeui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class RotatingDrawable extends Drawable {
    final Matrix matrix;
	final float pivotX;
	final float pivotY;
	private final Drawable wrapped;
	private final Paint paint;
	private final float offsetX;
	private final float offsetY;

	public RotatingDrawable(Drawable d) {
        wrapped = d;

        paint = new Paint();
        matrix = new Matrix();

        final int w = d.getIntrinsicWidth();
        final int h = d.getIntrinsicHeight();

        // the bounds are a square of the diagonal, so the drawable fits at any rotation
        final float diagonal = (float) Math.sqrt(w * w + h * h);
        
        // For a 30x40 drawable the diagonal is 50, so the bounds are 50x50, the offsets are 10 and
        // 5 to centre it in that square, and the pivot is (25, 25).
        final int maxDimension = (int) Math.ceil(diagonal);
        setBounds(0, 0, maxDimension, maxDimension);

        offsetX = (diagonal - w) / 2.0F;
        offsetY = (diagonal - h) / 2.0F;
        matrix.setTranslate(offsetX, offsetY);

        pivotX = diagonal / 2.0F;
        pivotY = pivotX;
    }
    
    public final void rotate(float degrees) {
        // The translation is reset before rotating, so the angle is absolute: two calls of
        // rotate(90) leave it at 90 degrees, not 180.
        matrix.setTranslate(offsetX, offsetY);
        matrix.postRotate(degrees, pivotX, pivotY);
        invalidateSelf();
    }

    @Override public final void draw(Canvas canvas) {
        // Saving and restoring keeps the matrix from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.concat(matrix);
        wrapped.draw(canvas);
        canvas.restore();
    }

    @Override public final int getOpacity() {
        // Rotation leaves the square's corners uncovered, so the result is reported as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        wrapped.setAlpha(alpha);
        invalidateSelf();
    }

    @Override public final void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        wrapped.setColorFilter(cf);
        invalidateSelf();
    }
}
