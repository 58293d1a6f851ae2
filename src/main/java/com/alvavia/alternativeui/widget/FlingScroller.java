package com.alvavia.alternativeui.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Scrolls from the origin either by a given distance over a given duration
 * (viscous-fluid or custom interpolation) or by a fling whose distance and
 * duration follow from the initial velocity.
 */
public final class FlingScroller {
    private static final float VISCOUS_FLUID_SCALE = 8.0f;
    // Stays 1.0 while the normalization itself is computed
    private static float VISCOUS_FLUID_NORMALIZE = 1.0f;
    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float START_TENSION = 0.5f;
    private static final float P1 = INFLEXION * START_TENSION;
    private static final float P2 = 0.35000002f;

    private static final int SCROLL_MODE = 0;
    private static final int FLING_MODE = 1;

    private static final float GRAVITY = 386.0878f;
    private static final float DECELERATION_RATE_2 = 0.84f;

    private static final float[] SPLINE_POSITION;
    private static final float[] SPLINE_TIME;

    public int currX;
    public int currY;
    public boolean finished;
    private long startTime;
    private int duration;
    private float durationReciprocal;
    private float deltaX;
    private float deltaY;
    private int startX;
    private int startY;
    private final float physicalCoeff;
    private float flingFriction;
    private Interpolator interpolator;

    private int flags;

    private int finalX;
    private int finalY;

    // starting fling velocity (pixels/second)
    private float initialVelocity;

    // current fling velocity (pixels/second)
    private float currVelocity;

    private boolean flywheel;

    private float scrollFriction = ViewConfiguration.getScrollFriction();

    private float decelerationConstant;
    private int splineDistance;

    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    private static float viscousFluid(float x)
    {
        x *= VISCOUS_FLUID_SCALE;
        if (x < 1.0f) {
            x -= 1.0f - (float)Math.exp(-x);
        } else {
            // continues from 1/e towards 1
            x = 0.36787945f + (1.0f - (float)Math.exp(1.0f - x)) * 0.63212055f;
        }
        x *= VISCOUS_FLUID_NORMALIZE;
        return x;
    }

