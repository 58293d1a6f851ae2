// Stand-in for the Cast SDK's MediaTrack: an audio, video or text track of a media item.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaTrack {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;

    private final long id;
    private final int type;
    private final String name;
    private final String language;

    public MediaTrack(long id, int type, String name, String language) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.language = language;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * This stub writes only the id, type, name and language, while the Cast SDK's toJson also
     * writes the content id, content type, subtype and custom data.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("trackId", id);
            json.put("type", type == TYPE_TEXT ? "TEXT" : type == TYPE_AUDIO ? "AUDIO" : type == TYPE_VIDEO ? "VIDEO" : "UNKNOWN");
            json.put("name", name);
            json.put("language", language);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
