/*
 * Drives a Moat analytics library reached only through reflection, with every class name built
 * from the namespace given at construction. start builds the library's options object from
 * MoatOptions, starts its MoatAnalytics singleton and keeps a factory; each trackVideoAd then
 * creates a fresh video tracker through that factory, and dispatchEvent, setPlayerVolume and
 * stopTracking call the newest tracker. Failures are caught and logged under MOAT_DEBUG_TAG only
 * when debug logging is enabled for that tag, and start and trackVideoAd report them by returning
 * false.
 */
package com.valsafen.android.internal.source.moat;

import android.app.Application;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.internal.source.moat.reflection.MoatAdEventTypeEnum;
import com.valsafen.android.internal.util.reflection.ReflectionException;
import com.valsafen.android.internal.util.reflection.ReflectionUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class MoatHelper implements MoatInterface {

    static final String MOAT_DEBUG_TAG = "MOAT_DEBUG_TAG";

    private final String namespace;

    /**
     * Kept from start so that trackVideoAd can build the tracker plugin with its partner code;
     * start must run before trackVideoAd.
     */
    private MoatOptions theoMoatOptions;
    /**
     * Set only when start succeeds; trackVideoAd creates each tracker through it.
     */
    private Object moatFactory;
    /**
     * Replaced on every trackVideoAd call, so events always go to the tracker of the latest ad.
     */
    private Object videoTracker;

    MoatHelper(String namespace) {this.namespace = namespace;}

    private Object createMoatFactory() throws ReflectionException {
        // Calls the static create method on the namespaced MoatFactory class.
        return ReflectionUtil.callStaticMethod(getFullMoatClassName("MoatFactory"), "create", null);
    }

    /**
     * Instantiates the library's options class through its no-argument constructor and copies
     * three flags into its fields by name.
     */
    private Object createMoatOptions(MoatOptions options) throws ReflectionException {
        Class optionsClass = ReflectionUtil.getClassForName(getFullMoatClassName("MoatOptions"));
        try {
            Object moatOptions = optionsClass.newInstance();
            ReflectionUtil.setFieldValue(moatOptions, "disableAdIdCollection", options.isAdIdCollectionDisabled());
            ReflectionUtil.setFieldValue(moatOptions, "disableLocationServices", options.isLocationServicesDisabled());
            ReflectionUtil.setFieldValue(moatOptions, "loggingEnabled", options.isLoggingEnabled());
            return moatOptions;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new ReflectionException("Cannot create MoatOptions", e);
        }
    }

    /**
     * Builds the plugin through its public constructor taking one String, passing the partner
     * code.
     */
    private Object createReactiveVideoTrackerPlugin(MoatOptions options) throws ReflectionException {
        Class reactiveVideoTrackerPluginClass = ReflectionUtil.getClassForName(getFullMoatClassName("ReactiveVideoTrackerPlugin"));
        try {
            Constructor constructor = reactiveVideoTrackerPluginClass.getConstructor(String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(options.getPartnerCode());
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new ReflectionException("Cannot create ReactiveVideoTrackerPlugin", e);
        }
    }

    private Object createVideoTrackerWithMoatFactory(Object moatFactory, MoatOptions options) throws ReflectionException {
        // The plugin is built anew on each call and passed to the factory's createCustomTracker.
        return ReflectionUtil.callFirstMethod(moatFactory,"createCustomTracker", createReactiveVideoTrackerPlugin(options));
    }

    /**
     * For example, namespace "abc" and "MoatFactory" give
     * "com.moat.analytics.mobile.abc.MoatFactory".
     */
    private String getFullMoatClassName(String calls) {
        return "com.moat.analytics.mobile." + namespace +  "." + calls;
    }

    /**
     * Starts the library's singleton with the built options and the application.
     */
    private void startMoatAnalytics(Object options, Application app) throws ReflectionException {
        Object singleton = ReflectionUtil.callStaticMethod(getFullMoatClassName("MoatAnalytics"), "getInstance", null);
        ReflectionUtil.callMethod(singleton, "start", options, app);
    }

    @Override
    public void dispatchEvent(MoatAdEventTypeEnum event, int value) {
        try {
            Class MoatAdEventClass = ReflectionUtil.getClassForName(getFullMoatClassName("MoatAdEvent"));
            Class MoatAdEventTypeClass = ReflectionUtil.getClassForName(getFullMoatClassName("MoatAdEventType"));
            Object MoatAdEventType = ReflectionUtil.callStaticMethod(MoatAdEventTypeClass, "fromString", event.getValue());
            Object MoatAdEvent = MoatAdEventClass.getConstructor(MoatAdEventTypeClass, Integer.class).newInstance(MoatAdEventType, value);
            ReflectionUtil.callMethod(videoTracker, "dispatchEvent", MoatAdEvent);
        } catch (ReflectionException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling dispatchEvent() failed!", e);
            }
        }
    }

    @Override
    public void setPlayerVolume(double volume) {
        try {
            ReflectionUtil.callMethod(videoTracker, "setPlayerVolume", volume);
        } catch (ReflectionException e) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling setPlayerVolume() failed!", e);
            }
        }
    }

    @Override
    public boolean start(MoatOptions options, Application app) {

        // Stored before the try, so the options are kept even if start fails.
        theoMoatOptions = options;

        try {
            Object MoatOptions = createMoatOptions(options);
            startMoatAnalytics(MoatOptions, app);
            moatFactory = createMoatFactory();
            return true;
        } catch (ReflectionException reflectionException) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling start() failed! - ReflectionException", reflectionException);
            }
        } catch (NullPointerException nullPointerException) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling start() failed! - NullPointerException", nullPointerException);
            }
        }
        return false;
    }

    @Override
    public void stopTracking() {
        try {
            ReflectionUtil.callMethod(videoTracker, "stopTracking", null);
        } catch (ReflectionException e) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling stopTracking() failed!", e);
            }
        }
    }

    @Override
    public boolean trackVideoAd(Map<String, String> slicer, int durationMilliSec, View videoView) {
        try {
            // A new tracker is made for each ad using the options stored by start.
            videoTracker = createVideoTrackerWithMoatFactory(moatFactory, theoMoatOptions);
            // Each Pair couples a parameter type with its argument; the library's result is
            // unboxed to the boolean returned here.
            return (boolean)ReflectionUtil.callMethod(videoTracker, "trackVideoAd", new Pair[]{
                    new Pair(Map.class, slicer),
                    new Pair(Integer.class, durationMilliSec),
                    new Pair(View.class, videoView)
            });
        } catch (ReflectionException reflectionException) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling trackVideoAd() failed! - ReflectionException", reflectionException);
            }
        } catch (NullPointerException nullPointerException) {
            if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
                Log.d(MOAT_DEBUG_TAG, "Calling trackVideoAd() failed! - NullPointerException", nullPointerException);
            }
        }
        // On failure the manager treats the ad as untracked and attaches no per-ad listeners.
        return false;
    }
}
