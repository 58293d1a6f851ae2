package com.alvavia.alternativeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import resources.R;

/**
 * A {@link View} that lets the user move and scale a {@link Bitmap} and crops
 * it to a fixed rectangle.
 * 
 */
public class ImageCropEditorView extends View
{

	/**
	 * Enumeration that specifies a certain image rotation.
	 */
	public enum Rotation
	{

		/**
		 * Each rotation is drawn about the bitmap's center. For 90 and 270, width and height swap.
		 */
		ROTATION_0(0f)
		{
			@Override
			final int getRotatedWidth(Bitmap bitmap)
			{
				return bitmap.getWidth();
			}

			@Override
			final int getRotatedHeight(Bitmap bitmap)
			{
				return bitmap.getHeight();
			}

			@Override
			final int getOffsetX(Bitmap bitmap)
			{
				return 0;
			}

			@Override
			final int getOffsetY(Bitmap bitmap)
			{
				return 0;
			}

			@Override
			public Rotation previous()
			{
				return ROTATION_270;
			}

			@Override
			public Rotation next()
			{
				return ROTATION_90;
			}

		},
		ROTATION_90(90f)
		{
			@Override
			final int getRotatedWidth(Bitmap bitmap)
			{
				return bitmap.getHeight();
			}

			@Override
			final int getRotatedHeight(Bitmap bitmap)
			{
				return bitmap.getWidth();
			}

			@Override
			final int getOffsetX(Bitmap bitmap)
			{
				// This is the negated left edge of the turned drawing. Example: a 400x300 bitmap
				// turned 90 degrees about (200,150) spans x 50..350 and y -50..350, so the offsets
				// are -50 and 50. For odd differences, integer division rounds toward zero.
				return (bitmap.getHeight() - bitmap.getWidth()) / 2;
			}

			@Override
			final int getOffsetY(Bitmap bitmap)
			{
				return (bitmap.getWidth() - bitmap.getHeight()) / 2;
			}

			@Override
			public Rotation previous()
			{
				return ROTATION_0;
			}

			@Override
			public Rotation next()
			{
				return ROTATION_180;
			}

		},
		ROTATION_180(180f)
		{
			@Override
			final int getRotatedWidth(Bitmap bitmap)
			{
				return bitmap.getWidth();
			}

			@Override
			final int getRotatedHeight(Bitmap bitmap)
			{
				return bitmap.getHeight();
			}

			@Override
			final int getOffsetX(Bitmap bitmap)
			{
				return 0;
			}

			@Override
			final int getOffsetY(Bitmap bitmap)
			{
				return 0;
			}

			@Override
			public Rotation previous()
			{
				return ROTATION_90;
			}

			@Override
			public Rotation next()
			{
				return ROTATION_270;
			}
		},
		ROTATION_270(270f)
		{
			@Override
			final int getRotatedWidth(Bitmap bitmap)
			{
				return bitmap.getHeight();
			}

			@Override
			final int getRotatedHeight(Bitmap bitmap)
			{
				return bitmap.getWidth();
			}

			@Override
			final int getOffsetX(Bitmap bitmap)
			{
				return (bitmap.getHeight() - bitmap.getWidth()) / 2;
			}

			@Override
			final int getOffsetY(Bitmap bitmap)
			{
				return (bitmap.getWidth() - bitmap.getHeight()) / 2;
			}

			@Override
			public Rotation previous()
			{
				return ROTATION_180;
			}

			@Override
			public Rotation next()
			{
				return ROTATION_0;
			}
		};

		/**
		 * Local matrix that may be used during drawing. Needs to be reset
		 * before each usage.
		 */
		protected static Matrix sharedMatrix = new Matrix();

		/**
		 * Rotation angle.
		 */
		private final float degrees;

		/**
		 * Constructs a new rotation with the given rotation angle.
		 * 
		 * @param degrees Rotation angle.
		 */
		private Rotation(float degrees)
		{
			this.degrees = degrees;
		}

		/**
		 * Returns the rotated width of the given bitmap.
		 * 
		 * @param bitmap The bitmap.
		 * @return The width.
		 */
		abstract int getRotatedWidth(Bitmap bitmap);

