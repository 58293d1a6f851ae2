/*
 * Enumerates navigation sections, each tied to the label string used in configuration, and maps
 * lists of labels back to sections.
 */
package app.config2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum NavSection {
    HOME("home"),
    TV("epg"),
    VOD("onDemand"),
    RECORDINGS("recording"),
    APPS("apps"),
    REMOTE_CONTROL("remoteControl"),
    SECURITY("security"),
    CAMERAS("cameras"),
    THERMOSTAT("thermostat"),
    ACCOUNT_SETTINGS("accountSettings"),
    DEVICE_MANAGEMENT("deviceManagement"),
    USER_PROFILES("userProfiles"),
    DEVICE_PREFERENCES("devicePreferences"),
    PURCHASE_HISTORY("purchaseHistory"),
    LOG_OUT("logout"),
    CHANGE_PROFILE("changeProfile"),
    ABOUT("about");

    public final String label;

    /**
     * Filled in the static block after all constants exist, so every label resolves to its
     * constant. The labels are all distinct, so no entry overwrites another.
     */
    private static final Map<String, NavSection> labelToSection = new HashMap<>();
    static {
        for (NavSection e: values()) {
            labelToSection.put(e.label, e);
        }
    }

    private NavSection(String label) {
        this.label = label;
    }

    /**
     * Keeps input order and duplicates and skips unknown or null labels, so ["epg", "news",
     * "home"] gives [TV, HOME]. Matching is case-sensitive.
     */
    public static NavSection[] fromLabels(List<String> labels) {
        List<NavSection> sections = new ArrayList<>();
        for (String l: labels) {
            NavSection section = labelToSection.get(l);
            if (section != null) {
                sections.add(section);
            }
        }

        return sections.toArray(new NavSection[sections.size()]);
    }

}
