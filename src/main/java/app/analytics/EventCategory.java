package app.analytics;

/**
 * Category of a ServiceOperation. Operations without an explicit category get GENERAL.
 */
public enum EventCategory {

    /**
     * Events pertaining to the playback of media.
     */
    PLAYBACK,

    /**
     * General cases not covered by other categories.
     */
    GENERAL

}
