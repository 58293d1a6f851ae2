package com.valsafen.android.internal.cache.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import android.support.v4.app.NotificationManagerCompat;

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
            // The support library also clears copies delivered through its side channel.
            notificationManagerCompat.cancel(id);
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
            // The support library delivers through its side channel when the notification asks for it.
            notificationManagerCompat.notify(id, notification);
        } else {
            notificationManager.notify(id, notification);
        }
    }
}
