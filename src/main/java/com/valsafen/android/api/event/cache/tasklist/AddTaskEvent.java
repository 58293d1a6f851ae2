/*
 * Turns the JSON payload of a task-added notification into an AddTaskEvent for a caching task
 * list. FACTORY first asks for a task matching the payload. It builds a new task only when that
 * lookup returns null, so the event carries an instance the list already knows whenever one
 * exists. DateUtil reads the timestamp from the same JSON. The private constructor leaves FACTORY
 * as the only way to create the event.
 */
package com.valsafen.android.api.event.cache.tasklist;

import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.cache.CachingTaskFactory;
import com.valsafen.android.internal.cache.CachingTaskImpl;
import com.valsafen.android.internal.cache.CachingTaskListImpl;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

/**
 * AddTaskEvent is a {@link com.valsafen.android.api.cache.CachingTaskList CachingTaskList} event that is dispatched when a new {@link com.valsafen.android.api.cache.CachingTask CachingTask}
 * is added to a {@link com.valsafen.android.api.cache.CachingTaskList CachingTaskList}.
 *
 * @see com.valsafen.android.api.cache.CachingTaskList CachingTaskList
 */
public class AddTaskEvent extends CachingTaskListEvent<AddTaskEvent> {
    /**
     * @hide
     */
    public static final EventFactory<AddTaskEvent, CachingTaskListImpl> FACTORY = new EventFactory<AddTaskEvent, CachingTaskListImpl>() {
        @Override
        public final AddTaskEvent createEvent(final JavaScript javaScript, final EventTypeImpl<AddTaskEvent, CachingTaskListImpl> eventType, final JSONObject json, final CachingTaskListImpl dispatcher) {
            CachingTaskImpl existingCachingTask = getMatchingCachingTask(json, dispatcher);
            // A new task is built from the lite task part of the payload, along with the list's
            // player event dispatcher and the list itself.
            CachingTaskImpl task = existingCachingTask != null ? existingCachingTask : CachingTaskFactory.createCachingTask(javaScript, extractLiteTaskJson(json), dispatcher.getPlayerEventDispatcher(), dispatcher);
            return new AddTaskEvent(eventType, DateUtil.extractEventDate(json), task);
        }
    };

    private AddTaskEvent(EventType<AddTaskEvent> type, Date timeStamp, CachingTask task) {
        super(type, timeStamp, task);
    }
}
