/*
 * Watches device orientation through one shared, process-wide sensor listener and turns
 * portrait/landscape changes into calls on the orientation handler of the most visible player
 * view. Angles are grouped into portrait, landscape or unknown. Changes are acted on only when
 * system auto-rotate is on and that view has no fullscreen toggle in progress. resume and pause
 * enable and disable sensing, and onAllDecoupled disables the instance and drops it, so the next
 * create builds a fresh one.
 */
package com.valsafen.android.internal.fullscreen;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.ValsaFenViewHolder;

public class FullScreenOrientationListener extends OrientationEventListener
{
    private static FullScreenOrientationListener singleton;
    private final Context context;

    /**
     * Keeps only the application context, so the shared instance does not hold on to the context
     * passed in.
     */
    private FullScreenOrientationListener(Context context)
    {
        super(context.getApplicationContext());
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null for a null context. Otherwise the first call's context builds the instance, and
     * contexts passed in later calls are ignored.
     */
    public static FullScreenOrientationListener createSharedOrientationListener(Context context)
    {
        if (context == null)
        {
            return null;
        }

        if (singleton == null)
        {
            // Construct listener if it does not yet exist
            singleton = new FullScreenOrientationListener(context);
        }

        return singleton;
    }

    public static FullScreenOrientationListener getSharedOrientationListener()
    {
        return singleton;
    }

    public static void onAllDecoupled()
    {
        if (singleton != null)
            singleton.disable();

        singleton = null;
    }

    // 0 = unknown, 1 = portrait, 2 = landscape
    private int currentConfig = 0;

    /**
     * The bands leave gaps at 26–64, 116–244 and 296–333 degrees, and these gaps, like the
     * listener's -1 for an unknown angle, give 0. Example: 90 gives 2, 350 gives 1, and 45 gives
     * 0.
     */
    private int getConfiguration(int angle)
    {
        if ((angle >= 0 && angle <= 25) || (angle <= 359 && angle >= 334))
        {
            return 1;
        }
        else if ((angle >= 65 && angle <= 115) || (angle >= 245 && angle <= 295))
        {
            return 2;
        }
        else
        {
            return 0;
        }
    }

    private boolean rotationUnlocked()
    {
        // Reads the system auto-rotate setting, treating a missing value as locked.
        return Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void onOrientationChanged(int angle)
    {
        int newConfig = getConfiguration(angle);

        if (newConfig == 0)
            return;

        // An unknown angle or locked rotation returns before currentConfig is updated, so the last
        // known portrait or landscape value is kept.
        if (!rotationUnlocked())
            return;

        // The first known reading only records the state. A handler call needs a known previous
        // state that differs; for example, going from portrait to 90 degrees calls
        // onSwitchToLandscape.
        if (currentConfig != 0 && currentConfig != newConfig)
        {
            ValsaFenViewHolder mostVisibleTPV = FullScreenSharedContext.fullScreenSharedContext().mostVisibleTpv();
            if (mostVisibleTPV != null)
            {
                // Only act when no fullscreen toggle is in progress
                try
                {
                    if (!mostVisibleTPV.getFullScreenManager().isFullScreenToggleInProgress())
                    {
                        if (newConfig == 2)
                            FullScreenSharedContext.fullScreenSharedContext().getOrientationHandlerOfMostVisibleTPV().onSwitchToLandscape();
                        else if (newConfig == 1)
                            FullScreenSharedContext.fullScreenSharedContext().getOrientationHandlerOfMostVisibleTPV().onSwitchToPortrait();
                    }
                }
                catch (InternalValsaFenDestroyedException e)
                {
                    // Do not care about destroyed ValsaFenViews
                }
            }
        }

        currentConfig = newConfig;
    }

    public void pause()
    {
        disable();
    }

    public void resume()
    {
        enable();
    }
}
