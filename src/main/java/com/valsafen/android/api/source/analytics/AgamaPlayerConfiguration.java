/*
 * Carries the player-wide settings of one analytics integration: a config string, a log level, the
 * application name and version, and a user account id. Each value is set once in the constructor
 * and only read back through getters; nothing here checks or parses them.
 */
package com.valsafen.android.api.source.analytics;

/**
 * Agama analytics settings of the player.
 */
public class AgamaPlayerConfiguration {

    private String config;
    /**
     * One of the five AgamaLogLevel values, or null, since the constructor does not check it.
     */
    private AgamaLogLevel logLevel;
    private String application;
    private String applicationVersion;
    private String userAccountID;

    public AgamaPlayerConfiguration(String config, AgamaLogLevel logLevel, String application, String applicationVersion, String userAccountID) {
        this.config = config;
        this.logLevel = logLevel;
        this.application = application;
        this.applicationVersion = applicationVersion;
        this.userAccountID = userAccountID;
    }

    public String getConfig() {
        return config;
    }

    public AgamaLogLevel getLogLevel() {
        return logLevel;
    }

    public String getApplication() {
        return application;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getUserAccountID() {
        return userAccountID;
    }
}
