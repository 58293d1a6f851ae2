package bms.notification;

import alert.AlertNotification;

import app.logging.AppLog;

import com.alvavia.mint.console.framework.bms.NotificationMessage;
import com.alvavia.mint.console.framework.bms.cds.VideoEventNotification;
import com.alvavia.mint.console.framework.bms.eas.EmergencyAlertNotification;

import java.util.HashMap;
import java.util.Map;

import video.action.VideoNotification;

/** Notification factory.  Factory for creating initializing Android JSON-wrapped
    object instances */
public enum NotificationFactory {
    /** Emergency alert service notification type. */
    EMERGENCY_ALERT_SERVICE {
        // Logs the warning on every alert built here, because no alert listener is supplied on
        // this path.
        @Override
        protected final BmsNotificationItem createNotification(NotificationMessage nativeNotification) {
            EmergencyAlertNotification nativeAlert;
            BmsNotificationItem ret;

            ret = null;
            nativeAlert = new EmergencyAlertNotification(nativeNotification.getJsonContent());
            AppLog.warn("BMSEmergencyAlert not created with an EmergencyAlertListener.  Alert body will not be auto-fetched.");
            ret = new AlertNotification(nativeAlert);

            return ret;
        }
    },
    /** Content delivery system notification type. */
    CONTENT_DELIVERY_SYSTEM {
        @Override
        protected final BmsNotificationItem createNotification(NotificationMessage nativeNotification) {
            VideoEventNotification native_;

            native_ = new VideoEventNotification(nativeNotification.getJsonContent());
            return new VideoNotification(native_);
        }
    };

    /**
     * Filled in the static block. Enum constants are built before it runs, so the values are never
     * null.
     */
    private static final Map<String, NotificationFactory> byMethod = new HashMap<String, NotificationFactory>();
    static {
        // map notification methods to their factories
        byMethod.put("com.ericsson.zodiac.eas.alert", EMERGENCY_ALERT_SERVICE);
        byMethod.put("com.alvavia.mint.video.event", CONTENT_DELIVERY_SYSTEM);
    }

    /** Creates a new BmsNotification object from the supplied underlying notification. */
    public static BmsNotificationItem create(NotificationMessage message) {
        // A null message yields null. A method with no mapping falls back to a plain
        // BmsNotificationItem rather than failing.
        String method;

        if (message == null)
            return null;

        method = message.getMethod();
        if (byMethod.containsKey(method))
            return byMethod.get(method).createNotification(message);
        else
            return new BmsNotificationItem(message);
    }

    /** Returns a newly-created, strongly-typed BmsNotification.  This method
        must be overridden on a per-type basis in order to ensure the correct
        subclass composition. */
    protected abstract BmsNotificationItem createNotification(NotificationMessage message);
}
