/*
 * Builds a read-only ad from the JSON of an ad event, giving defaults for missing keys. The three
 * wrapper lists are copied into unmodifiable lists, so callers cannot change them.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.GoogleImaAd;
import com.valsafen.android.api.ads.LinearAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ad as an ad event reports it: id, type, duration and the wrapper chain.
 */
public class AdImpl implements GoogleImaAd, LinearAd {

    private final String id;
    private final String type;
    private final int duration;
    private final List<String> wrapperAdSystems;
    private final List<String> wrapperAdIds;
    private final List<String> wrapperCreativeIds;

    private AdImpl(String id, String type, int duration, List<String> wrapperAdSystems, List<String> wrapperAdIds,
            List<String> wrapperCreativeIds) {
        this.id = id;
        this.type = type;
        this.duration = duration;
        this.wrapperAdSystems = wrapperAdSystems;
        this.wrapperAdIds = wrapperAdIds;
        this.wrapperCreativeIds = wrapperCreativeIds;
    }

    /**
     * A null object gives null, not an ad. A missing id stays null, a missing type becomes "" and
     * a missing duration becomes 0. For example, {"type":"linear"} gives id null, duration 0 and
     * three empty lists.
     */
    public static AdImpl fromJson(JSONObject ad) {
        if (ad == null) {
            return null;
        }
        return new AdImpl(ad.optString("id", null), ad.optString("type", ""), ad.optInt("duration", 0),
                strings(ad.optJSONArray("wrapperAdSystems")), strings(ad.optJSONArray("wrapperAdIds")),
                strings(ad.optJSONArray("wrapperCreativeIds")));
    }

    /**
     * A missing array gives an empty list rather than null. Each element is read with optString,
     * so the list keeps the array's length and order.
     */
    private static List<String> strings(JSONArray array) {
        List<String> values = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                values.add(array.optString(i));
            }
        }
        return Collections.unmodifiableList(values);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public List<String> getWrapperAdSystems() {
        return wrapperAdSystems;
    }

    @Override
    public List<String> getWrapperAdIds() {
        return wrapperAdIds;
    }

    @Override
    public List<String> getWrapperCreativeIds() {
        return wrapperCreativeIds;
    }
}
