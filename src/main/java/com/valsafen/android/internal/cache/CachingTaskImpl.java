/*
 * Mirrors one cache task. Commands run on the script task found by id, and the status and
 * percentage are updated from cache reports. Changes are sent to the owning list's notifier, which
 * gets two notification ids, one for progress and one for status. Removing a task runs the script
 * removal, takes the task out of the list and clears both notifications.
 */
package com.valsafen.android.internal.cache;

import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.util.JavaScript;

/**
 * A caching task mirrored from the player's cache. Commands go to the script task with the same
 * id; status and progress change when the cache reports them.
 */
public class CachingTaskImpl implements CachingTask {

    private final PlayerEventDispatcher playerEventDispatcher;
    private final JavaScript javaScript;
    private final SourceDescription source;
    private final CachingParameters parameters;
    private final CachingTaskListImpl tasks;
    private final String id;
    /**
     * Both ids are taken from the shared notifier at construction, progress first and then status,
     * so each task gets its own pair.
     */
    private final int progressNotificationId;
    private final int statusNotificationId;
    /**
     * Starts as IDLE, so setting IDLE again later makes no notification.
     */
    private CachingTaskStatus status = CachingTaskStatus.IDLE;
    private double percentageCached;

    public CachingTaskImpl(PlayerEventDispatcher playerEventDispatcher, JavaScript javaScript,
            SourceDescription source, CachingParameters parameters, CachingTaskListImpl tasks, String id) {
        this.playerEventDispatcher = playerEventDispatcher;
        this.javaScript = javaScript;
        this.source = source;
        this.parameters = parameters;
        this.tasks = tasks;
        this.id = id;
        this.progressNotificationId = tasks.getNotifier().getNewNotificationId();
        this.statusNotificationId = tasks.getNotifier().getNewNotificationId();
    }

    /**
     * Built from the id on each call, so ids with quotes would end the string early.
     */
    private String getJsRef() {
        return "valsafenCacheUtils.getCachingTask('" + id + "')";
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public SourceDescription getSource() {
        return source;
    }

    @Override
    public CachingParameters getParameters() {
        return parameters;
    }

    @Override
    public CachingTaskStatus getStatus() {
        return status;
    }

    @Override
    public double getPercentageCached() {
        return percentageCached;
    }

    @Override
    public int getProgressNotificationId() {
        return progressNotificationId;
    }

    @Override
    public int getStatusNotificationId() {
        return statusNotificationId;
    }

    /**
     * A new status is shown in a notification; the progress notification goes once loading stops.
     */
    public void setStatus(CachingTaskStatus status) {
        // Repeated reports of the same status send no notification.
        if (this.status == status) {
            return;
        }
        this.status = status;
        // Any status other than LOADING removes the progress notification, e.g. going from LOADING
        // to DONE clears it before the status change is shown.
        if (status != CachingTaskStatus.LOADING) {
            tasks.getNotifier().clearProgressNotification(this);
        }
        tasks.getNotifier().onTaskStatusChange(this);
    }

    public void setPercentageCached(double percentageCached) {
        this.percentageCached = percentageCached;
        // The value is always stored, but progress is only shown while loading.
        if (status == CachingTaskStatus.LOADING) {
            tasks.getNotifier().onProgress(this);
        }
    }

    @Override
    public void start() {
        // The local status does not change here; it changes when the cache reports it.
        javaScript.execute(getJsRef() + ".start()");
    }

    @Override
    public void pause() {
        javaScript.execute(getJsRef() + ".pause()");
    }

    @Override
    public void remove() {
        // The script removal comes first. The task then leaves the local list at once, without
        // waiting for a remove event, and both of its notifications are cleared.
        javaScript.execute(getJsRef() + ".remove()");
        tasks.remove(this);
        tasks.getNotifier().clearProgressNotification(this);
        tasks.getNotifier().clearStatusNotification(this);
    }

    @Override
    public String toString() {
        return "CachingTaskImpl{id='" + id + "', status=" + status + ", percentageCached=" + percentageCached + "}";
    }
}
