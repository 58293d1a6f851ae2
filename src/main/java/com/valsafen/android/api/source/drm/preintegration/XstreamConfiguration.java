/*
 * Carries a session id, a ticket acquisition address and a stream id next to the key system
 * settings. The constructor fixes the provider id to XSTREAM, and every value is final and stored
 * as given.
 */
package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for Xstream: the session, the ticket acquisition address and the stream id.
 */
public class XstreamConfiguration extends DRMPreIntegrationConfiguration {

    private final String sessionId;
    private final String ticketAcquisitionUrl;
    private final String streamId;

    /**
     * The three leading String parameters go in the order session id, ticket address, stream id; a
     * swap compiles and is not caught here.
     */
    public XstreamConfiguration(String sessionId, String ticketAcquisitionUrl, String streamId, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.XSTREAM, widevine, playready, fairplay);
        this.sessionId = sessionId;
        this.ticketAcquisitionUrl = ticketAcquisitionUrl;
        this.streamId = streamId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTicketAcquisitionUrl() {
        return ticketAcquisitionUrl;
    }

    public String getStreamId() {
        return streamId;
    }
}
