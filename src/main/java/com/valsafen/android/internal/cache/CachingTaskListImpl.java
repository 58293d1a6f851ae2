/*
 * Keeps the local list of cache tasks and owns the notifier that tasks report to. Add and remove
 * events from the cache update the list through processors registered in the constructor. Tasks
 * can also add or drop themselves directly. Listener calls go to the shared player event
 * dispatcher, and the list's script path is the cache path plus ".tasks".
 */
package com.valsafen.android.internal.cache;

import android.content.Context;

import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.cache.CachingTaskList;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.cache.tasklist.AddTaskEvent;
import com.valsafen.android.api.event.cache.tasklist.CachingTaskListEvent;
import com.valsafen.android.api.event.cache.tasklist.RemoveTaskEvent;
import com.valsafen.android.internal.cache.notifications.CacheNotifier;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cache's tasks. Tasks the cache reports as added or removed join or leave the list.
 */
public class CachingTaskListImpl implements CachingTaskList, InternalEventDispatcher<CachingTaskListEvent> {

    /**
     * Event types for tasks joining and leaving, created with their event factories; the
     * processors below are keyed on them.
     */
    public static final EventType<AddTaskEvent> ADDTASK = new EventTypeImpl<>("addtask", AddTaskEvent.FACTORY);
    public static final EventType<RemoveTaskEvent> REMOVETASK = new EventTypeImpl<>("removetask", RemoveTaskEvent.FACTORY);

    private final PlayerEventDispatcher playerEventDispatcher;
    private final String cacheJsRef;
    private final JavaScript javaScript;
    private final CacheNotifier notifier;
    /**
     * Not synchronised. The add path below skips duplicates, but add() does not check, so a task
     * added both ways may appear twice.
     */
    private final List<CachingTaskImpl> tasks = new ArrayList<>();

    public CachingTaskListImpl(Context context, PlayerEventDispatcher playerEventDispatcher, String cacheJsRef,
            JavaScript javaScript) {
        this.playerEventDispatcher = playerEventDispatcher;
        this.cacheJsRef = cacheJsRef;
        this.javaScript = javaScript;
        this.notifier = new CacheNotifier(context);
        playerEventDispatcher.addEventProcessor(this, ADDTASK, new EventProcessor<AddTaskEvent>() {
            @Override
            public void handle(AddTaskEvent event, ExceptionPrintingJSONObject json) {
                // The cast assumes the event's task was built by this package's factory. A
                // contains check by equality stops a repeated add event from listing the same task
                // twice.
                CachingTaskImpl task = (CachingTaskImpl) event.getTask();
                if (!tasks.contains(task)) {
                    tasks.add(task);
                }
            }
        });
        playerEventDispatcher.addEventProcessor(this, REMOVETASK, new EventProcessor<RemoveTaskEvent>() {
            @Override
            public void handle(RemoveTaskEvent event, ExceptionPrintingJSONObject json) {
                // Removing a task that is not listed changes nothing.
                tasks.remove(event.getTask());
            }
        });
    }

    /**
     * Package-private so only tasks in this package reach the shared notifier.
     */
    CacheNotifier getNotifier() {
        return notifier;
    }

    void add(CachingTaskImpl task) {
        tasks.add(task);
    }

    void remove(CachingTaskImpl task) {
        tasks.remove(task);
    }

    /**
     * @return the task with this id, or null.
     */
    public CachingTaskImpl getTaskById(String id) {
        // A linear scan that returns the first task whose id equals the given one; no match gives
        // null.
        for (CachingTaskImpl task : tasks) {
            if (task.getId().equals(id)) {
                return task;
            }
        }
        return null;
    }

    @Override
    public CachingTask getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to length() - 1.
        return tasks.get(index);
    }

    @Override
    public int length() {
        return tasks.size();
    }

    @Override
    public Iterator<CachingTask> iterator() {
        // Iterates over a copy, so tasks added or removed during the loop do not cause
        // ConcurrentModificationException. Changes made meanwhile are not seen.
        return new ArrayList<CachingTask>(tasks).iterator();
    }

    @Override
    public <T extends CachingTaskListEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends CachingTaskListEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public String getJsRef() {
        // E.g. a cache reference of "cache" gives "cache.tasks".
        return cacheJsRef + ".tasks";
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }
}