    static {
        SPLINE_POSITION = new float[101];
        SPLINE_TIME = new float[101];

        // x_min and y_min are not reset for each sample. Alpha only grows, so the previous root is
        // a lower bound for the next one.
        float x_min = 0.0f;
        float y_min = 0.0f;
        for (int i = 0; i < 100; i++) {
            final float alpha = (float) i / 100;

            float x_max = 1.0f;
            float x, tx, coef;
            while (true) {
                x = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                // Bisection stops once the curve is within 1e-5 of alpha.
                if (Math.abs(tx - alpha) < 1E-5) break;
                if (tx > alpha) x_max = x;
                else x_min = x;
            }
            SPLINE_POSITION[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x;

            float y_max = 1.0f;
            float y, dy;
            while (true) {
                y = y_min + (y_max - y_min) / 2.0f;
                coef = 3.0f * y * (1.0f - y);
                dy = coef * ((1.0f - y) * START_TENSION + y) + y * y * y;
                if (Math.abs(dy - alpha) < 1E-5) break;
                if (dy > alpha) y_max = y;
                else y_min = y;
            }
            SPLINE_TIME[i] = coef * ((1.0f - y) * P1 + y * P2) + y * y * y;

        }
        // The last sample is pinned to exactly 1 so a fling always ends at its full distance.
        SPLINE_POSITION[100] = SPLINE_TIME[100] = 1.0f;
        // Must run last. After this, viscousFluid(1) returns 1.
        VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
    }

    /**
     * Create a scroller with the default (viscous) interpolator.
     */
    public FlingScroller(Context context) {
        this(context, null);
    }

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used.
     */
    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, (byte) 0);
    }

    private FlingScroller(Context context, Interpolator interpolator, byte unused) {
        finished = true;
        this.interpolator = interpolator;
        // density × 160 gives the screen's dots per inch, which turns physical deceleration into
        // pixels.
        physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f;

        flingFriction = getDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = false;
        decelerationConstant = getDeceleration(DECELERATION_RATE_2);
    }

    /**
     * The parameter is a friction or rate value, not a speed.
     */
    private float getDeceleration(final float velocity) {
        return GRAVITY * physicalCoeff * velocity;
    }

    /**
     * Returns the log term shared by the duration and distance formulas, not a duration. Zero
     * velocity gives negative infinity, which makes both the duration and the distance 0.
     */
    private double getSplineFlingDuration(final float velocity) {
        final double l = Math.log(INFLEXION * Math.abs(velocity) / (scrollFriction * decelerationConstant));
        return l;
    }

    /**
     * Start scrolling from the origin by the given distance.
     *
     * @param dx Horizontal distance to travel.
     * @param dy Vertical distance to travel.
     * @param duration Duration of the scroll in milliseconds.
     */
    public final void startScroll(int dx, int dy, int duration) {
        flags = SCROLL_MODE;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startX = 0;
        startY = 0;
        finalX = dx;
        finalY = dy;
        deltaX = dx;
        deltaY = dy;
        // A zero duration makes this infinite, but then timePassed < duration never holds and the
        // first computeScrollOffset jumps straight to dx, dy.
        durationReciprocal = 1.0f / this.duration;
        currX = currY = 0;
    }

    /**
     * Start a fling from the origin. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param velocityX Initial velocity of the fling (X) measured in pixels per
     *            second.
     * @param velocityY Initial velocity of the fling (Y) measured in pixels per
     *            second
     * @param minX Minimum X value. The scroller will not scroll past this point.
     * @param maxX Maximum X value. The scroller will not scroll past this point.
     * @param minY Minimum Y value. The scroller will not scroll past this point.
     * @param maxY Maximum Y value. The scroller will not scroll past this point.
     */
    public final void fling(int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Continue a scroll or fling in progress
        if (flywheel && !finished) {
            // The old velocity is projected onto the previous direction. It is added only when
            // both axes keep their sign.
            float oldVel;
            if (flags == FLING_MODE) {
                oldVel = currVelocity;
            } else {
                oldVel = initialVelocity - flingFriction * (int) (AnimationUtils.currentAnimationTimeMillis() - startTime) / 2000.0f;
            }

            float dx = (finalX - startX);
            float dy = (finalY - startY);
            float hyp = (float) Math.hypot(dx, dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelX = ndx * oldVel;
            float oldVelY = ndy * oldVel;
            if (Math.signum(velocityX) == Math.signum(oldVelX) &&
                    Math.signum(velocityY) == Math.signum(oldVelY)) {
                velocityX += oldVelX;
                velocityY += oldVelY;
            }
        }

        flags = FLING_MODE;
        finished = false;

        final float velocity = (float) Math.hypot(velocityX, velocityY);
        initialVelocity = velocity;

        // Duration in ms is 1000 · e^(l / (DECELERATION_RATE - 1)). DECELERATION_RATE is above 1,
        // so faster flings last longer.
        duration = (int) (1000.0 * Math.exp(getSplineFlingDuration(velocity) / (DECELERATION_RATE - 1.0)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startX = 0;
        startY = 0;

        // With zero velocity the total distance is 0, so these values have no effect.
        final float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        final float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        double totalDistance = getSplineFlingDuration(velocity);
        totalDistance = scrollFriction * decelerationConstant * Math.exp(DECELERATION_RATE /
                (DECELERATION_RATE - 1.0) * totalDistance);

        splineDistance = (int) (totalDistance * Math.signum(velocity));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        finalX = startX + (int)Math.round(totalDistance * coeffX);
        // Pin to minX <= finalX <= maxX
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY + (int)Math.round(totalDistance * coeffY);
        // Pin to minY <= finalY <= maxY
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);

        currX = currY = 0;
    }

    /**
     * Call this when you want to know the new location. Returns false once the
     * animation has finished; otherwise updates currX and currY and returns true.
     */
    public final boolean computeScrollOffset() {
        if (finished) {
            return false;
        }

        int timePassed = (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);

        if (timePassed < duration) {
            switch (flags) {
            case SCROLL_MODE: {
                final float sc = timePassed * durationReciprocal;

                final float x = interpolator == null ? viscousFluid(sc) : interpolator.getInterpolation(sc);

                currX = startX + Math.round(x * deltaX);
                currY = startY + Math.round(x * deltaY);
                break;
            }
            case FLING_MODE: {
                final float timeCoef = (float)timePassed / duration;
                // Linear interpolation between samples. For example, 25.7% of the duration uses
                // samples 25 and 26 at a fraction of 0.7.
                final int index = (int) (100 * timeCoef);
                float distanceCoef = 1.0f;
                float velocityCoef = 0.0f;
                if (index < 100) {
                    final float t_inf = (float) index / 100;
                    final float t_sup = (float) (index + 1) / 100;
                    final float d_inf = SPLINE_POSITION[index];
                    final float d_sup = SPLINE_POSITION[index + 1];
                    velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                    distanceCoef = d_inf + (timeCoef - t_inf) * velocityCoef;
                }

                // Slope of the spline times the full distance gives pixels per second.
                currVelocity = velocityCoef * splineDistance / duration * 1000.0f;

                currX = startX + Math.round(distanceCoef * (finalX - startX));
                // Pin to minX <= currX <= maxX
                currX = Math.min(currX, maxX);
                currX = Math.max(currX, minX);

                currY = startY + Math.round(distanceCoef * (finalY - startY));
                // Pin to minY <= currY <= maxY
                currY = Math.min(currY, maxY);
                currY = Math.max(currY, minY);

                // Pinning can reach the end before the duration runs out, so the fling can finish
                // early.
                if (currX == finalX && currY == finalY) {
                    finished = true;
                }

                break;
            }
            }
        }
        else {
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        // The call that snaps to the final position still returns true. Only later calls return
        // false.
        return true;
    }
}
