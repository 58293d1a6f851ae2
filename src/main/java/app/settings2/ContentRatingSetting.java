/*
 * Enumerates rating-level settings, each keyed by the rating code or text stored for it, and maps
 * stored strings back to constants. The reverse map is built once from values(), and strings with
 * no match resolve to unknown.
 */
package app.settings2;

import java.util.HashMap;
import java.util.Map;

public enum ContentRatingSetting implements SettingKey {

    settingRatingTVY("TVY"),
    settingRatingTVY7("TVY7"),
    settingRatingTVY7FV("TVY7FV"),
    settingRatingTVG("TVG"),
    settingRatingTVPG("TVPG"),
    settingRatingTV14("TV14"),
    settingRatingTVMA("TVMA"),
    settingRatingG("G"),
    settingRatingPG("PG"),
    settingRatingPG13("PG13"),
    settingRatingR("R"),
    settingRatingNC17("NC17"),
    settingRatingAdult("ADULT"),
    settingRatingE("E"),
    settingRatingC("C"),
    settingRatingC8("C8"),
    settingRating14Plus("14+"),
    settingRating18Plus("18+"),

    settingRatingAudienceUnder8("Show content for audiences under 8"),
    settingRatingAudienceUnder14("Show content for audiences under 14"),
    settingRatingAudienceUnder18("Show content for audiences under 18"),
    settingRatingAudienceUnderNoRestriction("No Restrictions"),

    /**
     * Its value is null, so the map holds a null key for it, and fromValue(null) returns unknown
     * through the map.
     */
    unknown(null),
    ;
    public final String value;

    private ContentRatingSetting(final String value){
        this.value = value;
    }

    private static final Map<String, ContentRatingSetting> byValue;
    static
    {
        byValue = new HashMap<String, ContentRatingSetting>();
        for(ContentRatingSetting setting : ContentRatingSetting.values()){
            // If two constants shared a value the later one would win, but every value here is
            // distinct.
            byValue.put(setting.value, setting);
        }
    }

    /**
     * Exact, case-sensitive match on the stored string. For example, "PG13" gives
     * settingRatingPG13 while "pg13" gives unknown.
     */
    public static ContentRatingSetting fromValue(final String input){
        final ContentRatingSetting contentRatingSetting = byValue.get(input);
        return (contentRatingSetting != null)?contentRatingSetting: unknown;
    }

    @Override
    public final String getKey(){
        return value;
    }

}
