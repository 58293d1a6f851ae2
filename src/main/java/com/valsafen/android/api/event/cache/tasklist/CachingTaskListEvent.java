package com.valsafen.android.api.event.cache.tasklist;

import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;
import com.valsafen.android.internal.cache.CachingTaskImpl;
import com.valsafen.android.internal.cache.CachingTaskListImpl;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

import java.util.Date;

/**
 * Base of the events of the cache's task list: a task was added or removed.
 */
public abstract class CachingTaskListEvent<E extends CachingTaskListEvent<E>> extends EventImpl<E> {

    private final CachingTask task;

    protected CachingTaskListEvent(EventType<E> type, Date date, CachingTask task) {
        super(type, date);
        this.task = task;
    }

    public CachingTask getTask() {
        return task;
    }

    /**
     * @return the event's task as liteData.task.
     */
    static ExceptionPrintingJSONObject extractLiteTaskJson(JSONObject json) {
        return EventProcessorUtils.extractJSONObjectFromLiteData(new ExceptionPrintingJSONObject(json), "task");
    }

    /**
     * @return the list's task with the event task's id, or null.
     */
    static CachingTaskImpl getMatchingCachingTask(JSONObject json, CachingTaskListImpl tasks) {
        return tasks.getTaskById(extractLiteTaskJson(json).getString("id"));
    }
}
