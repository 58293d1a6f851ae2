/*
 * Native side of the player's cache API, driving the JavaScript cache object through script calls.
 * The constructor builds the caching task list, exposes this object to JavaScript under a fixed
 * name and registers a processor that copies the status out of each CACHE_STATE_CHANGE event.
 * createTask asks the JavaScript side to create a task under a fresh numeric id, then wraps it in
 * a CachingTaskImpl tied to that id and adds it to the list. Status reads UNINITIALISED until the
 * first state-change event arrives.
 */
package com.valsafen.android.internal.cache;

import android.content.Context;

import com.valsafen.android.api.cache.Cache;
import com.valsafen.android.api.cache.CacheStatus;
import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.cache.CachingTaskList;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.cache.CacheEvent;
import com.valsafen.android.api.event.cache.CacheEventTypes;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.event.DefaultPlayerEventDispatcher;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

/**
 * Native mirror of ValsaFen.cache. The JavaScript side reaches it as
 * valsafenNativeCacheMirror, and status follows the CACHE_STATE_CHANGE events.
 */
public class CacheImpl implements Cache, InternalEventDispatcher<CacheEvent> {

    private static final String VALSAFEN_CACHE_JS = "ValsaFen.cache";
    /**
     * Static, so ids are shared by every instance in the process: the first task gets 1, the next
     * 2, and so on.
     */
    private static int taskIdCounter = 1;
    private final JavaScript javaScript;
    private final DefaultPlayerEventDispatcher playerEventDispatcher;
    /**
     * Written only by the CACHE_STATE_CHANGE processor; getStatus just returns the last value
     * written.
     */
    private CacheStatus status = CacheStatus.UNINITIALISED;
    private final CachingTaskListImpl tasks;

    public CacheImpl(Context context, JavaScript js, DefaultPlayerEventDispatcher playerEventDispatcher) {
        this.javaScript = js;
        this.playerEventDispatcher = playerEventDispatcher;
        this.tasks = new CachingTaskListImpl(context, playerEventDispatcher, VALSAFEN_CACHE_JS, js);
        this.javaScript.addJavaScriptInterface(this, "valsafenNativeCacheMirror");

        addEventProcessors();
    }

    private void addEventProcessors() {
        playerEventDispatcher.addEventProcessor(this, CacheEventTypes.CACHE_STATE_CHANGE, new EventProcessor() {
            @Override
            public void handle(Event event, ExceptionPrintingJSONObject liteData) {
                // The event's data holds a nested "liteData" object, and its "status" string names
                // the state.
                ExceptionPrintingJSONObject jsonObject = new ExceptionPrintingJSONObject(liteData.getJSONObject("liteData"));
                // The name is upper-cased with Locale.ROOT so device locales cannot change the
                // letters before the enum lookup; valueOf throws for any name without a matching
                // constant.
                status = CacheStatus.valueOf(jsonObject.getString("status").toUpperCase(java.util.Locale.ROOT));
            }
        });
    }

    @Override
    public <T extends CacheEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public CachingTask createTask(SourceDescription source, CachingParameters params) {
        // A null params argument is replaced by the builder's defaults, so serialization below
        // never sees null.
        CachingParameters p = (params != null) ? params : new CachingParameters.Builder().build();

        int taskId = taskIdCounter++;
        // The same taskId goes into the script and, as a string, into the native task, which is
        // what links the two sides.
        String script = "valsafenCacheUtils.createCachingTask(" + ValsaFenSerializer.toJson(source) + "," + serializeCachingParams(p) + "," + taskId + ")";

        javaScript.execute(script);

        CachingTaskImpl task = new CachingTaskImpl(playerEventDispatcher, javaScript, source, p, tasks, String.valueOf(taskId));
        tasks.add(task);

        return task;
    }

    private static String serializeCachingParams(CachingParameters params) {
        // Optional fields are left out when null. For example, with no expiration date and
        // bandwidth 500000 the result is {amount:'A', bandwidth:500000}, where A is the amount.
        String expirationDate = (params.getExpirationDate() == null) ? "" : ", expirationDate:" + DateUtil.stringifyDate(params.getExpirationDate());
        String bandwidth = (params.getBandwidth() == null) ? "" : ", bandwidth:" + Long.toString(params.getBandwidth());
        return "{amount:'" + params.getAmount() + "'" + expirationDate + bandwidth + "}";
    }


    @Override
    public String getJsRef() {
        return VALSAFEN_CACHE_JS;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public CacheStatus getStatus() {
        return status;
    }

    @Override
    public CachingTaskList getTasks() {
        return tasks;
    }

    @Override
    public <T extends CacheEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }
}
