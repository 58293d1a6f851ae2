/*
 * Enumerates marketing message setting keys, with a reverse lookup from key string to constant
 * that falls back to unknown.
 */
package app.settings2;

import java.util.HashMap;
import java.util.Map;

public enum MarketingMessageKey implements SettingKey {

    marketingNoTVSubscriptionMessage("noTVSubscriptionMessage"),

    unknown
    ;
    final private String key;

    private MarketingMessageKey(){key = null;}

    private MarketingMessageKey(final String key){ this.key = key; }

    @Override
    public final String getKey(){
        return key;
    }

    private static final Map<String, MarketingMessageKey> byKey;
    static
    {
        byKey = new HashMap<String, MarketingMessageKey>();
        for(MarketingMessageKey key : MarketingMessageKey.values()){
            // unknown's key is null, so it is stored under the null key and fromKey(null) returns
            // it.
            byKey.put(key.getKey(), key);
        }
    }

    final public static MarketingMessageKey fromKey(final String key){
        final MarketingMessageKey type = byKey.get(key);
        return (type != null)?type: unknown;
    }

}