		/**
		 * Returns the rotated height of the given bitmap.
		 * 
		 * @param bitmap The bitmap.
		 * @return The height.
		 */
		abstract int getRotatedHeight(Bitmap bitmap);

		/**
		 * Returns the offset that is used to correct the bitmaps drawing to the
		 * top left corner of the view.
		 * 
		 * @param bitmap The bitmap.
		 * @return The offset.
		 */
		abstract int getOffsetX(Bitmap bitmap);

		/**
		 * Returns the offset that is used to correct the bitmaps drawing to the
		 * top left corner of the view.
		 * 
		 * @param bitmap The bitmap.
		 * @return The offset.
		 */
		abstract int getOffsetY(Bitmap bitmap);

		/**
		 * Resets the shared matrix so that it only contains the current
		 * rotation around the bitmap's center. Attention, the returned matrix
		 * is shared between all calls!
		 * 
		 * @param bitmap The bitmap.
		 * @return The shared rotation matrix.
		 */
		final Matrix getRotationMatrix(Bitmap bitmap)
		{
			Matrix matrix = sharedMatrix;
			matrix.reset();
			// The pivot is rounded down for odd sizes. Any caller must finish with the returned
			// matrix before the next call, since every view and rotation shares it.
			int centerX = bitmap.getWidth() / 2;
			int centerY = bitmap.getHeight() / 2;
			matrix.postRotate(degrees, centerX, centerY);
			return matrix;
		}

		/**
		 * Returns the rotation that is turned 90 degrees further.
		 * 
		 * @return The next rotation.
		 */
		public abstract Rotation next();

		/**
		 * Returns the rotation that is turned 90 degrees back.
		 * 
		 * @return The previous rotation.
		 */
		public abstract Rotation previous();

	}

	/**
	 * Image to work with. May be rotated.
	 */
	private Bitmap bitmap;

	/**
	 * Current rotation.
	 */
	public Rotation rotation;

	private final int cropWidth;

	private final int cropHeight;

	private final float maxScale;

	private final int externalColor;

	private final int cropRectColor;

	private final float cropRectThickness;

	private float scale;

	/**
	 * This is the canvas translation before scaling, not the image's left edge. The on-screen left
	 * edge is offsetX minus getOffsetX times scale.
	 */
	private float offsetX;

	private float offsetY;

