/*
 * Orders two long values, returning -1, 0 or 1.
 */
package app.util;

public final class LongUtils {
    public static int compareLongs(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
