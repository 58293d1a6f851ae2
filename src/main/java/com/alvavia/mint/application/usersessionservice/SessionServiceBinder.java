/*
 * UserSessionService.onBind builds this binder and returns it to clients. It creates a
 * UserSessionLookup, an EpgController and a SessionRecordingService, gives each the service and
 * this binder, and hands them out through the SessionServices getters.
 * UserSessionService.getAuthService and getUserStore compare the binder they receive with the
 * service's current binder. onUnbind sets that to null, so after unbinding they return null.
 */
package com.alvavia.mint.application.usersessionservice;

import android.os.Binder;

import app.epg.ChannelGuide;
import app.epg2.EpgController;
import app.pvr.model.RecordingListener;
import app.pvr.operation.SessionRecordingService;
import lookup.SessionLookup;
import session.UserSessionLookup;

import java.lang.ref.WeakReference;

/**
 * Binder handing out the session services of a bound {@link UserSessionService}.
 */
public final class SessionServiceBinder extends Binder implements SessionServices {
    private final UserSessionLookup stateService;

    private final EpgController accountService;

    private final SessionRecordingService profileService;

    /**
     * The weak reference alone does not keep the service reachable; get() returns null once the
     * service is collected.
     */
    public WeakReference<UserSessionService> serviceRef;

    SessionServiceBinder(UserSessionService reference) {
        serviceRef = new WeakReference<>(reference);
        stateService = new UserSessionLookup(reference, this);
        accountService = new EpgController(reference, this);
        profileService = new SessionRecordingService(reference, this);
    }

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
