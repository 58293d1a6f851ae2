/*
 * Lists the device types the runtime reports, each tied to the exact class-name string it is
 * reported by. It converts both ways: a reported name to a constant, and a constant to its
 * position in a caller's array.
 */
package app.model;

public enum DeviceType {
    ANDROID_PHONE("com.alvavia.mint.runtime.deviceType.smartphone.Android"),
    ANDROID_TABLET("com.alvavia.mint.runtime.deviceType.tablet.Android"),
    BLACKBERRY_PHONE("com.alvavia.mint.runtime.deviceType.smartphone.Blackberry"),
    BLACKBERRY_TABLET("com.alvavia.mint.runtime.deviceType.tablet.Blackberry"),
    IPHONE("com.alvavia.mint.runtime.deviceType.smartphone.Apple"),
    IPAD("com.alvavia.mint.runtime.deviceType.tablet.Apple"),
    SYMBIAN_PHONE("com.alvavia.mint.runtime.deviceType.smartphone.Symbian"),
    WINDOWS_PHONE("com.alvavia.mint.runtime.deviceType.smartphone.Windows"),
    WINDOWS_TABLET("com.alvavia.mint.runtime.deviceType.tablet.Windows"),

    DESKTOP_CHROMEBOOK("com.alvavia.mint.runtime.deviceType.pc.Chrome"),
    WINDOWS("com.alvavia.mint.runtime.deviceType.pc.Windows"),
    DESKTOP_LINUX("com.alvavia.mint.runtime.deviceType.pc.Linux"),
    MAC("com.alvavia.mint.runtime.deviceType.pc.Apple"),

    APPLE_TV("com.alvavia.mint.runtime.deviceType.player.AppleTV"),
    BOXEE("com.alvavia.mint.runtime.deviceType.player.Boxee"),
    CHROMECAST("com.alvavia.mint.runtime.deviceType.player.Chromecast"),
    GATEWAY_IPTV("com.alvavia.mint.runtime.deviceType.gateway.IPTV"),
    PLAYSTATION("com.alvavia.mint.runtime.deviceType.player.PlayStation"),
    ROKU("com.alvavia.mint.runtime.deviceType.player.Roku"),
    SET_TOP_BOX("com.alvavia.mint.runtime.deviceType.tv.SetTopBox"),
    SMART_TV("com.alvavia.mint.runtime.deviceType.tv.SmartTV"),
    XBOX("com.alvavia.mint.runtime.deviceType.player.Xbox"),
    WII("com.alvavia.mint.runtime.deviceType.player.Wii"),

    DASH("com.alvavia.mint.runtime.deviceType.pc.dash"),
    UNKNOWN(""),
    ;

    public final String className;

    private DeviceType(String className) {
        this.className = className;
    }

    /**
     * Scans all constants for a linear, case-sensitive exact match. A name that matches none,
     * including null, yields UNKNOWN, and so does the empty string, since UNKNOWN holds it.
     */
    public static DeviceType fromClassName(String name) {
        for (DeviceType value : values()) {
            if (value.className.equals(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    /**
     * Compares by identity, which suffices for enum constants, and returns the index of the first
     * match or -1 if absent; for example, WII in {ROKU, WII, WII} gives 1.
     */
    public static int indexOf(DeviceType[] array, DeviceType value) {
        for (int i = 0, n = array.length; i < n; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
