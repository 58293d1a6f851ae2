package com.alvavia.mint.application.usersessionservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.epg2.EpgManager;
import app.epg2.EpgProvider;
import app.epg2.RatingSystemsLoader;

import app.logging.AppLog;

import app.pvr.operation.RecordingState;

import app.user.UserProfile;

import session.CookieStore;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound service that builds one set of session objects per bind and clears them again on unbind.
 */
public class UserSessionService extends Service {
    private static final String KEY_USER_INFO = "User";

    public CookieStore sessionStorage;
    public RatingSystemsLoader sessionCache;
    public EpgProvider preferences;
    public SessionServiceBinder binder;
    private EpgManager authService;
    private RecordingState userStore;

    /**
     * Collects the values of all fields declared by the object's class whose type is assignable to the given type.
     * Fields that cannot be accessed are logged and skipped.
     *
     * @param object the object to read the fields from
     * @param genericClass the type of the fields being searched for
     * @param <T> type of the desired values
     * @return array of the matching field values, or an empty array if none exist
     */
    @SuppressWarnings({"unchecked", "SuspiciousToArrayCall"})
    public static <T> T[] collectFieldsOfType(Object object, Class<T> genericClass) {
        // getDeclaredFields covers only fields declared by the runtime class itself, not inherited
        // ones.
        Class<?> type = object.getClass();
        Field[] allFields = type.getDeclaredFields();
        List<Object> fieldsSatifiedCondition = new ArrayList<>();
        for(Field field : allFields) {
            if(genericClass.isAssignableFrom(field.getType())) {
                try {
                    // A field holding null still matches by its declared type, so the array can
                    // contain null entries.
                    fieldsSatifiedCondition.add(field.get(object));
                }
                catch (IllegalAccessException exception) {
                    AppLog.logException(exception);
                }
            }
        }
        // Sized to the match count, so toArray fills this array instead of allocating another;
        // none found gives length 0.
        return (T[]) fieldsSatifiedCondition.toArray((T[]) Array.newInstance(genericClass,
                fieldsSatifiedCondition.size()));
    }

    /**
     * Returns the EPG manager if the given binder is the active one.
     *
     * @param token the binder asking for the service
     * @return the EPG manager, or null if the binder is not the active one
     */
    public final EpgManager getAuthService(SessionServices token) {
        // Compares references, not equals. After onUnbind binder is null, so every caller gets
        // null, since authService is null too.
        if(binder != token) {
            return null;
        }
        else {
            return authService;
        }
    }

    /**
     * Returns the recording state if the given binder is the active one.
     *
     * @param token the binder asking for the service
     * @return the recording state, or null if the binder is not the active one
     */
    public final RecordingState getUserStore(SessionServices token) {
        // Same identity check as getAuthService; binders from an earlier bind no longer match
        // after onBind runs again.
        if(binder != token) {
            return null;
        }
        else {
            return userStore;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The profile is only checked for presence here; a missing "User" extra fails the bind
        // with IllegalArgumentException.
        UserProfile userInfo = intent.getParcelableExtra(KEY_USER_INFO);
        if(userInfo == null) {
            throw new IllegalArgumentException('"' + KEY_USER_INFO + "\" parameter must be non null");
        }
        Context context = this.getApplicationContext();

        sessionStorage = new CookieStore();
        authService = new EpgManager(context);
        sessionCache = new RatingSystemsLoader();
        preferences = new EpgProvider();
        userStore = new RecordingState();

        // Created last, so the components it builds see a service whose session fields are already
        // set.
        binder = new SessionServiceBinder(this);

        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Clearing binder first makes both token-checked getters return null from here on.
        binder = null;
        sessionStorage = null;
        authService = null;
        sessionCache = null;
        preferences = null;
        userStore = null;
        // Returning false means the system does not call onRebind; a later bind goes through
        // onBind again and builds fresh objects.
        return false;
    }
}
