/*
 * Turns the JSON payload of a task-removed notification into a RemoveTaskEvent for a caching task
 * list, with DateUtil reading the timestamp from the payload. FACTORY finds the removed task
 * through the same matching lookup AddTaskEvent uses. The private constructor makes FACTORY the
 * only way to create the event.
 */
package com.valsafen.android.api.event.cache.tasklist;

import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.cache.CachingTaskListImpl;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

/**
 * RemoveTaskEvent is a {@link com.valsafen.android.api.cache.CachingTaskList CachingTaskList} event that is dispatched when a {@link com.valsafen.android.api.cache.CachingTask CachingTask}
 * is removed from a {@link com.valsafen.android.api.cache.CachingTaskList CachingTaskList}.
 *
 * @see com.valsafen.android.api.cache.CachingTaskList CachingTaskList
 */
public class RemoveTaskEvent extends CachingTaskListEvent<RemoveTaskEvent> {
    /**
     * @hide
     */
    public static final EventFactory<RemoveTaskEvent, CachingTaskListImpl> FACTORY = new EventFactory<RemoveTaskEvent, CachingTaskListImpl>() {
        @Override
        public final RemoveTaskEvent createEvent(final JavaScript javaScript, final EventTypeImpl<RemoveTaskEvent, CachingTaskListImpl> eventType, final JSONObject json, final CachingTaskListImpl dispatcher) {
            // No task is built here. If the lookup returns null, which AddTaskEvent's null check
            // shows it can, the event is created with a null task, unlike AddTaskEvent, which
            // falls back to making a new one.
            return new RemoveTaskEvent(eventType, DateUtil.extractEventDate(json), getMatchingCachingTask(json, dispatcher));
        }
    };

    private RemoveTaskEvent(EventType<RemoveTaskEvent> type, Date timeStamp, CachingTask task) {
        super(type, timeStamp, task);
    }
}
