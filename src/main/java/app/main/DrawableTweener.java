/*
 * Moves two float values from a start pair to a target pair over a duration and redraws a drawable
 * at each step. The updater runs on a main-looper handler, reposts itself while time remains,
 * writes the blended pair into currentValues and then invalidates the drawable. startTime and
 * duration must be set before the updater is first posted. changedIndices compares a candidate
 * pair against currentValues.
 */
package app.main;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to animate float values of a drawable, invalidating it on each step
 */
final class DrawableTweener {

    final Drawable drawable;

    final int frameCount;

    final float[] fromValues;

    final float[] toValues;

    final float[] currentValues;


    long duration;

    long startTime;

    /**
     * Bound to the main looper, so the updater always runs on the UI thread, where invalidateSelf
     * may be called.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    // setup the updater runnable
    final Runnable updater = new Runnable() {

        @Override
        public void run() {

            DrawableTweener actL = DrawableTweener.this;

            // elapsed time since start
            long elapsed = System.currentTimeMillis() - actL.startTime;

            // schedule if needed
            if (elapsed < actL.duration) {
                // Uses post rather than postDelayed, so the next step runs as soon as the main
                // queue reaches it.
                actL.handler.post(actL.updater);
            }

            // compute the relative progress
            float percentage = Math.min(1f, Math.max(elapsed * 1f / actL.duration, 0f));

            // completion
            if (percentage == 1f) {
                // Copying toValues avoids float rounding, so the last frame lands exactly on the
                // target.
                System.arraycopy(actL.toValues, 0, actL.currentValues, 0, actL.frameCount);
            } else {

                // compute the current values
                for (int i = 0; i < actL.frameCount; i++) {
                    // Example: from 0 to 10 at percentage 0.25 gives 0*0.75 + 10*0.25 = 2.5.
                    actL.currentValues[i] = actL.fromValues[i] * (1 - percentage) + actL.toValues[i] * percentage;
                }
            }

            actL.drawable.invalidateSelf();

        }
    };

    /**
     * All three arrays start as copies of the first two params, so nothing moves until toValues
     * changes. Fewer than two params throws ArrayIndexOutOfBoundsException.
     */
    public DrawableTweener(Drawable drawable, float... params) {
        this.drawable = drawable;

        this.frameCount = 2;

        this.fromValues = new float[frameCount];

        // initialize from params
        System.arraycopy(params, 0, fromValues, 0, frameCount);

        this.toValues = new float[frameCount];

        // initialize from params
        System.arraycopy(params, 0, toValues, 0, frameCount);

        this.currentValues = new float[frameCount];

        // initialize from params
        System.arraycopy(params, 0, currentValues, 0, frameCount);
    }

    final int[] changedIndices(float[] newValues) {

        List<Integer> indices = new ArrayList<>();

        for (int i = 0; i < frameCount; i++) {

            if (currentValues[i] != newValues[i]) {
                // the value has changed
                indices.add(i);
            }
        }

        int[] changedIndices = new int[indices.size()];

        for (int i = 0; i < changedIndices.length; i++) {
            changedIndices[i] = indices.get(i);
        }

        return changedIndices;
    }

}
