/*
 * Connects player and ad events to a Moat video-tracking helper for each source that carries Moat
 * options. handleNewSource picks the global options or the source's Moat analytics entry, restarts
 * the helper, and hooks ad-break listeners. An ad break begin adds an ad-begin listener, which for
 * a linear ad whose first wrapper ad system is GDFP starts tracking and then attaches quartile,
 * playback and volume listeners. Every registration is recorded per dispatcher in eventProcessors
 * so it can be removed singly or all at once. Ad end reports completion and then stops tracking on
 * the main thread, and ad break end removes the per-ad listeners.
 */
package com.valsafen.android.internal.source.moat;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.valsafen.android.api.ads.GoogleImaAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.ads.AdBeginEvent;
import com.valsafen.android.api.event.ads.AdBreakBeginEvent;
import com.valsafen.android.api.event.ads.AdBreakEndEvent;
import com.valsafen.android.api.event.ads.AdEndEvent;
import com.valsafen.android.api.event.ads.AdsEventTypes;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.VolumeChangeEvent;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.analytics.AnalyticsDescription;
import com.valsafen.android.api.source.analytics.AnalyticsIntegration;
import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.global.ValsaFenGlobalImpl;
import com.valsafen.android.internal.player.AsyncSourceChangePreProcessor;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.source.moat.reflection.MoatAdEventTypeEnum;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs as a source-change pre-processor, so Moat setup finishes before the source is handed back
 * through the callback.
 */
public class MoatAnalyticsManager implements AsyncSourceChangePreProcessor {

    /**
     * Compared against the first wrapper ad system; only linear ads whose first entry equals this
     * string are tracked.
     */
    private final static String GDFP_STRING = "GDFP";
    /**
     * Multiplied by 1000 in the ad-begin handler, so an ad with no duration is tracked as 20000
     * ms.
     */
    private final static int MAX_AD_DURATION = 20; // Duration in seconds used when the ad reports no duration
    private final static Integer TIME_UNAVAILABLE = Integer.MIN_VALUE; // Sent instead of the current time while the duration workaround is applied


    private View adHolderView;
    private MoatInterface moatHelper;
    private final PlayerImpl player;
    private final ValsaFenGlobalImpl valsaFenGlobal;
    private final MoatOptions globalMoatOptions;

    /**
     * True only after the helper's start returned true; cleared by stop.
     */
    private boolean isRunning;
    /**
     * Set from the helper's trackVideoAd result and cleared by stopTracking; reportEvent drops
     * every event while it is false.
     */
    private boolean isTracking;
    /**
     * Set per qualifying ad in the ad-begin handler and cleared after ad end.
     */
    private boolean isTimeAndDurationWorkaroundApplied;


    /**
     * Mirrors each processor added to the player's event dispatcher, keyed by dispatcher, so
     * unRegisterEventProcessors can remove everything this class added.
     */
    private HashMap<InternalEventDispatcher, List<Pair<EventType, EventProcessor>>> eventProcessors = new HashMap<>();

    /**
     * Bound to the main looper so follow-up runnables from reportEvent run on the main thread
     * whatever thread delivers the time callback.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public MoatAnalyticsManager(View adHolderView, PlayerImpl player, MoatOptions globalMoatOptions) {
        this.player = player;
        this.adHolderView = adHolderView;
        this.globalMoatOptions = globalMoatOptions;
        // The application held by this shared instance is what start passes to the helper.
        this.valsaFenGlobal = (ValsaFenGlobalImpl) ValsaFenGlobalImpl.getSharedInstance(adHolderView.getContext());
    }

    /**
     * The flag is cleared even when no helper exists, so a later call does not call the helper
     * again.
     */
    private void stopTracking() {
        if (moatHelper != null && isTracking()) {
            moatHelper.stopTracking();
        }
        isTracking = false;
    }

    private boolean isTracking() {
        return isTracking;
    }

    /**
     * The ad-begin listener is added only when a break begins, and removeListeners takes it off
     * again at break end together with the per-ad listeners.
     */
    private void attachAdBreakListeners() {
        AdsImpl adsImpl = (AdsImpl) player.getAds();

        registerEventProcessor(adsImpl, AdsEventTypes.AD_BREAK_BEGIN, new EventProcessor<AdBreakBeginEvent>() {
            @Override
            public void handle(AdBreakBeginEvent event, ExceptionPrintingJSONObject exepctionCatchingJson) {
                registerEventProcessor(adsImpl, AdsEventTypes.AD_BEGIN, eventProcessorAdBegin);
            }
        });

        registerEventProcessor(adsImpl, AdsEventTypes.AD_BREAK_END, new EventProcessor<AdBreakEndEvent>() {
            @Override
            public void handle(AdBreakEndEvent event, ExceptionPrintingJSONObject exepctionCatchingJson) {
                removeListeners();
            }
        });
    }

