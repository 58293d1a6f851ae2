/*
 * Enumerates change reasons, grouped by source prefix (internal automatic, remote user, app user,
 * panel user, device automatic), plus bare CHANNEL, GUIDE and UPDOWN and an UNKNOWN fallback; a
 * static name-to-constant map is filled once when the enum class initialises.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public enum ChangeReason {
    UNKNOWN,

    CHANNEL,
    GUIDE,
    UPDOWN,

    INT_AUTO_VIEWING,
    INT_AUTO_RECORDING,
    INT_AUTO_STARTUP,
    INT_AUTO_SERVICE,
    INT_AUTO_APPLICATION,
    INT_AUTO_OTHER,
    INT_AUTO_RETRY,

    REMOTE_USER_INPUT,
    REMOTE_USER_UPDOWN,
    REMOTE_USER_FAVOURITE,
    REMOTE_USER_CHANNEL,
    REMOTE_USER_BANNER,
    REMOTE_USER_GUIDE,
    REMOTE_USER_OTHER,

    APP_USER_INPUT,
    APP_USER_UPDOWN,
    APP_USER_FAVOURITE,
    APP_USER_CHANNEL,
    APP_USER_BANNER,
    APP_USER_GUIDE,
    APP_USER_OTHER,

    PANEL_USER_INPUT,

    PANEL_USER_UPDOWN,

    DEVICE_AUTO_OTHER;


    /**
     * Keyed by name(), so keys match the constant identifiers exactly and are case-sensitive.
     */
    static final private Map<String, ChangeReason> reasonsByName = new HashMap<>();
    static
    {
        for (ChangeReason reason: ChangeReason.values())
            reasonsByName.put(reason.name(), reason);
    }

}
