/*
 * Single-method test used by ArrayUtils.filter to pick which items are dropped.
 */
package app.util;

public interface Predicate<T> {
    boolean test(T item);
}