    /**
     * Removes the processor from the player's dispatcher and rebuilds the recorded list without
     * it; pairs match by reference on both type and processor, so duplicate entries all go in one
     * call. A dispatcher with no recorded entry is left untouched, including on the player's
     * dispatcher.
     */
    private void unRegisterEventProcessor(InternalEventDispatcher dispatcher, EventType eventType, EventProcessor eventProcessor) {
        if (eventProcessors.containsKey(dispatcher)) {
            List<Pair<EventType, EventProcessor>> retainedValues = new ArrayList<>();

            player.getPlayerEventDispatcher().removeEventProcessor(dispatcher, eventType, eventProcessor);
            for (Pair<EventType, EventProcessor> pair : eventProcessors.get(dispatcher)) {
                if (pair.first != eventType || pair.second != eventProcessor) {
                    retainedValues.add(pair);
                }
            }
            eventProcessors.put(dispatcher, retainedValues);
        }
    }

    /**
     * Adds to the player's dispatcher first, then records the pair; registering the same pair
     * twice records it twice.
     */
    private void registerEventProcessor(InternalEventDispatcher dispatcher, EventType eventType, EventProcessor eventProcessor) {
        player.getPlayerEventDispatcher().addEventProcessor(dispatcher, eventType, eventProcessor);
        if (!eventProcessors.containsKey(dispatcher)) {
            eventProcessors.put(dispatcher, new ArrayList<Pair<EventType, EventProcessor>>());
        }
        List<Pair<EventType, EventProcessor>> eventProcessorPair = eventProcessors.get(dispatcher);
        eventProcessorPair.add(new Pair<EventType, EventProcessor>(eventType, eventProcessor));
    }

    /**
     * Called only after trackVideoAd succeeds; commonEventProcessor serves several event types and
     * tells them apart by type name.
     */
    private void attachListeners() {
        AdsImpl adsImpl = (AdsImpl) player.getAds();

        registerEventProcessor(adsImpl, AdsEventTypes.AD_END, eventProcessorAdEnd);
        registerEventProcessor(adsImpl, AdsEventTypes.AD_FIRST_QUARTILE, commonEventProcessor);
        registerEventProcessor(adsImpl, AdsEventTypes.AD_MIDPOINT, commonEventProcessor);
        registerEventProcessor(adsImpl, AdsEventTypes.AD_THIRD_QUARTILE, commonEventProcessor);

        registerEventProcessor(player, PlayerEventTypes.PAUSE, commonEventProcessor);
        registerEventProcessor(player, PlayerEventTypes.PLAY, commonEventProcessor);
        registerEventProcessor(player, PlayerEventTypes.VOLUMECHANGE, volumeChangeEventProcessor);
        registerEventProcessor(player, PlayerEventTypes.ENDED, commonEventProcessor);
        registerEventProcessor(player, PlayerEventTypes.ERROR, commonEventProcessor);
    }

    /**
     * Undoes attachListeners and also removes the ad-begin listener added at break begin.
     */
    private void removeListeners() {
        AdsImpl adsImpl = (AdsImpl) player.getAds();

        unRegisterEventProcessor(adsImpl, AdsEventTypes.AD_BEGIN, eventProcessorAdBegin);
        unRegisterEventProcessor(adsImpl, AdsEventTypes.AD_END, eventProcessorAdEnd);
        unRegisterEventProcessor(adsImpl, AdsEventTypes.AD_FIRST_QUARTILE, commonEventProcessor);
        unRegisterEventProcessor(adsImpl, AdsEventTypes.AD_MIDPOINT, commonEventProcessor);
        unRegisterEventProcessor(adsImpl, AdsEventTypes.AD_THIRD_QUARTILE, commonEventProcessor);

        unRegisterEventProcessor(player, PlayerEventTypes.PAUSE, commonEventProcessor);
        unRegisterEventProcessor(player, PlayerEventTypes.PLAY, commonEventProcessor);
        unRegisterEventProcessor(player, PlayerEventTypes.VOLUMECHANGE, volumeChangeEventProcessor);
        unRegisterEventProcessor(player, PlayerEventTypes.ENDED, commonEventProcessor);
        unRegisterEventProcessor(player, PlayerEventTypes.ERROR, commonEventProcessor);
    }

