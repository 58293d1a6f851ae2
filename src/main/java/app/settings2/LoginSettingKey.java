/*
 * Enumerates login-related setting keys and maps a key string back to its constant, with unmatched
 * strings resolving to unknown.
 */
package app.settings2;

import java.util.HashMap;
import java.util.Map;

public enum LoginSettingKey implements SettingKey {

    loginDrasaFenHint("debugIP"),
    loginDrasaFenPortHint("debugPort"),
    loginSpoofGUIDHint("deviceID"),
    loginSpoofHouseholdHint("debugHHID"),

    /**
     * Constants built with no argument get a null key.
     */
    loginAuthenticationInfoUserName(),
    loginAuthenticationInfoFidoID("loginFidoId"),
    loginAuthenticationInfoJanrainID("loginJanrainId"),
    loginAuthenticationInfoRememberMe("loginRememberMe"),
    loginAuthenticationInfoPassword(),
    loginAuthenticationInfoFidoPassword("loginFidoPassword"),

    // Unknown
    unknown
    ;

    final private String key;

    private LoginSettingKey(){key = null;}

    private LoginSettingKey(final String key){ this.key = key; }

    @Override
    public final String getKey(){
        return key;
    }

    private static final Map<String, LoginSettingKey> byKey;
    static
    {
        byKey = new HashMap<String, LoginSettingKey>();
        for(LoginSettingKey key : LoginSettingKey.values()){
            // Three constants have a null key, so the null entry keeps the last one put, unknown,
            // and fromKey(null) returns unknown.
            byKey.put(key.getKey(), key);
        }
    }

    public static LoginSettingKey fromKey(final String key){
        final LoginSettingKey loginKey = byKey.get(key);
        return (loginKey != null)?loginKey: unknown;
    }

}