	private final Paint paint = new Paint();

	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener()
	{

		@Override
		public final boolean onScale(ScaleGestureDetector scaleGestureDetector)
		{
			scaleAt(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
			return true;
		}

		@Override
		public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector)
		{
			return true;
		}

		@Override
		public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector)
		{
		}

	};

	private final ScaleGestureDetector scaleDetector;

	private final FlingScroller horizontalScroller;

	private final FlingScroller verticalScroller;

	private final Handler handler = new Handler();

	/**
	 * Re-posts itself on each handler pass until both scrollers report finished. clampToBounds
	 * sets finished when an edge is hit.
	 */
	private final Runnable updateRunnable = 
			new Runnable()
			{
				@Override
				public final void run()
				{
					clampToBounds();
					if ((!horizontalScroller.finished || !verticalScroller.finished))
					{
						handler.post(this);
					}
				}
			};

	private final GestureDetector.OnGestureListener gestureListener = 
			new GestureDetector.OnGestureListener()
			{
				@Override
				public final boolean onDown(MotionEvent motionEvent)
				{
					return true;
				}

				@Override
				public final boolean onFling(MotionEvent motionEvent1,
						MotionEvent motionEvent2, float velocityX, float velocityY)
				{
					// Each scroller gets only its own axis. The bounds are left unlimited because
					// clampToBounds does all the limiting.
					horizontalScroller.fling((int) velocityX, 0, Integer.MIN_VALUE,
							Integer.MAX_VALUE, 0, 0);
					verticalScroller.fling(0, (int) velocityY, 0, 0,
							Integer.MIN_VALUE, Integer.MAX_VALUE);
					updateRunnable.run();
					return true;
				}

				@Override
				public final void onLongPress(MotionEvent motionEvent)
				{
				}

				@Override
				public final boolean onScroll(MotionEvent motionEvent1,
						MotionEvent motionEvent2, float scrollX, float scrollY)
				{
					// Scroll distances are previous minus current position, so they are negated to
					// make the image follow the finger.
					horizontalScroller.startScroll((int) (-scrollX), 0, 0);
					verticalScroller.startScroll(0, (int) (-scrollY), 0);
					updateRunnable.run();
					return true;
				}

				@Override
				public final void onShowPress(MotionEvent e)
				{
				}

				@Override
				public final boolean onSingleTapUp(MotionEvent e)
				{
					return false;
				}
			};

	private final GestureDetector gestureDetector;

	public int contentWidth;

	public int contentLeft;

	public int contentTop;

	public int contentHeight;

	private int cropLeft;

	private int cropTop;

	/**
	 * Constructs a new image crop editor view.
	 * 
	 * @param context The {@link Context}.
	 */
	public ImageCropEditorView(Context context)
	{
		super(context);
		this.rotation = Rotation.ROTATION_0;
		this.cropWidth = 250;
		this.cropHeight = 250;
		this.maxScale = 10;
		// Color 0 is fully transparent, so the area outside the crop rect is not tinted.
		this.externalColor = 0;
		this.cropRectColor = 0xFF000000;
		this.cropRectThickness = 1;
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
		horizontalScroller = new FlingScroller(context);
		verticalScroller = new FlingScroller(context);
		gestureDetector = new GestureDetector(context, gestureListener);
		// Disabled so that holding still before dragging does not stop onScroll from being
		// delivered.
		gestureDetector.setIsLongpressEnabled(false);
	}

	/**
	 * Constructs a new image crop editor view.
	 * 
	 * @param context The {@link Context}.
	 * @param attrs The {@link AttributeSet}.
	 */
	public ImageCropEditorView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Constructs a new image crop editor view.
	 * 
	 * @param context The {@link Context}.
	 * @param attrs The {@link AttributeSet}.
	 * @param defStyle The default style.
	 */
	public ImageCropEditorView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.rotation = Rotation.ROTATION_0;
		// The defaults match the values set by the one-argument constructor.
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageCropEditorView);
		cropWidth = attributes.getDimensionPixelSize(R.styleable.ImageCropEditorView_cropWidth, 250);
		cropHeight = attributes.getDimensionPixelSize(R.styleable.ImageCropEditorView_cropHeight, 250);
		maxScale = attributes.getFloat(R.styleable.ImageCropEditorView_scaleMax, 10f);
		externalColor = attributes.getColor(R.styleable.ImageCropEditorView_externalColor, 0);
		cropRectColor = attributes.getColor(R.styleable.ImageCropEditorView_cropRectColor, 0xFF000000);
		cropRectThickness = attributes.getDimension(R.styleable.ImageCropEditorView_cropRectThickness, 1);
		attributes.recycle();
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
		horizontalScroller = new FlingScroller(context);
		verticalScroller = new FlingScroller(context);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
	}

	/**
	 * Calculates the x drawing offset so that the given width area is centered
	 * within the current content width.
	 * 
	 * @param width The width.
	 * @return The centered x coordinate.
	 */
	private float centerX(float width)
	{
		// Note: We have to scale the rotation offset here too...
		return contentLeft
				+ ((contentWidth - width) / 2f)
				+ rotation.getOffsetX(bitmap) * scale;
	}

	/**
	 * Calculates the y drawing offset so that the given height area is centered
	 * within the current content height.
	 * 
	 * @param height The height.
	 * @return The centered y coordinate.
	 */
	private float centerY(float height)
	{
		// Note: We have to scale the rotation offset here too...
		return contentTop
				+ ((contentHeight - height) / 2f)
				+ rotation.getOffsetY(bitmap) * scale;
	}

	/**
	 * Applies the scrollers' movement and ensures that the user cannot drag
	 * the image out of the crop rectangle.
	 */
	public final void clampToBounds()
	{
		// Each diff is the scroller's movement since the previous frame, read before and after
		// computeScrollOffset.
		float diffX = horizontalScroller.currX;
		horizontalScroller.computeScrollOffset();
		diffX = horizontalScroller.currX - diffX;
		float diffY = verticalScroller.currY;
		verticalScroller.computeScrollOffset();
		diffY = verticalScroller.currY - diffY;
		// clamp x
		float width = rotation.getRotatedWidth(bitmap) * scale;
		// This local shadows the field. this.offsetX minus it is the image's left edge on screen.
		float offsetX = rotation.getOffsetX(bitmap) * scale;
		// An image no wider than the crop rect keeps its position. The movement is dropped and the
		// scroller stops.
		if (width > cropWidth)
		{
			this.offsetX += diffX;
			// The right edge may not pass left of the crop's right edge, and the left edge may not
			// pass right of the crop's left edge. Example: with cropLeft 100, crop width 250,
			// image width 500 and no rotation, offsetX stays within -150..100.
			if (this.offsetX - offsetX + width < cropLeft + cropWidth)
			{
				this.offsetX = cropLeft + cropWidth - width + offsetX;
				horizontalScroller.finished = true;
			}
			else if (this.offsetX - offsetX > cropLeft)
			{
				this.offsetX = cropLeft + offsetX;
				horizontalScroller.finished = true;
			}
		}
		else
		{
			horizontalScroller.finished = true;
		}
		// clamp y
		float height = rotation.getRotatedHeight(bitmap) * scale;
		float offsetY = rotation.getOffsetY(bitmap) * scale;
		if (height > cropHeight)
		{
			this.offsetY += diffY;
			if (this.offsetY - offsetY + height < cropTop + cropHeight)
			{
				this.offsetY = cropTop + cropHeight - height + offsetY;
				verticalScroller.finished = true;
			}
			else if (this.offsetY - offsetY > cropTop)
			{
				this.offsetY = cropTop + offsetY;
				verticalScroller.finished = true;
			}
		}
		else
		{
			verticalScroller.finished = true;
		}
		invalidate();
	}

	/**
	 * Scales the image around the given point.
	 * 
	 * @param factor The scale factor.
	 * @param pivotX The x coordinate of the scale pivot point.
	 * @param pivotY The y coordinate of the scale pivot point.
	 */
	public final void scaleAt(final float factor, final float pivotX, final float pivotY)
	{
		float currentScale = scale;
		scale *= factor;
		// This is the factor actually applied after clamping. Example: scale 8, factor 2 and
		// maxScale 10 give 1.25, so the pivot math below matches the new scale.
		float factorCorrection = factor;
		if (scale > maxScale)
		{
			scale = maxScale;
			factorCorrection = maxScale / currentScale;
		}
		float rotatedWidth = rotation.getRotatedWidth(bitmap);
		float width = scale * rotatedWidth;
		float rotatedHeight = rotation.getRotatedHeight(bitmap);
		float height = scale * rotatedHeight;
		// When both sides fall below the crop rect, the scale snaps to the size where one side
		// just reaches the crop rect, capped at maxScale, and the image is re-centered.
		if (width < cropWidth && height < cropHeight)
		{
			float relativeWidth = 1f * cropWidth / rotatedWidth;
			float relativeHeight = 1f * cropHeight / rotatedHeight;
			float baseScale = Math.min(relativeWidth, relativeHeight);
			if (baseScale > maxScale)
			{
				scale = maxScale;
			}
			else
			{
				scale = baseScale;
			}
			offsetX = centerX(scale * rotatedWidth);
			offsetY = centerY(scale * rotatedHeight);
		}
		else
		{
			// Note: In general l = lFocus + factor(l - lFocus)
			if (width < cropWidth)
			{
				offsetX = centerX(width);
			}
			else
			{
				// Keeps the point under the pivot fixed. Example: offset 0, pivot 100 and factor 2
				// give -100, and image point 50 stays on 100.
				offsetX = pivotX + factorCorrection * (offsetX - pivotX);
				float imageOffsetX = rotation.getOffsetX(bitmap) * scale;
				offsetX = Math.max(cropLeft + cropWidth - width + imageOffsetX, Math.min(cropLeft + imageOffsetX, offsetX));
			}
			if (height < cropHeight)
			{
				offsetY = centerY(height);
			}
			else
			{
				offsetY = pivotY + factorCorrection * (offsetY - pivotY);
				float imageOffsetY = rotation.getOffsetY(bitmap) * scale;
				offsetY = Math.max(cropTop + cropHeight - height + imageOffsetY, Math.min(cropTop + imageOffsetY, offsetY));
			}
		}
		invalidate();
	}

	/**
	 * Returns the cropped bitmap.
	 * 
	 * @return The cropped bitmap.
	 */
	public Bitmap getCroppedBitmap()
	{
		if (bitmap == null)
		{
			return null;
		}
		Bitmap.Config config = bitmap.getConfig();
		// getConfig returns null for bitmaps outside the public configs.
		if (config == null)
		{
			config = Bitmap.Config.ARGB_8888;
		}
		Bitmap cropped = Bitmap.createBitmap(cropWidth, cropHeight, config);
		Canvas canvas = new Canvas(cropped);
		// Same transform as onDraw, shifted so the crop rect's corner becomes the origin. The
		// output is always cropWidth x cropHeight. Areas the image does not cover stay
		// transparent.
		canvas.translate(offsetX - cropLeft, offsetY - cropTop);
		canvas.scale(scale, scale);
		Matrix matrix = rotation.getRotationMatrix(bitmap);
		canvas.drawBitmap(bitmap, matrix, null);
		return cropped;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (bitmap == null)
		{
			return;
		}
		// draw bitmap
		final int save = canvas.save();
		canvas.translate(offsetX, offsetY);
		canvas.scale(scale, scale);
		Matrix matrix = rotation.getRotationMatrix(bitmap);
		canvas.drawBitmap(bitmap, matrix, null);
		canvas.restoreToCount(save);
		// draw crop rect
		paint.setColor(cropRectColor);
		paint.setStrokeWidth(cropRectThickness);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight, paint);
		// draw external
		final int save2 = canvas.save();
		// This is drawn after the border, so it covers the outer half of the stroke, which is
		// centered on the crop edge.
		canvas.clipRect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight, Region.Op.DIFFERENCE);
		canvas.drawColor(externalColor);
		canvas.restoreToCount(save2);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// Shifts the image by however far the crop rect moved, so a layout change keeps the image
		// in place relative to the crop rect.
		int initialCropLeft = contentLeft + ((contentWidth - cropWidth) / 2);
		int initialCropTop = contentTop + ((contentHeight - cropHeight) / 2);
		contentLeft = getPaddingLeft();
		contentTop = getPaddingTop();
		contentWidth = right - left - contentLeft - getPaddingRight();
		contentHeight = bottom - top - contentTop - getPaddingBottom();
		cropLeft = contentLeft + ((contentWidth - cropWidth) / 2);
		cropTop = contentTop + ((contentHeight - cropHeight) / 2);
		offsetX += cropLeft - initialCropLeft;
		offsetY += cropTop - initialCropTop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (bitmap == null)
		{
			return false;
		}
		// The non-short-circuit OR makes sure both detectors see every event.
		return scaleDetector.onTouchEvent(event) | gestureDetector.onTouchEvent(event);
	}

	/**
	 * Sets the {@link Bitmap} to crop with this view.
	 * 
	 * @param bitmap The {@link Bitmap}.
	 */
	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		// A null bitmap leaves scale and offsets as they were. Drawing and touch then do nothing.
		if (bitmap == null)
		{
			return;
		}
		this.rotation = Rotation.ROTATION_0;
		float bitmapWidth = bitmap.getWidth();
		float widthScale = cropWidth * 1f / bitmapWidth;
		float bitmapHeight = bitmap.getHeight();
		float heightScale = cropHeight * 1f / bitmapHeight;
		// If the bitmap is larger than the crop in both directions, its shorter relative side
		// fills the crop: 1000x500 with a 250 crop gives 0.5, that is 500x250. Otherwise one side
		// fits: 100x400 gives 0.625, that is 62.5x250.
		if (widthScale <= 1.
		        && heightScale <= 1.)
		{
			// scale so that the width and the height are at least
			// as big as the crop rect
			scale = Math.max(widthScale, heightScale);
		}
		else
		{
			// scale so that the width or the height fills the crop rect
			scale = Math.min(widthScale, heightScale);
		}
		if (scale > maxScale)
		{
			scale = maxScale;
		}
		// The unrotated sizes are correct here because rotation was just reset to 0.
		offsetX = centerX(scale * bitmapWidth);
		offsetY = centerY(scale * bitmapHeight);
		invalidate();
	}

}
