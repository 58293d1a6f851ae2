package app.login2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.login.AuthField;
import app.login.AuthProfile;

/**
 * The kinds of identity a login can ask for, matched by the profile's descriptor. The values typed
 * for a kind are kept on the device, except secrets, so the form shows them again next time.
 */
public enum AuthProfileKind {
    FIDO("fido"),
    JANRAIN("janrain");

    private static final String PREFERENCES_FILE = "LoginAuthenticationInfo";

    private final String descriptor;

    AuthProfileKind(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Returns null for a descriptor no kind knows.
     */
    public static AuthProfileKind fromProfile(AuthProfile profile) {
        for (AuthProfileKind kind : values()) {
            if (kind.descriptor.equals(profile.descriptor)) {
                return kind;
            }
        }
        return null;
    }

    private static String keyOf(AuthProfile profile, AuthField field) {
        return profile.descriptor + '.' + field.name;
    }

    public static void saveProfile(Context context, AuthProfile profile) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        for (AuthField field : profile.fields.values()) {
            if (AuthFieldType.forField(field) != AuthFieldType.SECRET) {
                editor.putString(keyOf(profile, field), field.value);
            }
        }
        editor.apply();
    }

    /**
     * Fills the fields with the stored values; fields with none keep theirs.
     */
    public static void loadProfile(Context context, AuthProfile profile) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        for (AuthField field : profile.fields.values()) {
            final String stored = prefs.getString(keyOf(profile, field), null);
            if (stored != null) {
                field.value = stored;
            }
        }
    }

    /**
     * The task hands the profile, as filled in, to the listener on the main thread.
     */
    public Runnable newLookupTask(final AuthInfoSelectionListener listener, final AuthProfile profile) {
        return new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAuthInfoSelected(profile);
                    }
                });
            }
        };
    }
}
