package com.valsafen.android.internal.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the app's last resumed activity, once initialised with one activity of the app.
 */
public class CurrentActivityHelper implements Application.ActivityLifecycleCallbacks {

    private static CurrentActivityHelper instance;

    private Activity lastResumedActivity;

    private CurrentActivityHelper(Activity activity) {
        this.lastResumedActivity = activity;
    }

    /**
     * Starts following the activities of the given activity's app; later calls change nothing.
     */
    public static synchronized void initialize(Activity activity) {
        if (instance == null) {
            instance = new CurrentActivityHelper(activity);
            activity.getApplication().registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * @return the helper, or null before initialize.
     */
    public static CurrentActivityHelper getInstance() {
        return instance;
    }

    public Activity getLastResumedActivity() {
        return lastResumedActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastResumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (lastResumedActivity == activity) {
            lastResumedActivity = null;
        }
    }
}
