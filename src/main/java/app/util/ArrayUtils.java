/*
 * Static helpers for arrays and boxed-long collections: identity and exact-class lookup,
 * conversion between Long collections and long[], and copying operations that build each new array
 * with the given element class through reflection, so the result has the right runtime type.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ArrayUtils {

    public static final long[] EMPTY_LONGS = {};

    /**
     * Matches only the exact runtime class, so a subclass instance is not found; a null element
     * throws NullPointerException.
     */
    public static <T> int indexOfClass(T[] arr, Class<? extends T> klass) {
        int i = 0;
        for (int count = arr.length; i < count; i++) {
            if (arr[i].getClass() == klass) {
                return i;
            }
        }
        return -1;
    }

    public static <T> int indexOf(T[] arr, T obj) {
        int i = 0;
        for (int count = arr.length; i < count; i++) {
            // Compares by identity, not equals, so an equal but distinct object gives -1.
            if (arr[i] == obj) {
                return i;
            }
        }
        return -1;
    }

    public static void addAll(Set<Long> set, long[] values) {
        for (long s : values) {
            set.add(s);
        }
    }

    /**
     * A null element in the collection throws NullPointerException when it is unboxed in the copy
     * loop.
     */
    public static long[] toLongArray(Collection<Long> c) {
        Long[] longs = new Long[c.size()];
        c.toArray(longs);
        long[] result = new long[longs.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = longs[i].longValue();
        }
        return result;
    }

    /**
     * pos must lie in 0..length-1; for [a, b, c] and pos 1 the two copies give [a] then [c], so
     * [a, c]. An empty input asks for length -1 and throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] removeAt(T[] array, int pos, Class<T> cls) {
        final int len = array.length;
        T[] result = (T[])Array.newInstance(cls, len - 1);
        System.arraycopy(array, 0, result, 0, pos);
        System.arraycopy(array, pos + 1, result, pos, len - pos - 1);
        return result;
    }

    /**
     * Keeps the items for which the predicate returns false, in their original order.
     */
    public static <T> T[] filter(T[] array, Predicate<T> predicate, Class<T> cls) {
        final List<T> filteredItemsList = new ArrayList<T>();

        for (final T item : array) {
            if (!predicate.test(item)) {
                filteredItemsList.add(item);
            }
        }

        final T[] result = filteredItemsList.toArray((T[])Array.newInstance(cls, filteredItemsList.size()));
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] prepend(T[] array, T item, Class<T> cls) {
        final int length = array.length;
        final int insertPos = 0;
        // With insertPos fixed at 0 the first copy moves nothing; for [a, b] and item x the result
        // is [x, a, b].
        final int numberOfResultItems = 1 + length - insertPos;
        final T[] result = (T[])Array.newInstance(cls, numberOfResultItems);
        System.arraycopy(array, 0, result, 0, insertPos);
        result[insertPos] = item;
        System.arraycopy(array, insertPos, result, insertPos + 1, length - insertPos);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] truncate(T[] array, Class<T> cls) {

        // Arrays of 15 or fewer items are returned as the same instance; a 20-item array yields a
        // new array of its first 15.
        final int maxLength = 15;
        if (array.length <= maxLength) {
            return array;
        }

        final T[] result = (T[]) Array.newInstance(cls, maxLength);
        System.arraycopy(array, 0, result, 0, maxLength);
        return result;
    }
}
