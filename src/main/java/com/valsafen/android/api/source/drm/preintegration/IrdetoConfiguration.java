/*
 * Carries the extra request values one license provider needs, a ticket plus account, session,
 * content and crm ids, next to the usual key system settings. The constructor fixes the provider
 * id to IRDETO, and every value is final and stored as given.
 */
package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for Irdeto: the ticket and the ids its license requests carry.
 */
public class IrdetoConfiguration extends DRMPreIntegrationConfiguration {

    private final String ticket;
    private final String accountId;
    private final String sessionId;
    private final String contentId;
    private final String crmId;

    /**
     * Five String parameters come before the key systems, so passing two of them in the wrong
     * order still compiles and is stored without complaint.
     */
    public IrdetoConfiguration(String ticket, String accountId, String sessionId, String contentId, String crmId, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.IRDETO, widevine, playready, fairplay);
        this.ticket = ticket;
        this.accountId = accountId;
        this.sessionId = sessionId;
        this.contentId = contentId;
        this.crmId = crmId;
    }

    public String getTicket() {
        return ticket;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCrmId() {
        return crmId;
    }
}
