package com.valsafen.android.internal.cache.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import compat.NotificationManagerCompat;
import compat.ScreenFragment;

/**
 * Wrapper for {@link NotificationManagerCompat} that creates a notification channel on platforms
 * having API version 26 or beyond.
 */
public class TheoNotificationManager {
    private static final String CHANNEL_NAME = "Media downloader";
    private static final String CHANNEL_DESCRIPTION = "Downloads media to make it available for offline playback";
    static final String CHANNEL_ID = "valsafen_mediadownloader";

    private NotificationManager notificationManager;
    private NotificationManagerCompat notificationManagerCompat;

    /**
     * Exactly one manager is set, chosen by SDK version. On O and later a channel is required for
     * notifications to appear. Re-creating an existing channel id does not add a second channel.
     */
    TheoNotificationManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManagerCompat = NotificationManagerCompat.from(context);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(CHANNEL_DESCRIPTION);

            notificationManager.createNotificationChannel(channel);
        }
    }

    void cancel(int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManagerCompat = this.notificationManagerCompat;
            NotificationManagerCompat.Platform.cancel(notificationManagerCompat.notificationManager, id);
            // On API 19 and below, the cancel is also queued to the side channel, so copies
            // delivered there are removed as well.
            if (Build.VERSION.SDK_INT <= 19) {
                notificationManagerCompat.pushSideChannelTask(
                        new NotificationManagerCompat.CancelTask(notificationManagerCompat.context.getPackageName(), id));
            }
        } else {
            notificationManager.cancel(id);
        }
    }

    /**
     * Must branch on the same SDK check as the constructor, because only the matching manager
     * field is non-null.
     */
    public void notify(int id, Notification notification) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManagerCompat = this.notificationManagerCompat;
            Bundle extras = ScreenFragment.getExtras(notification);
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Deliver through the side channel and remove any copy posted directly
                notificationManagerCompat.pushSideChannelTask(
                        new NotificationManagerCompat.NotifyTask(notificationManagerCompat.context.getPackageName(), id, notification));
                NotificationManagerCompat.Platform.cancel(notificationManagerCompat.notificationManager, id);
                return;
            }
            // Without the side-channel flag, the notification is posted directly.
            NotificationManagerCompat.Platform.notify(notificationManagerCompat.notificationManager, id, notification);
        } else {
            notificationManager.notify(id, notification);
        }
    }
}
