package com.valsafen.android.api.source.analytics;

/**
 * Youbora analytics of a player or source.
 */
public class YouboraOptions extends AnalyticsDescription {

    private String accountCode;

    public YouboraOptions(String accountCode) {
        super(AnalyticsIntegration.YOUBORA);
        this.accountCode = accountCode;
    }
}