    private void reportEvent(final MoatAdEventTypeEnum event) {
        reportEvent(event, null);
    }

    /**
     * Does nothing unless tracking; otherwise it asks the player for the current time
     * asynchronously and dispatches with its integer part, for example 12.7 becomes 12, or with
     * TIME_UNAVAILABLE while the duration workaround is on.
     */
    private void reportEvent(final MoatAdEventTypeEnum event, final Runnable postExecution) {
        if (!isTracking()) {
            return;
        }
        player.requestCurrentTime(new RequestCallback<Double>() {
            @Override
            public void handleResult(final Double result) {
                // Checked again because stop or stopTracking may have run between the request and
                // this callback.
                if (moatHelper == null || !isTracking()) {
                    return;
                }
                moatHelper.dispatchEvent(
                        event,
                        isTimeAndDurationWorkaroundApplied ? TIME_UNAVAILABLE.intValue() : result.intValue());

                if (postExecution != null) {
                    // Run the follow-up on the main thread once the event has been dispatched.
                    mainHandler.post(postExecution);
                }
            }
        });
    }

    private boolean isRunning() {
        return isRunning;
    }

    /**
     * Maps player and ad event names to Moat event types; error and ended both report stopped, and
     * any other name is ignored.
     */
    private EventProcessor commonEventProcessor = new EventProcessor() {
        @Override
        public void handle(Event event, ExceptionPrintingJSONObject exceptionPrintingJSONObject) {
            switch (event.getType().getName()) {
                case "play":
                    reportEvent(MoatAdEventTypeEnum.AD_EVT_PLAYING);
                    break;
                case "pause":
                    reportEvent(MoatAdEventTypeEnum.AD_EVT_PAUSED);
                    break;
                case "adfirstquartile":
                    reportEvent(MoatAdEventTypeEnum.AD_EVT_FIRST_QUARTILE);
                    break;
                case "admidpoint":
                    reportEvent(MoatAdEventTypeEnum.AD_EVT_MID_POINT);
                    break;
                case "adthirdquartile":
                    reportEvent(MoatAdEventTypeEnum.AD_EVT_THIRD_QUARTILE);
                    break;
                case "error":
                case "ended":
                    reportEvent(MoatAdEventTypeEnum.AD_EVT_STOPPED);
                    break;
            }
        }

    };

    /**
     * Tracking must stop only after the complete event is dispatched, because reportEvent drops
     * events once isTracking is false; hence it runs as the post-execution step.
     */
    private EventProcessor<AdEndEvent> eventProcessorAdEnd = new EventProcessor<AdEndEvent>() {
        @Override
        public void handle(AdEndEvent event, ExceptionPrintingJSONObject exepctionCatchingJson) {
            reportEvent(MoatAdEventTypeEnum.AD_EVT_COMPLETE, new Runnable() {
                @Override
                public void run() {
                    stopTracking();
                    // Reset the workaround flag so that a following ad reports its real time again.
                    isTimeAndDurationWorkaroundApplied = false;
                }
            });
        }
    };

