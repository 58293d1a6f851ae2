// Stand-in for Google Play services' WebImage: an image address with its size.
package com.google.android.gms.common.images;

import android.net.Uri;

import org.json.JSONObject;

public final class WebImage {

    private final Uri url;
    private final int width;
    private final int height;

    public WebImage(Uri url) {
        this(url, 0, 0);
    }

    /**
     * Unchecked here; Play services rejects a null URL or negative size.
     */
    public WebImage(Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public WebImage(JSONObject json) {
        this(Uri.parse(json.optString("url", "")), json.optInt("width", 0), json.optInt("height", 0));
    }

    public Uri getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
