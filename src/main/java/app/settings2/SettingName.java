/*
 * Enumerates settings, most keyed by a schema name string, some by a short name, and the rest by
 * none. fromName maps a string back to its constant through a map built once from values(), and
 * unmatched strings resolve to unknown. getKey returns the same stored string.
 */
package app.settings2;

import java.util.HashMap;
import java.util.Map;

public enum SettingName implements SettingKey {

    settingNameProfileName("com.alvavia.mint.user.schema.userProfile.Name"),
    settingNameEmailAddress("com.alvavia.mint.user.schema.userProfile.EmailAddress"),
    settingNameAdministrator("com.alvavia.mint.user.schema.role.Administrator"),
    settingNameParentalControl("com.alvavia.mint.user.schema.parentalControl.ParentalControl"),
    settingNameDeviceParentalControl("com.alvavia.mint.user.schema.parentalControlDevice.DeviceParentalControl"),
    settingNameProfilePassword("com.alvavia.mint.user.schema.userProfile.Password"),
    settingNameProfilePIN("com.alvavia.mint.user.schema.userProfile.ProfilePIN"),
    settingNameRemovePIN("com.alvavia.mint.user.schema.userProfile.RemovePIN"),
    settingNameProfileAvatar("com.alvavia.mint.user.schema.userProfile.Avatar"),
    settingNamePurchasePIN("com.alvavia.mint.user.schema.authorization.PurchasePin"),
    settingNameParentalControlPIN("com.alvavia.mint.user.schema.authorization.ParentalRatingPin"),

    settingNameServices("services"),
    settingNameServicesSection("servicesSection"),
    settingNameParentalControlSection("parentalControlSection"),
    settingNameShowBlockedContent("com.alvavia.mint.user.schema.userProfile.ShowBlockedContent"),
    settingNameMisc("misc"),


    // Items with no setting name ref
    settingNameServiceEligibility(),
    /**
     * Each constant from here through unknown has a null key, so getKey returns null for it.
     */
    settingNameSocialAccounts(),

    settingNameManagePINs(),
    settingNameClearData(),
    settingNameAboutVersion(),
    settingNamePerformanceLogEnabled(),
    settingNamePerformanceSendData(),

    // Unknown
    unknown
    ;

    /**
     * This field holds the key string, not the enum's name(), which still returns the constant
     * identifier.
     */
    final private String name;

    private SettingName(){name = null;}

    private SettingName(final String name){ this.name = name; }

    @Override
    final public String getKey(){
        return name;
    }

    private static final Map<String, SettingName> byName;
    static
    {
        byName = new HashMap<String, SettingName>();
        for(SettingName name : SettingName.values()){
            // Null-keyed constants are put under the null key in declaration order, so unknown,
            // declared last, is what fromName(null) returns. No lookup returns the other keyless
            // constants.
            byName.put(name.name, name);
        }
    }

    /**
     * For example, "misc" returns settingNameMisc, and any string not stored as a key returns
     * unknown.
     */
    final public static SettingName fromName(final String name){
        final SettingName type = byName.get(name);
        return (type != null)?type: unknown;
    }

}