    /**
     * Reads the current time first, then decides inside the callback whether this ad is tracked;
     * the time value itself is not used.
     */
    private EventProcessor<AdBeginEvent> eventProcessorAdBegin = new EventProcessor<AdBeginEvent>() {
        @Override
        public void handle(AdBeginEvent event, ExceptionPrintingJSONObject exepctionCatchingJson) {
            player.requestCurrentTime(new RequestCallback<Double>() {
                @Override
                public void handleResult(Double result) {
                    if (moatHelper == null) {
                        return;
                    }
                    GoogleImaAd ad = ((GoogleImaAd)event.getAd());
                    // Only a linear ad whose first wrapper ad system is GDFP qualifies; any other
                    // ad leaves tracking state unchanged.
                    if (ad.getWrapperAdSystems().size() > 0
                            && ad.getWrapperAdSystems().get(0).equals(GDFP_STRING)
                            && ad.getType().equals("linear")) {
                        // When the ad has no duration, MAX_AD_DURATION is supplied instead and the
                        // real playback time is no longer reported for this ad.
                        int durationSec = ((LinearAd) ad).getDuration();
                        // Reset for every qualifying ad so a value from an earlier ad does not
                        // carry over.
                        isTimeAndDurationWorkaroundApplied = false;
                        if (durationSec <= 0) {
                            durationSec = MAX_AD_DURATION;
                            isTimeAndDurationWorkaroundApplied = true;
                        }
                        // For example 15 s gives 15000 ms, and 0 s becomes MAX_AD_DURATION, giving
                        // 20000 ms.
                        int durationMilliSec = durationSec * 1000;

                        // Reads the first wrapper ad id into level3 and the first wrapper creative
                        // id into level4.
                        Map<String, String> slicer = new HashMap<>();
                        slicer.put("level3", ad.getWrapperAdIds().get(0));
                        slicer.put("level4", ad.getWrapperCreativeIds().get(0));
                        isTracking = moatHelper.trackVideoAd(slicer, durationMilliSec, adHolderView);

                        if (isTracking) {
                            attachListeners();

                            // Start is reported after the listeners are attached and only when
                            // tracking began.
                            reportEvent(MoatAdEventTypeEnum.AD_EVT_START);
                        }

                    }
                }
            });
        }
    };

    /**
     * Forwards the new player volume to the helper for each volume change.
     */
    private EventProcessor<VolumeChangeEvent> volumeChangeEventProcessor = new EventProcessor<VolumeChangeEvent>() {
        @Override
        public void handle(VolumeChangeEvent volumeChangeEvent, ExceptionPrintingJSONObject exepctionCatchingJson) {
            moatHelper.setPlayerVolume(volumeChangeEvent.getVolume());
        }
    };

    /**
     * Removes every recorded processor from the player's dispatcher and empties the record,
     * leaving no listener from this class attached.
     */
    private void unRegisterEventProcessors() {
        for (Map.Entry<InternalEventDispatcher, List<Pair<EventType,EventProcessor>>> dispatcherEntry : eventProcessors.entrySet()) {
            for (Pair<EventType,EventProcessor> pair : dispatcherEntry.getValue())
            player.getPlayerEventDispatcher().removeEventProcessor(dispatcherEntry.getKey(), pair.first, pair.second);
            dispatcherEntry.getValue().clear();
        }
        eventProcessors.clear();
    }

    /* Start/Stop Logic of Moat Analytics*/
    @Override
    public void handleNewSource(SourceDescription sourceDescription, RequestCallback<SourceDescription> callback) {
        // Global options take precedence over any Moat entry in the source's analytics.
        MoatOptions config;
        if (globalMoatOptions != null) {
            config = globalMoatOptions;
        } else {
            config = getMoatConfiguration(sourceDescription);
        }

        if (config != null) {
            // start returns at once when already running, so a running helper is stopped first to
            // apply the new configuration.
            if (isRunning()) {
                stop();
            }
            start(config);
        } else {
            // A source without Moat options tears down any previous tracking.
            stop();
        }

        // The callback receives the source unchanged, whichever branch ran.
        callback.handleResult(sourceDescription);
    }

    /**
     * Returns the first analytics entry with the MOAT integration, or null if there is none.
     */
    private MoatOptions getMoatConfiguration(SourceDescription sourceDescription) {
        for (AnalyticsDescription analytics : sourceDescription.getAnalytics()) {
            if (analytics.getIntegration() == AnalyticsIntegration.MOAT) {
                return (MoatOptions) analytics;
            }
        }
        return null;
    }

    /**
     * Clears leftover listeners, creates a helper for the configured namespace and starts it;
     * ad-break listeners are attached whether or not the helper's start succeeded.
     */
    protected synchronized void start(final MoatOptions config) {
        if (isRunning()) {
            return;
        }

        unRegisterEventProcessors();
        this.moatHelper = new MoatHelper(config.getNamespace());
        this.isRunning = moatHelper.start(config, valsaFenGlobal.getApplication());

        attachAdBreakListeners();
    }

    /**
     * Listeners are removed even when not running; only a running manager also stops tracking and
     * drops its helper.
     */
    protected synchronized void stop() {
        unRegisterEventProcessors();
        if (!isRunning()) {
            return;
        }

        stopTracking();

        moatHelper = null;
        this.isRunning = false;
    }
}
