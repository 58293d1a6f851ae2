// Stand-in for the native middleware: the table of native pointers (long handles) and the Java objects behind them.
package mintstub;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The pointers that the SWIG proxies hold ({@code swigCPtr}). A handle names one Java object that
 * plays the native object; 0 is null. Handles count up and are never reused, so a stale pointer
 * finds nothing instead of another object. All methods are thread-safe (proxies are freed by
 * finalizers); deleting 0, an unknown or an already deleted handle does nothing.
 *
 * <p>Ownership follows SWIG: a native that returns an owned object (the proxy is built with
 * {@code cMemoryOwn = true}, e.g. a copy returned by value or a {@code new_*}) answers {@link #put}
 * of a fresh object or copy; one that returns a reference into another object (vector {@code get},
 * callback slots, entity members wrapped with {@code false}) answers {@link #ref}, which gives the
 * same handle for the same object while it lives.
 */
public final class Handles {
  private static final Map<Long, Object> objects = new HashMap<>();
  private static final Map<Object, Long> refs = new IdentityHashMap<>();
  private static long next = 0x10000;

  private Handles() {
  }

  /** A new handle for {@code object}; 0 for null. */
  public static synchronized long put(Object object) {
    if (object == null) {
      return 0;
    }
    long handle = next++;
    objects.put(handle, object);
    return handle;
  }

  /**
   * A non-owning handle for an object that lives inside another one: the same handle each time
   * while it is not deleted; 0 for null.
   */
  public static synchronized long ref(Object object) {
    if (object == null) {
      return 0;
    }
    Long handle = refs.get(object);
    if (handle != null && objects.get(handle) == object) {
      return handle;
    }
    long h = put(object);
    refs.put(object, h);
    return h;
  }

  /** The object behind {@code handle}, or null for 0, unknown or deleted handles. */
  @SuppressWarnings("unchecked")
  public static synchronized <T> T get(long handle) {
    return handle == 0 ? null : (T) objects.get(handle);
  }

  /** Frees {@code handle}; 0, unknown and repeated deletes are ignored. */
  public static synchronized void delete(long handle) {
    Object object = objects.remove(handle);
    if (object != null && refs.get(object) != null && refs.get(object) == handle) {
      refs.remove(object);
    }
  }
}
