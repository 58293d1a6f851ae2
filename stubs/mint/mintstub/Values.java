// Stand-in for the native middleware: native value objects, std::vector and std::map as the SWIG containers see them.
package mintstub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Containers and copies shared by every module. A SWIG vector is a {@link Vec} (an ArrayList), a
 * std::map is a {@link Dict} (a TreeMap by key, as std::map iterates); their elements are the
 * model objects themselves (Strings, boxed numbers, BigIntegers or {@link Copy} objects).
 * Containers copy on {@code add}/{@code set} (by value, as std::vector does); {@code get} of an
 * object element answers a non-owning {@link Handles#ref}, of a plain element the value itself.
 * Out-of-range indexes and missing keys throw IndexOutOfBoundsException, as the SWIG typemaps do.
 */
public final class Values {
  private Values() {
  }

  /** A native object copied by value (copy constructor). */
  public interface Copy {
    Object copy();
  }

  /** A std::vector. */
  public static final class Vec extends ArrayList<Object> implements Copy {
    public long capacity;

    public Vec() {
    }

    public Vec(List<?> items) {
      for (Object o : items) {
        add(Values.copy(o));
      }
    }

    @Override
    public Vec copy() {
      return new Vec(this);
    }
  }

  /** A std::map keyed by string. */
  public static final class Dict extends TreeMap<String, Object> implements Copy {
    public Dict() {
    }

    public Dict(Map<String, ?> entries) {
      for (Map.Entry<String, ?> e : entries.entrySet()) {
        put(e.getKey(), Values.copy(e.getValue()));
      }
    }

    @Override
    public Dict copy() {
      return new Dict(this);
    }
  }

  /** An iterator over a map's keys (a snapshot, as the SWIG iterators walk the map). */
  public static final class Keys {
    final Iterator<String> it;

    Keys(Dict map) {
      it = new ArrayList<>(map.keySet()).iterator();
    }
  }

  /** A copy of a value: Copy objects copied, everything else (immutable) as is. */
  @SuppressWarnings("unchecked")
  public static <T> T copy(T o) {
    return o instanceof Copy ? (T) ((Copy) o).copy() : o;
  }

  /** A copy of the object behind {@code handle} (null for 0). */
  public static <T> T copyOf(long handle) {
    T o = Handles.get(handle);
    return copy(o);
  }

  /** An owned handle of a copy of {@code o} (what a native returning by value answers). */
  public static long out(Object o) {
    return Handles.put(copy(o));
  }

  // ---- vectors

  /** {@code new_XVector__SWIG_0()}. */
  public static long newVec() {
    return Handles.put(new Vec());
  }

  /** {@code new_XVector__SWIG_1(n)}: a vector with room for n. */
  public static long newVec(long n) {
    Vec v = new Vec();
    v.capacity = n;
    return Handles.put(v);
  }

  /** The vector behind a handle (an empty one for 0 or unknown, so a stale pointer reads as empty). */
  public static Vec vec(long handle) {
    Object o = Handles.get(handle);
    return o instanceof Vec ? (Vec) o : new Vec();
  }

  public static long size(long handle) {
    Object o = Handles.get(handle);
    if (o instanceof Vec) {
      synchronized (o) {
        return ((Vec) o).size();
      }
    }
    if (o instanceof Dict) {
      synchronized (o) {
        return ((Dict) o).size();
      }
    }
    return 0;
  }

  public static boolean isEmpty(long handle) {
    return size(handle) == 0;
  }

  public static long capacity(long handle) {
    Vec v = vec(handle);
    synchronized (v) {
      return Math.max(v.capacity, v.size());
    }
  }

  public static void reserve(long handle, long n) {
    Vec v = vec(handle);
    synchronized (v) {
      v.capacity = Math.max(v.capacity, n);
    }
  }

  public static void clear(long handle) {
    Object o = Handles.get(handle);
    if (o instanceof Vec || o instanceof Dict) {
      synchronized (o) {
        ((java.util.Collection<?>) (o instanceof Vec ? (Vec) o : ((Dict) o).keySet())).clear();
      }
    }
  }

  /** {@code add} of a plain value (String, number, BigInteger). */
  public static void add(long handle, Object value) {
    Vec v = vec(handle);
    synchronized (v) {
      v.add(copy(value));
    }
  }

  /** {@code add} of a native object given by its handle (copied). */
  public static void addOf(long handle, long element) {
    add(handle, Handles.get(element));
  }

  /** The element at i (plain values). */
  @SuppressWarnings("unchecked")
  public static <T> T at(long handle, int i) {
    Vec v = vec(handle);
    synchronized (v) {
      if (i < 0 || i >= v.size()) {
        throw new IndexOutOfBoundsException("vector index out of range");
      }
      return (T) v.get(i);
    }
  }

  /** The element at i as a non-owning handle (object elements). */
  public static long ref(long handle, int i) {
    return Handles.ref(at(handle, i));
  }

  /** {@code set} of a plain value. */
  public static void set(long handle, int i, Object value) {
    Vec v = vec(handle);
    synchronized (v) {
      if (i < 0 || i >= v.size()) {
        throw new IndexOutOfBoundsException("vector index out of range");
      }
      v.set(i, copy(value));
    }
  }

  /** {@code set} of a native object given by its handle (copied). */
  public static void setOf(long handle, int i, long element) {
    set(handle, i, Handles.get(element));
  }

  // ---- maps

  /** {@code new_XMap__SWIG_0()}. */
  public static long newDict() {
    return Handles.put(new Dict());
  }

  /** The map behind a handle (an empty one for 0 or unknown). */
  public static Dict dict(long handle) {
    Object o = Handles.get(handle);
    return o instanceof Dict ? (Dict) o : new Dict();
  }

  public static boolean hasKey(long handle, String key) {
    Dict d = dict(handle);
    synchronized (d) {
      return d.containsKey(key);
    }
  }

  /** The value of key (plain values); a missing key throws. */
  @SuppressWarnings("unchecked")
  public static <T> T value(long handle, String key) {
    Dict d = dict(handle);
    synchronized (d) {
      if (!d.containsKey(key)) {
        throw new IndexOutOfBoundsException("key not found");
      }
      return (T) d.get(key);
    }
  }

  /** The value of key as a non-owning handle (object values); a missing key throws. */
  public static long valueRef(long handle, String key) {
    return Handles.ref(value(handle, key));
  }

  /** {@code set} of a plain value. */
  public static void put(long handle, String key, Object value) {
    Dict d = dict(handle);
    synchronized (d) {
      d.put(key, copy(value));
    }
  }

  /** {@code set} of a native object given by its handle (copied). */
  public static void putOf(long handle, String key, long element) {
    put(handle, key, Handles.get(element));
  }

  /** {@code del}; a missing key throws. */
  public static void del(long handle, String key) {
    Dict d = dict(handle);
    synchronized (d) {
      if (d.remove(key) == null) {
        throw new IndexOutOfBoundsException("key not found");
      }
    }
  }

  /** {@code X_iterator} / {@code new_XIterator(map)}: an owned iterator over the keys. */
  public static long iterator(long handle) {
    Dict d = dict(handle);
    synchronized (d) {
      return Handles.put(new Keys(d));
    }
  }

  public static boolean hasNext(long iterator) {
    Keys k = Handles.get(iterator);
    return k != null && k.it.hasNext();
  }

  public static String next(long iterator) {
    Keys k = Handles.get(iterator);
    if (k == null || !k.it.hasNext()) {
      throw new java.util.NoSuchElementException();
    }
    return k.it.next();
  }
}
