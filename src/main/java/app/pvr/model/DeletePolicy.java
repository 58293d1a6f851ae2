/*
 * Maps retention-policy keys to enum constants, and finds which entry of a RetentionPolicy array
 * carries a given policy.
 */
package app.pvr.model;

import app.config2.RetentionPolicy;

import java.util.HashMap;
import java.util.Map;

public enum DeletePolicy {
    MANUAL_DELETE("manualDelete"),
    DELETE_ON_QUOTA_REACH("deleteAfterQuotaReached"),
    KEEP_LAST_NUMBER_EPISODES("keepLastNumberOfEpisodes"),
    DELETE_AFTER_NUMBER_OF_DAYS("deleteAfterNumberOfDays"),
    UNKNOWN("");

    /**
     * Filled in the static block below, because an enum constructor cannot touch the enum's own
     * static fields; each constant's key maps to that constant.
     */
    private final static Map<String, DeletePolicy> lookup = new HashMap<String, DeletePolicy>();
    public final String key;

    private DeletePolicy(String aKey) {
        key = aKey;
    }

    static {
        for (DeletePolicy value : values()) {
            lookup.put(value.key, value);
        }
    }

    /**
     * A key that matches no constant, including null, gives UNKNOWN rather than null.
     */
    public static DeletePolicy fromKey(String aKey) {
        DeletePolicy policy = lookup.get(aKey);
        return policy == null ? UNKNOWN : policy;
    }

    /**
     * Scans linearly and compares each entry's retentionType by identity; returns the first
     * matching index, or -1. policies must not be null.
     */
    public static int indexOfPolicy(RetentionPolicy[] policies, DeletePolicy policy) {
        for (int i = 0, count = policies.length; i < count; ++i) {
            if (policies[i].retentionType == policy) {
                return i;
            }
        }
        return -1;
    }
}
