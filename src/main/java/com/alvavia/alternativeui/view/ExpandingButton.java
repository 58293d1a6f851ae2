/*
 * Turns a TextView into a toggle whose right-hand compound drawable rotates between 0 and 90
 * degrees as it switches between collapsed and expanded. The click and long-click handlers flip
 * the expanded flag and hand the matching animation to a RotationUpdater, which reposts itself to
 * the view on each frame and rotates the wrapped drawable step by step. The constructor reads the
 * starting state and the animation length from attributes. The arrow is wrapped in
 * onFinishInflate, so rotation only happens if a right-hand drawable exists by then. setIsExpanded
 * skips the animation and sets the arrow directly.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import app.focus.RotationAnimation;
import resources.R;

public class ExpandingButton extends TextView {
   private final RotationAnimation collapseAnimation;
   private RotatingDrawable arrowDrawable;
   private final long animationTime;

   private final RotationAnimation expandAnimation;
   private final RotationUpdater rotationUpdater;
   /**
    * The caller's listener; the view itself holds clickHandler, which runs the toggle before
    * delegating here.
    */
   private OnClickListener clickListener;

   private OnLongClickListener longClickListener;
   private boolean expanded;

   /**
    * Ignores taps while either animation is running, so the flag and the arrow cannot drift apart
    * mid-rotation. It picks the animation from the state before flipping it. The flag still
    * toggles when there is no arrow, because start then returns without animating.
    */
   private final OnClickListener clickHandler = new OnClickListener() {
      @Override public final void onClick(View v) {
         if (!expandAnimation.isRunning() && !collapseAnimation.isRunning()) {
            rotationUpdater.start(expanded ? collapseAnimation : expandAnimation);
            expanded = !expanded;
            // Cannot be null here, because setOnClickListener installs clickHandler only for a
            // non-null listener.
            clickListener.onClick(v);
         }
      }
   };

   private final OnLongClickListener longClickHandler = new OnLongClickListener() {
      @Override public final boolean onLongClick(View v) {
         if (!expandAnimation.isRunning() && !collapseAnimation.isRunning()) {
            rotationUpdater.start(expanded ? collapseAnimation : expandAnimation);
            expanded = !expanded;
            // When an animation is running, this returns false and the caller's listener is not
            // called.
            return longClickListener.onLongClick(v);
         }
         return false;
      }
   };

   public ExpandingButton(Context context) {
      this(context, null);
   }

   public ExpandingButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandingButton);
      // Duration in milliseconds, read as an int and defaulting to 500.
      long animationTime = a.getInt(R.styleable.ExpandingButton_animationTime, 500);
      boolean isExpanded = a.getBoolean(R.styleable.ExpandingButton_isExpanded, false);
      a.recycle();

      this.animationTime = animationTime;
      // Expanding turns the arrow from 0 to 90 degrees, and collapsing turns it back over the same
      // duration.
      expandAnimation = new RotationAnimation(new LinearInterpolator(), 0, 90, animationTime);
      collapseAnimation = new RotationAnimation(new LinearInterpolator(), 90, 0, animationTime);
      expanded = isExpanded;
      rotationUpdater = new RotationUpdater(this);
   }

   /**
    * Sets an absolute angle rather than a delta, which makes it the way to resync the arrow
    * outside an animation.
    */
   private void rotateArrow(boolean expanded) {
      if (arrowDrawable == null) {
         return;
      }
      arrowDrawable.rotate(expanded ? 90 : 0);
   }

   public long getAnimationTime() {
      return animationTime;
   }

   @Override protected void onFinishInflate() {
      super.onFinishInflate();
      Drawable[] drawables = getCompoundDrawables();
      // Index 2 of getCompoundDrawables is the right-hand drawable. It is wrapped so it can be
      // rotated, then turned to match the initial expanded state.
      Drawable arrow = drawables[2];
      if (arrow != null) {
         arrowDrawable = new RotatingDrawable(arrow);
         setCompoundDrawables(drawables[0], drawables[1], arrowDrawable, drawables[3]);
         rotateArrow(expanded);
      } else {
         arrowDrawable = null;
      }
   }

   public void setIsExpanded(boolean expanded) {
      // Cancels any queued frame and stops both animations before the state is set directly, so a
      // pending frame cannot rotate the arrow afterwards. The arrow is set even when the state
      // already matches, since a stopped animation may have left it part-way.
      removeCallbacks(rotationUpdater);
      expandAnimation.stop();
      collapseAnimation.stop();
      this.expanded = expanded;
      rotateArrow(expanded);
   }

   @Override public void setOnClickListener(OnClickListener l) {
      clickListener = l;
      super.setOnClickListener(l == null ? null : clickHandler);
   }

   @Override public void setOnLongClickListener(OnLongClickListener l) {
      longClickListener = l;
      super.setOnLongClickListener(l == null ? null : longClickHandler);
   }

   /**
    * Responsible for updating the button's arrow image to represent its current expansion status
    * during animations.
    */
   private static final class RotationUpdater implements Runnable {
      /**
       * lastAngle is the angle already applied to the drawable's matrix, so each frame only adds
       * the difference.
       */
      private RotationAnimation animation;
      private final ExpandingButton button;
      private float lastAngle;

      public RotationUpdater(ExpandingButton button) {
         this.button = button;
      }

      /**
       * Returns before storing the animation when there is no arrow, so run is never posted.
       * Stamping startTime here makes the first frame start from startAngle.
       */
      public final void start(RotationAnimation animation) {
         if (button.arrowDrawable == null) {
            return; // No arrow drawable to rotate
         }
         this.animation = animation;
         lastAngle = animation.startAngle;
         animation.startTime = System.currentTimeMillis();
         button.post(this);
      }

      /**
       * Interpolates by elapsed time and clamps to endAngle once the duration has passed. For
       * example, expanding over 500 ms, a frame at 250 ms gives 45, so it rotates by 45 minus 0. A
       * frame at 520 ms gives 90, so it rotates by a further 45, for a total of exactly 90.
       */
      @Override public final void run() {
         float currentAngle;
         long timeDiff;

         animation.currentTime = System.currentTimeMillis();
         timeDiff = animation.currentTime - animation.startTime;
         if (timeDiff <= 0) {
            currentAngle = animation.startAngle;
         } else if (timeDiff >= animation.duration) {
            currentAngle = animation.endAngle;
         } else {
            float scale = animation.interpolator.getInterpolation((float) timeDiff / animation.duration);
            currentAngle =
                  animation.startAngle + scale * (animation.endAngle - animation.startAngle);
         }

         // Rotate the arrow by the change since the last frame
         float degrees = currentAngle - lastAngle;
         lastAngle = currentAngle;
         button.arrowDrawable.matrix.postRotate(degrees, button.arrowDrawable.pivotX,
               button.arrowDrawable.pivotY);

         button.arrowDrawable.invalidateSelf();
         button.invalidate();

         // Posts the next frame only while the animation reports itself running.
         if (animation.isRunning()) {
            button.post(this);
         }
      }
   }
}
