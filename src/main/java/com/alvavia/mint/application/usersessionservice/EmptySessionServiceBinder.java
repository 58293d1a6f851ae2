/*
 * Implements SessionServices with an EmptySessionLookup, a NoUserEpgService and a
 * NoSessionRecordingService that are created along with the binder. Each getter returns the same
 * instance on every call, and nothing here refers to a UserSessionService.
 */
package com.alvavia.mint.application.usersessionservice;

import android.os.Binder;

import app.epg.ChannelGuide;
import app.epg2.NoUserEpgService;
import app.pvr.model.RecordingListener;
import app.pvr.operation.NoSessionRecordingService;
import lookup.SessionLookup;
import session.EmptySessionLookup;

public final class EmptySessionServiceBinder extends Binder implements SessionServices {
    /**
     * These are built eagerly at construction, so no getter ever returns null.
     */
    private final SessionLookup stateService = new EmptySessionLookup();

    private final ChannelGuide accountService = new NoUserEpgService();

    private final RecordingListener profileService = new NoSessionRecordingService();

    @Override
	public final SessionLookup getStateService() {
        return stateService;
    }

    @Override
	public final ChannelGuide getAccountService() {
        return accountService;
    }

    @Override
	public final RecordingListener getProfileService() {
        return profileService;
    }
}
