/*
 * Checks by identity whether a set of weak references refers to a given object.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakReferenceUtils {
    public static <T> boolean containsReference(Set<WeakReference<T>> set, T t) {
        for (WeakReference<T> ref : set) {
            // A cleared reference yields null, so searching for null matches it.
            if (ref.get() == t) {
                return true;
            }
        }

        return false;
    }
}
