package com.alvavia.mint.application.usersessionservice;

import android.os.IBinder;

import app.epg.ChannelGuide;
import app.pvr.model.RecordingListener;
import lookup.SessionLookup;

/**
 * Binder that hands out the services of a user session, either the live ones or empty replacements.
 */
public interface SessionServices extends IBinder {

    /**
     * Live or empty state lookup, depending on the implementing binder.
     */
    SessionLookup getStateService();

    /**
     * Live or empty channel guide, depending on the implementing binder.
     */
    ChannelGuide getAccountService();

    /**
     * Live or empty recording listener, depending on the implementing binder.
     */
    RecordingListener getProfileService();
}
