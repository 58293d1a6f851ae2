/*
 * Builds navigation groups from parsed JSON, one per list entry and in the same order, each
 * holding an identity and the sections its item labels resolve to.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class NavGroup {

    public final NavSection[] navSections;
    public final String identity;

    private NavGroup(NavGroupJson o) {
        this.identity = o.identity;
        // Labels with no matching NavSection are dropped, so navSections can be shorter than
        // items.
        this.navSections = NavSection.fromLabels(o.items);
    }

    static NavGroup[] createAll(List<NavGroupJson> list) {
        int length = list.size();
        NavGroup[] result = new NavGroup[length];
        for (int i = 0; i < length; i++) {
            NavGroupJson e = list.get(i);
            result[i] = new NavGroup(e);
        }
        return result;
    }

    final static class NavGroupJson {
        @SerializedName("identity")
        String identity = "";
        @SerializedName("items")
        List<String> items = new ArrayList<>();
    }
}
