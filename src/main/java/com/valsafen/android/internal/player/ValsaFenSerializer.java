package com.valsafen.android.internal.player;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.internal.util.ReadOnlyMap;
import com.valsafen.android.internal.util.gson.DRMConfigurationSerializer;
import com.valsafen.android.internal.util.gson.ReadOnlyMapSerializer;

/**
 * JSON of the objects the player exchanges with its page, with the player's own rules for DRM
 * configurations and read-only maps.
 */
public final class ValsaFenSerializer {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DRMConfiguration.class, new DRMConfigurationSerializer())
            .registerTypeHierarchyAdapter(ReadOnlyMap.class, new ReadOnlyMapSerializer())
            .serializeSpecialFloatingPointValues()
            .create();

    private ValsaFenSerializer() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
