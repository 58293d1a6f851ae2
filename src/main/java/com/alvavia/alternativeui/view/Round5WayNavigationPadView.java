/*
 * Draws a round five-way pad: a centre oval inside an outer oval, with the ring between them split
 * into right, bottom, left and top wedges. onLayout computes the ovals, the wedge paths, the text
 * position and the arrow placement, and both onDraw and hit-testing read these, so layout has to
 * run before either one gives sensible results. Touches go through a gesture detector. A shown
 * press stores the region under the finger so onDraw can fill it. A single tap hit-tests again and
 * calls the matching listener method, and releasing the touch clears the highlight. PadRegion
 * holds the geometry test and the per-region drawing and dispatch.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector;
import resources.R;

/**
 * A custom 5-way navigation pad.
 */
public class Round5WayNavigationPadView extends View {
   /**
    * State sets for the arrow drawable: only the arrow of the pressed region gets the pressed
    * state.
    */
   private static final int[] emptyStateSet = new int[0];
   private static final int[] pressedStateSet = { android.R.attr.state_pressed };
   /**
    * The paint is shared and reconfigured in both onLayout and onDraw. The paint and both rects
    * are package-private so PadRegion's drawing code can use them.
    */
   final Paint paint = new Paint();
   final RectF innerRect = new RectF();
   final RectF outerRect = new RectF();
   private final String centerText; // Text in the center
   private final float centerTextSize;
   private final int centerTextColor;
   private final int centerTextPressedColor;
   private final float centerBorderThickness; // Border thickness for center button
   private final int centerBorderColor; // Border color for center button
   private final int showPressColor;         // Fill color of the pressed region
   private final Path horizontalSegmentPath = new Path();
   private final Path verticalSegmentPath = new Path();
   private final ReleaseAwareGestureDetector gestureDetector; // Gesture response

   /**
    * onDown returns true so the detector keeps receiving the rest of the gesture. onTouchRelease
    * removes the highlight once the finger lifts.
    */
   private final ReleaseAwareGestureDetector.OnTouchReleaseListener gestureListener =
         new ReleaseAwareGestureDetector.OnTouchReleaseListener() {

            @Override public final boolean onTouchRelease() {
               clearPressedRegion();
               return true;
            }

            @Override public final boolean onDown(MotionEvent e) {
               return true;
            }

            // Clears the highlight first so it is gone even when there is no listener or the tap
            // lands outside the pad.
            @Override public final boolean onSingleTapUp(MotionEvent e) {
               clearPressedRegion();

               if (padClickListener == null) {
                  return false;
               }

               // The region is hit-tested again from the tap's own coordinates rather than reusing
               // pressedRegion.
               PadRegion region = PadRegion.hitTest(outerRect, innerRect, e.getX(), e.getY());
               if (region == null) {
                  return false;
               }

               region.dispatchClick(padClickListener);
               return true;
            }

            @Override public final void onShowPress(MotionEvent e) {
               // Null when the press is outside the outer oval, so nothing gets highlighted.
               pressedRegion = PadRegion.hitTest(outerRect, innerRect, e.getX(), e.getY());
               invalidate();
            }

            // Unused
            @Override public final void onLongPress(MotionEvent e) {}

            @Override public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                  float distanceY) {
               return false;
            }

