/*
 * Builds and posts system notifications for caching tasks through TheoNotificationManager. Each
 * task has a progress notification showing its rounded percentage and a status notification posted
 * on every status change except LOADING. Both kinds use ids that the task itself supplies. New ids
 * come from a counter persisted in SharedPreferences. The first creation time of each progress
 * notification is also persisted, keyed by its id, so the time shown stays fixed across updates.
 */
package com.valsafen.android.internal.cache.notifications;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import com.valsafen.android.R;
import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.cache.CachingTaskStatus;

import android.support.v4.app.NotificationCompat;

public class CacheNotifier {
    /**
     * First id handed out when no counter is stored, so successive calls return 555, 556, 557 and
     * so on.
     */
    private static final int NOTIFICATION_ID_INITIALIZER = 555;
    private static final String NEXT_NOTIFICATION_ID_KEY = "nextNotificationId";
    private static final String PROGRESS_NOTIFICATION_TIMESTAMP_PREFIX = "progressNotificationTimestamp";

    private Context context;

    private TheoNotificationManager notificationManager;

    private SharedPreferences sharedPref;

    public CacheNotifier(Context context) {
        this.context = context;
        this.notificationManager = new TheoNotificationManager(context);
        // The preferences file name comes from a string resource, so ids and timestamps survive
        // process restarts.
        this.sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.cache_pref_key), Context.MODE_PRIVATE);
    }

    private Notification createStatusNotification(CachingTask cachingTask) {
        String statusString = createStatusString(cachingTask);
        // Only ERROR gets the error icon; every other status uses the done icon.
        int iconId = cachingTask.getStatus() == CachingTaskStatus.ERROR ? R.drawable.ic_stat_error : R.drawable.ic_stat_cloud_done;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TheoNotificationManager.CHANNEL_ID)
                .setSmallIcon(iconId)
                .setContentTitle("Download " + statusString);
        // Status notifications can be swiped away, unlike the ongoing progress notification.
        builder.setOngoing(false);
        return builder.build();
    }

    private String createStatusString(CachingTask cachingTask) {
        String statusString;
        switch(cachingTask.getStatus()) {
            case ERROR: {
                statusString = "failed";
                break;
            }
            case IDLE: {
                statusString = "paused";
                break;
            }
            case DONE: {
                statusString = "finished";
                break;
            }
            case EVICTED: {
                statusString = "stopped";
                break;
            }
            // Statuses not listed, such as LOADING, give an empty string and so the bare title
            // "Download ".
            default:
                statusString = "";
        }
        return statusString;
    }

    public void clearProgressNotification(CachingTask cachingTask) {
        notificationManager.cancel(cachingTask.getProgressNotificationId());
    }

    public void clearStatusNotification(CachingTask cachingTask) {
        notificationManager.cancel(cachingTask.getStatusNotificationId());
    }

    public Notification createProgressNotification(CachingTask cachingTask) {
        // The cached fraction is scaled to a whole percent, e.g. 0.4567 becomes 45.67 and rounds
        // to 46, shown as "46%".
        int progress = (int) Math.round(100.0 * cachingTask.getPercentageCached());
        String ctxText = progress + "%";

        // -1 marks a missing entry, so the first progress update stores the current time and later
        // updates reuse it.
        long creationTime = sharedPref.getLong(PROGRESS_NOTIFICATION_TIMESTAMP_PREFIX + cachingTask.getProgressNotificationId(), -1L);
        if (creationTime < 0L) {
            creationTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putLong(PROGRESS_NOTIFICATION_TIMESTAMP_PREFIX + cachingTask.getProgressNotificationId(), creationTime);
            editor.apply();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TheoNotificationManager.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_cloud_download)
                .setContentTitle("Downloading video");
        builder.setContentText(ctxText);
        builder.setProgress(100, progress, false);
        builder.setOngoing(true);
        // Repeated progress updates under the same id replace the notification silently instead of
        // alerting each time.
        builder.setOnlyAlertOnce(true);
        builder.setWhen(creationTime);
        return builder.build();
    }

    /**
     * synchronized so two threads using this instance cannot read the same counter value; apply
     * updates the in-memory preferences at once, so the next call sees the increment.
     */
    public synchronized int getNewNotificationId() {
        int nextId = sharedPref.getInt(NEXT_NOTIFICATION_ID_KEY, NOTIFICATION_ID_INITIALIZER);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(NEXT_NOTIFICATION_ID_KEY, nextId + 1);
        editor.apply();
        return nextId;
    }

    public void onProgress(CachingTask cachingTask) {
        Notification notification = createProgressNotification(cachingTask);
        notificationManager.notify(cachingTask.getProgressNotificationId(), notification);
    }

    public void onTaskStatusChange(CachingTask cachingTask) {
        if (cachingTask.getStatus() == CachingTaskStatus.LOADING) {
            // Do not create notifications when caching task is started.
            return;
        }

        Notification notification = createStatusNotification(cachingTask);
        // Status notifications use their own id, so they appear alongside the task's progress
        // notification instead of replacing it.
        notificationManager.notify(cachingTask.getStatusNotificationId(), notification);
    }
}
