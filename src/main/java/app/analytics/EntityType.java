/*
 * Lists the kinds of content an analytics event can refer to, and indexes every constant by its
 * name in a static map.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public enum EntityType {

    CATCH_UP,

    /**
     * Entity type indicating a linear TV channel
     */
    LINEAR_CHANNEL,

    LIVE_BUFFER,

    ON_DEMAND,

    ON_DEMAND_ADVISORY,

    ON_DEMAND_PREVIEW,

    NPVR,

    ADVISORY,

    UNKNOWN;

    /**
     * Filled in the static block, which runs after all constants exist, so each constant's name
     * maps to that constant.
     */
    private static final Map<String, EntityType> byName = new HashMap<>();

    static {
        for (EntityType e : values()) {
            byName.put(e.name(), e);
        }
    }

}
