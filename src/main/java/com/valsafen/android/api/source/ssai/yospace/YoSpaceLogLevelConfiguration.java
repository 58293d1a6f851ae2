/*
 * Holds six on/off switches for Yospace SDK log categories. Each is fixed once the object is built
 * and is read back through its own getter.
 */
package com.valsafen.android.api.source.ssai.yospace;

/**
 * Which Yospace SDK log categories are on.
 */
public class YoSpaceLogLevelConfiguration {

    /**
     * Each flag turns its category on when true. YoSpaceDescription falls back to an instance with
     * all six false.
     */
    private final boolean polling;
    private final boolean id3Tags;
    private final boolean parsing;
    private final boolean reports;
    private final boolean http;
    private final boolean rawXml;

    public YoSpaceLogLevelConfiguration(boolean polling, boolean id3Tags, boolean parsing, boolean reports,
            boolean http, boolean rawXml) {
        this.polling = polling;
        this.id3Tags = id3Tags;
        this.parsing = parsing;
        this.reports = reports;
        this.http = http;
        this.rawXml = rawXml;
    }

    public boolean isPollingEnabled() {
        return polling;
    }

    public boolean isId3TagsEnabled() {
        return id3Tags;
    }

    public boolean isParsingEnabled() {
        return parsing;
    }

    public boolean isReportsEnabled() {
        return reports;
    }

    public boolean isHttpEnabled() {
        return http;
    }

    public boolean isRawXmlEnabled() {
        return rawXml;
    }
}