            @Override public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                  float velocityY) {
               return false;
            }
         };

   /**
    * Null means nothing is highlighted.
    */
   PadRegion pressedRegion;
   private final Drawable arrowDrawable; // Arrow drawable
   private final float outerBorderThickness;
   private final int outerBorderColor;
   private final float centerBorderRatio;
   private float textX, textY;
   private float arrowX, arrowY;
   private float arrowSpacing;
   OnPadClickListener padClickListener;

   /**
    * Uses the same defaults as the attribute constructor, but never has an arrow drawable.
    */
   public Round5WayNavigationPadView(Context context) {
      super(context);
      centerText = "OK";
      centerTextSize = 20;
      centerTextColor = Color.BLACK;
      centerTextPressedColor = Color.BLACK;
      arrowDrawable = null;
      centerBorderRatio = 0.5f;
      centerBorderThickness = 2;
      centerBorderColor = Color.BLACK;
      outerBorderThickness = 2;
      outerBorderColor = Color.BLACK;
      showPressColor = 0xFF808080;
      paint.setAntiAlias(true);
      gestureDetector = createGestureDetector(context);
   }

   public Round5WayNavigationPadView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public Round5WayNavigationPadView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Round5WayNavigationPadView);
      String centerText = a.getString(R.styleable.Round5WayNavigationPadView_centerText);
      this.centerText = centerText != null ? centerText : "OK";
      centerTextSize = a.getDimension(R.styleable.Round5WayNavigationPadView_centerTextSize, 20);
      centerTextColor = a.getColor(R.styleable.Round5WayNavigationPadView_centerTextColorDefault,
            Color.BLACK);
      centerTextPressedColor =
            a.getColor(R.styleable.Round5WayNavigationPadView_centerTextColorPressed, Color.BLACK);
      arrowDrawable = a.getDrawable(R.styleable.Round5WayNavigationPadView_arrowDrawable);
      float centerBorderRatio =
            a.getFloat(R.styleable.Round5WayNavigationPadView_centerBorderRatio, 0.5f);
      // A ratio outside the open range 0 to 1 falls back to 0.5, so the centre oval is never empty
      // and stays inside the outer one.
      if (centerBorderRatio <= 0 || centerBorderRatio >= 1) {
         centerBorderRatio = 0.5f;
      }
      this.centerBorderRatio = centerBorderRatio;
      centerBorderThickness =
            a.getDimension(R.styleable.Round5WayNavigationPadView_centerBorderThickness, 2);
      centerBorderColor =
            a.getColor(R.styleable.Round5WayNavigationPadView_centerBorderColor, Color.BLACK);
      outerBorderThickness =
            a.getDimension(R.styleable.Round5WayNavigationPadView_outerBorderThickness, 2);
      outerBorderColor = a.getColor(R.styleable.Round5WayNavigationPadView_outerBorderColor, Color.BLACK);
      showPressColor = a.getColor(R.styleable.Round5WayNavigationPadView_showPressColor, 0xFF808080);
      a.recycle();

      paint.setAntiAlias(true);
      gestureDetector = createGestureDetector(context);
   }

   private ReleaseAwareGestureDetector createGestureDetector(Context context) {
      ReleaseAwareGestureDetector gestureDetector =
            new ReleaseAwareGestureDetector(context, gestureListener);
      // Long press is switched off on the detector, and onLongPress does nothing.
      gestureDetector.setIsLongpressEnabled(false);
      return gestureDetector;
   }

   /**
    * Expects a non-null arrowDrawable; onDraw calls it only after checking.
    */
   private void drawArrow(Canvas canvas, PadRegion region) {
      arrowDrawable.setState(pressedRegion == region ? pressedStateSet : emptyStateSet);
      arrowDrawable.draw(canvas);
   }

   final void clearPressedRegion() {
      pressedRegion = null;
      invalidate();
   }

   /**
    * The horizontal path is the right wedge. A rotation of 180 about the pad centre draws the left
    * wedge with the same path.
    */
   final void drawHorizontalSegment(Canvas canvas, float rotation) {
      float x = outerRect.centerX();
      float y = outerRect.centerY();
      canvas.save();
      canvas.rotate(rotation, x, y);
      canvas.drawPath(horizontalSegmentPath, paint);
      canvas.restore();
   }

   /**
    * The vertical path is the bottom wedge, because y points down; a rotation of 180 turns it into
    * the top wedge.
    */
   final void drawVerticalSegment(Canvas canvas, float rotation) {
      float x = outerRect.centerX();
      float y = outerRect.centerY();
      canvas.save();
      canvas.rotate(rotation, x, y);
      canvas.drawPath(verticalSegmentPath, paint);
      canvas.restore();
   }

   @Override protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // Draw center and outer borders
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(centerBorderThickness);
      paint.setColor(centerBorderColor);
      canvas.drawOval(innerRect, paint);
      paint.setStrokeWidth(outerBorderThickness);
      paint.setColor(outerBorderColor);
      canvas.drawOval(outerRect, paint);

      paint.setStyle(Paint.Style.FILL);
      if (pressedRegion != null) {
         paint.setColor(showPressColor);
         pressedRegion.drawRegion(this, canvas);
      }

      // Text uses the same fill paint and switches colour only when the centre is the pressed
      // region.
      paint.setColor((pressedRegion == PadRegion.CENTER) ? centerTextPressedColor : centerTextColor);
      canvas.drawText(centerText, textX, textY, paint);

      if (arrowDrawable != null) {
         // The pivot is the pad centre expressed in the coordinates after the translate below.
         // Each 90-degree clockwise turn moves the arrow from the right to the bottom, then the
         // left, then the top. On a 200 by 300 pad, the rotated x axis points down for bottom and
         // up for top. arrowSpacing, which is 50 there, pushes those two arrows out to the longer
         // vertical radius. The shift is undone before drawing the left arrow.
         float rotationX = outerRect.centerX() - arrowX;
         float rotationY = outerRect.centerY() - arrowY;

         int saveId = canvas.save();
         canvas.translate(arrowX, arrowY);
         drawArrow(canvas, PadRegion.RIGHT);

         canvas.rotate(90, rotationX, rotationY);
         canvas.translate(arrowSpacing, 0);
         drawArrow(canvas, PadRegion.BOTTOM);
         canvas.translate(-arrowSpacing, 0);

         canvas.rotate(90, rotationX, rotationY);
         drawArrow(canvas, PadRegion.LEFT);

         canvas.rotate(90, rotationX, rotationY);
         canvas.translate(arrowSpacing, 0);
         drawArrow(canvas, PadRegion.TOP);

         // Restores the state saved before the translate, which also drops the unreversed shift
         // from the top arrow.
         canvas.restoreToCount(saveId);
      }
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);

      // Half the stroke width is inset because a stroke is centred on the oval's edge. With a
      // width of 200, no padding and a thickness of 2, outerRect runs from 1 to 199 and the centre
      // is at 100. A ratio of 0.5 then gives an inner oval from 50.5 to 149.5.
      float outerBorderThickness = this.outerBorderThickness / 2;
      float left1 = getPaddingLeft() + outerBorderThickness;
      float right1 = getWidth() - getPaddingRight() - outerBorderThickness;
      float top1 = getPaddingTop() + outerBorderThickness;
      float bottom1 = getHeight() - getPaddingBottom() - outerBorderThickness;
      outerRect.set(left1, top1, right1, bottom1);

      float centerX = outerRect.centerX();
      float centerY = outerRect.centerY();
      float centerWidth = (centerX - left1) * centerBorderRatio;
      float centerHeight = (centerY - top1) * centerBorderRatio;
      innerRect.set(centerX - centerWidth, centerY - centerHeight,
            centerX + centerWidth, centerY + centerHeight);

      // Center the text
      paint.setTextSize(centerTextSize);
      textX = centerX - paint.measureText(centerText) / 2;
      // ascent is negative, so this puts the baseline where the glyphs' vertical middle lands on
      // centerY.
      textY = centerY - (paint.ascent() + paint.descent()) / 2;

      horizontalSegmentPath.reset();
      // The inner arc runs from -45 to 45 degrees, and arcTo joins it with a line to the outer arc
      // drawn back from 45 to -45. Closing the path gives the ring wedge facing right.
      horizontalSegmentPath.addArc(innerRect, -45, 90);
      horizontalSegmentPath.arcTo(outerRect, 45, -90);
      horizontalSegmentPath.close();

      verticalSegmentPath.reset();
      verticalSegmentPath.addArc(innerRect, 45, 90);
      verticalSegmentPath.arcTo(outerRect, 135, -90);
      verticalSegmentPath.close();

      if (arrowDrawable != null) {

         int arrowWidth = arrowDrawable.getIntrinsicWidth();
         int arrowHeight = arrowDrawable.getIntrinsicHeight();
         arrowDrawable.setBounds(0, 0, arrowWidth, arrowHeight);

         // The arrow's right edge sits 10 percent of the horizontal radius inside the outer edge.
         // With right1 199, centre 100 and width 24, that gives 199 - (24 + 9.9) = 165.1.
         arrowX = right1 - (arrowWidth + (right1 - centerX) * 0.1f);
         arrowY = centerY - arrowHeight / 2;
         arrowSpacing = (bottom1 - right1) / 2;
      }
   }

   @Override public boolean onTouchEvent(MotionEvent event) {
      // Every touch event goes to the detector, and its result decides whether the view keeps the
      // gesture.
      return gestureDetector.onTouchEvent(event);
   }

   public void setOnPadClickListener(OnPadClickListener listener) {
      padClickListener = listener;
   }

   enum PadRegion {
      CENTER {
         @Override final void drawRegion(Round5WayNavigationPadView view, Canvas canvas) {
            canvas.drawOval(view.innerRect, view.paint);
         }

         @Override final void dispatchClick(OnPadClickListener listener) {
            listener.onCenterClick();
         }
      },
      LEFT {
         @Override final void drawRegion(Round5WayNavigationPadView view, Canvas canvas) {
            view.drawHorizontalSegment(canvas, 180);
         }

         @Override final void dispatchClick(OnPadClickListener listener) {
            listener.onLeftClick();
         }
      },
      TOP {
         @Override final void drawRegion(Round5WayNavigationPadView view, Canvas canvas) {
            view.drawVerticalSegment(canvas, 180);
         }

         @Override final void dispatchClick(OnPadClickListener listener) {
            listener.onTopClick();
         }
      },
      RIGHT {
         @Override final void drawRegion(Round5WayNavigationPadView view, Canvas canvas) {
            view.drawHorizontalSegment(canvas, 0);
         }

         @Override final void dispatchClick(OnPadClickListener listener) {
            listener.onRightClick();
         }
      },
      BOTTOM {
         @Override final void drawRegion(Round5WayNavigationPadView view, Canvas canvas) {
            view.drawVerticalSegment(canvas, 0);
         }

         @Override final void dispatchClick(OnPadClickListener listener) {
            listener.onBottomClick();
         }
      };

      /**
       * For a point measured from the ellipse centre, a result of 1 or less means it is inside or
       * on the ellipse with semi-axes a and b. For example, a = b = 50 and (30, 40) give 0.36 +
       * 0.64 = 1, which counts as inside.
       */
      private static float normalizedEllipseDistance(float a, float b, float x, float y) {
         return (x * x) / (a * a) + (y * y) / (b * b);
      }

      /**
       * Hit-tests hierarchically between the pad's regions, beginning with the {@link #CENTER} and
       * then radiating outward to the {@link #LEFT}, {@link #TOP}, {@link #RIGHT}, or {@link #BOTTOM}.
       *
       * <p>If the hit test does not intersect any regions, this method returns null.
       */
      static PadRegion hitTest(RectF outerRect, RectF innerRect, float x, float y) {
         // Moves the point into coordinates centred on the pad so the ellipse test and atan2 work.
         x -= outerRect.centerX();
         y -= outerRect.centerY();

         // Center
         float inner = normalizedEllipseDistance(innerRect.width() / 2, innerRect.height() / 2, x, y);
         if (inner <= 1) {
            return CENTER;
         }

         // Outer bounds
         float outer = normalizedEllipseDistance(outerRect.width() / 2, outerRect.height() / 2, x, y);
         if (outer > 1) {
            return null;
         }

         // Hit testing the directional segments
         double angle = Math.atan2(y, x); // -PI to PI
         if (angle > -Math.PI / 4 && angle <= Math.PI / 4) {
            return RIGHT;
         } else if (angle > Math.PI / 4 && angle <= Math.PI * 3 / 4) {
            return BOTTOM;
         } else if (angle < -Math.PI / 4 && angle >= -Math.PI * 3 / 4) {
            return TOP;
         } else {
            return LEFT;
         }
      }

      /**
       * Each constant fills its own shape using the view's current paint colour.
       */
      abstract void drawRegion(Round5WayNavigationPadView view, Canvas canvas);

      abstract void dispatchClick(OnPadClickListener listener);
   }

   /**
    * Responsible for notifying listeners when a region of this pad is clicked.
    *
    * @see OnClickListener for an analogous API
    */
   public interface OnPadClickListener {

      /**
       * Called on a single tap that the hit test places inside the centre oval.
       */
      void onCenterClick();

      void onLeftClick();

      void onTopClick();

      void onRightClick();

      void onBottomClick();
   }
}
