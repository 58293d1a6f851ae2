/*
 * Animates the children of a FrameLayout as they are added and removed, taking each Animation from
 * a pluggable AnimationManager. The default manager reads up to three add and three remove
 * animation resources from XML attributes. Every addView overload ends in the three-argument one,
 * which queues the view and its animation in pendingAnimations and requests a layout. onLayout
 * then starts each queued animation, or marks the view GONE when an opaque later child already
 * covers it. removeView plays a remove animation when it can and detaches the view only after that
 * animation ends.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import resources.R;

public class AnimatedFrameLayout extends FrameLayout {

  private final class AddAnimationListener implements Animation.AnimationListener {
    private final View view;

    private AddAnimationListener(View view) {
      this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
      // A view removed before its animation ended is no longer a child, so there is nothing
      // beneath it to hide.
      final int index = indexOfChild(view);
      final View previousView = index == -1 ? null : findPreviousChild(view, index);
      // The nearest earlier child lying wholly under this opaque view is now hidden behind it, so
      // it is made GONE.
      if (previousView != null) previousView.setVisibility(GONE);
      // Clearing leaves getAnimation() null, which removeView and matchesAnimationState read as
      // not animating.
      view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
  }

  /**
   * Supplies the index used by the addView overloads that take none, and the add and remove
   * animations; either animation may be null, which skips animating.
   */
  public interface AnimationManager {
    int getMaxIndex(int childCount);
    Animation getAddAnimation(View addedView, int index);
    Animation getRemoveAnimation(View removedView, int index);
  }

  /**
   * An added view whose animation waits for the next onLayout, when child positions are known.
   */
  private static final class PendingAnimation {
    final View view;
    final Animation animation;

    private PendingAnimation(View view, Animation animation) {
      this.view = view;
      this.animation = animation;
    }
  }

  private final class RemoveAnimationListener implements Animation.AnimationListener {
    private final View view;

    private RemoveAnimationListener(View view) {
      this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
      // The removal is posted instead of being done inside the animation callback;
      // super.removeView bypasses this class's removeView, so no second animation starts.
      view.post(new Runnable() {
        @Override
        public void run() {
          view.clearAnimation();
          AnimatedFrameLayout.super.removeView(view);
        }
      });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
  }

  private static final class ResourceAnimationManager implements AnimationManager {
    /**
     * Keeps the first and last entries and drops zero entries between them, so an unset middle
     * attribute falls back to the last one: {a, 0, c} gives {a, c}, while {a, b, c} stays as is.
     */
    private static int[] compactIds(int[] src) {
      final List<Integer> ids = new ArrayList<>();
      ids.add(src[0]);
      for (int i = 1, last = src.length - 1; i < last; i++) {
        final int id = src[i];
        if (id != 0) ids.add(id);
      }
      ids.add(src[src.length - 1]);
      final int[] dest = new int[ids.size()];
      for (int i = 0; i < dest.length; i++) dest[i] = ids.get(i);
      return dest;
    }

    /**
     * Negative indexes use the first id and indexes past the end use the last: with {a, b, c},
     * index 1 loads b and index 7 loads c. An id of 0 yields null, meaning no animation.
     */
    private static Animation loadAnimation(View addedView, int index, int[] animationIds) {
      if (index < 0) index = 0;
      final int animationId = animationIds[index >= animationIds.length ? animationIds.length - 1 : index];
      return animationId == 0 ? null : AnimationUtils.loadAnimation(addedView.getContext(), animationId);
    }

    private final int[] addAnimationIds;
    private final int[] removeAnimationIds;

    public ResourceAnimationManager(int[] addAnimationIds, int[] removeAnimationIds) {
      this.addAnimationIds = compactIds(addAnimationIds);
      this.removeAnimationIds = compactIds(removeAnimationIds);
    }

    @Override
    public final Animation getAddAnimation(View addedView, int index) {
      return loadAnimation(addedView, index, addAnimationIds);
    }

    @Override
    public final Animation getRemoveAnimation(View removedView, int index) {
      return loadAnimation(removedView, index, removeAnimationIds);
    }

    @Override
    public final int getMaxIndex(int childCount) {
      // -1 makes ViewGroup append the child at the end, and addView turns it into childCount - 1
      // before asking for the add animation.
      return -1;
    }
  }

  /**
   * Walks from just below coveredByIndex down to 0 and returns the first child lying within
   * coveredBy's bounds while coveredBy is opaque; the null state accepts any animation state.
   */
  private View findPreviousChild(View coveredBy, final int coveredByIndex) {
    for (int i = coveredByIndex - 1; i >= 0; i--) {
      final View child = getChildAt(i);
      if (!isCoveredBy(child, coveredBy)) continue;
      if (matchesAnimationState(child, null)) return child;
    }
    return null;
  }

  /**
   * Looks only above viewIndex for an opaque child covering view whose animation state matches
   * hasEnded.
   */
  private View findNextChild(View view, int viewIndex, Boolean hasEnded) {
    final int childCount = getChildCount();
    for (int i = viewIndex + 1; i < childCount; i++) {
      final View child = getChildAt(i);
      if (!isCoveredBy(view, child)) continue;
      if (matchesAnimationState(child, hasEnded)) return child;
    }
    return null;
  }

  private static AnimationManager loadAnimations(TypedArray attrs) {
    final int[] addAnimationIds = readAnimationResIds(attrs, R.styleable.AnimatedFrameLayout_addFirstAnimation, R.styleable.AnimatedFrameLayout_addSecondAnimation, R.styleable.AnimatedFrameLayout_addLastAnimation);
    final int[] removeAnimationIds = readAnimationResIds(attrs, R.styleable.AnimatedFrameLayout_removeFirstAnimation, R.styleable.AnimatedFrameLayout_removeSecondAnimation, R.styleable.AnimatedFrameLayout_removeLastAnimation);
    return new ResourceAnimationManager(addAnimationIds, removeAnimationIds);
  }

  /**
   * True when view1's bounds lie within view2's, with edges allowed to coincide, and view2 reports
   * itself opaque.
   */
  private static boolean isCoveredBy(View view1, View view2) {
    return view1.getLeft() >= view2.getLeft() &&
           view1.getRight() <= view2.getRight() &&
           view1.getTop() >= view2.getTop() &&
           view1.getBottom() <= view2.getBottom() &&
           view2.isOpaque();
  }

  /**
   * Null matches any view. With false, a view with no animation, or with one initialized but not
   * yet started, matches. With true, a view whose animation has not ended matches, and a view
   * without an animation does not.
   */
  private static boolean matchesAnimationState(View view, Boolean hasEnded) {
    if (hasEnded == null) return true;
    final Animation animation = view.getAnimation();
    if (animation == null) return !hasEnded;
    return hasEnded ? !animation.hasEnded() : !animation.hasStarted() && animation.isInitialized();
  }

  /**
   * Reads exactly the first three ids and stores 0 for an unset attribute; compactIds drops that
   * value and loadAnimation treats it as no animation.
   */
  private static int[] readAnimationResIds(TypedArray attrs, int... resIds) {
    final int[] padded = new int[3];
    for (int i = 0; i < 3; i++) {
      final int id = attrs.getResourceId(resIds[i], 0);
      padded[i] = id == 0 ? 0 : id;
    }
    return padded;
  }

  /**
   * The manager that setAnimationManager restores when given null.
   */
  private final AnimationManager defaultManager;
  private AnimationManager animationManager;
  private final ArrayList<PendingAnimation> pendingAnimations = new ArrayList<>();

  public AnimatedFrameLayout(Context context) {
    super(context);
    // With only zero ids every lookup returns null, so a layout built in code animates nothing
    // until setAnimationManager is called.
    this.defaultManager = new ResourceAnimationManager(new int[] { 0, 0 }, new int[] { 0, 0 });
    this.animationManager = defaultManager;
  }

  public AnimatedFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    final TypedArray taStyle = context.obtainStyledAttributes(attrs, R.styleable.AnimatedFrameLayout);
    this.defaultManager = loadAnimations(taStyle);
    taStyle.recycle();
    this.animationManager = defaultManager;
  }

  public AnimatedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    final TypedArray taStyle = context.obtainStyledAttributes(attrs, R.styleable.AnimatedFrameLayout);
    this.defaultManager = loadAnimations(taStyle);
    taStyle.recycle();
    this.animationManager = defaultManager;
  }

  @Override
  public void addView(View view) {
    // The view keeps its own params when it has any; getMaxIndex decides the position.
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams == null) layoutParams = generateDefaultLayoutParams();
    addView(view, animationManager.getMaxIndex(getChildCount()), layoutParams);
  }

  @Override
  public void addView(View view, int width, int height) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams == null) layoutParams = generateDefaultLayoutParams();
    // These write into the view's existing params object when it has one.
    layoutParams.width = width;
    layoutParams.height = height;
    addView(view, animationManager.getMaxIndex(getChildCount()), layoutParams);
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams params) {
    super.addView(view, index, params);
    
    // -1 means the child was appended, so the manager receives its real position, which is the
    // last one.
    if (index == -1) index = getChildCount() - 1;
    final Animation addAnimation = animationManager.getAddAnimation(view, index);
    if (addAnimation == null) return;
    // Inserting at the front makes onLayout handle the most recently added view first. Starting
    // waits for layout because coverage depends on the positions that layout computes.
    pendingAnimations.add(0, new PendingAnimation(view, addAnimation));
    requestLayout();
  }

  @Override
  public void addView(View child, ViewGroup.LayoutParams params) {
    addView(child, animationManager.getMaxIndex(getChildCount()), params);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // super.onLayout runs first so that the bounds compared by isCoveredBy are current.
    super.onLayout(changed, left, top, right, bottom);
    
    final ArrayList<PendingAnimation> pendingAnimations = this.pendingAnimations;
    while (pendingAnimations.size() > 0) {
      final PendingAnimation pendingAnimation = pendingAnimations.remove(0);
      final View view = pendingAnimation.view;
      final int index = indexOfChild(view);
      // A view that was removed again gets -1 and is started anyway. A view under an opaque later
      // child that has no animation, or one not yet started, is hidden instead.
      final View coveredBy = index == -1 ? null : findNextChild(view, index, false);
      if (coveredBy != null) {
        view.setVisibility(GONE);
        continue;
      } else {
        final Animation addAnimation = pendingAnimation.animation;
        addAnimation.setAnimationListener(new AddAnimationListener(view));
        view.startAnimation(addAnimation);
      }
    }
  }

  @Override
  public void removeView(final View view) {
    final int index = indexOfChild(view);
    if (index == -1) return;
    // An animation still attached is cleared and removal is retried on a later message, when this
    // check finds none; a view gone by then makes the retry return at the index check.
    if (view.getAnimation() != null) {
      view.clearAnimation();
      post(new Runnable() {
        @Override
        public void run() {
          removeView(view);
        }
      });
      return;
    }

    final Animation removeAnimation = animationManager.getRemoveAnimation(view, index);

    // Removal is immediate when there is no animation, when the view has no size yet, or when an
    // opaque later child hides it.
    if (removeAnimation == null || view.getWidth() == 0 || view.getHeight() == 0 || findNextChild(view, index, false) != null) {
      super.removeView(view);
      return;
    }
    
    removeAnimation.setAnimationListener(new RemoveAnimationListener(view));
    view.startAnimation(removeAnimation);

    // The nearest earlier child this view covered, possibly hidden by AddAnimationListener, is
    // shown again so it appears as the view animates away.
    final View previousView = findPreviousChild(view, index);
    if (previousView != null) previousView.setVisibility(VISIBLE);
  }
  /**
   * Null restores the manager built from XML attributes; a new manager affects only later adds and
   * removes.
   */
  public void setAnimationManager(AnimationManager animationManager) {
    if (animationManager == null) {
      this.animationManager = defaultManager;
    } else {
      this.animationManager = animationManager;
    }
  }
}
