/*
 * Copies every field of a framework Cookie into final fields at construction, so later reads never
 * touch the Cookie. Only name and value are visible outside the class; PaddedImageSource uses them
 * to build its Cookie header.
 */
package app.model;

import com.alvavia.mint.console.framework.login.Cookie;

public final class CookieData {
    private final String comment;
    private final String domain;
    private final int maxAge;
    public final String name;
    private final String path;
    final String value;
    private final int version;

    public CookieData(Cookie cookie) {
        this.name = cookie.getName();
        this.path = cookie.getPath();
        this.comment = cookie.getComment();
        this.domain = cookie.getDomain();
        this.maxAge = cookie.getMaxAge();
        this.value = cookie.getValue();
        this.version = cookie.getVersion();
    }
}
