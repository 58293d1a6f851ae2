// Stand-in for the native middleware: a native value object (User, Cookie, Runtime...) as named fields.
package mintstub;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A native object of the middleware's model: its kind (the proxy's class name) and its fields,
 * named after the getters ({@code getEmailAddress} reads "emailAddress", {@code isSecure} reads
 * "secure"). A field holds a String, Boolean, number, BigInteger or another native object (an
 * Entity, {@link Values.Vec} or {@link Values.Dict}); a missing field reads as the C++ default
 * ("", false, 0). Entities are copied by value (deep), as the natives copy them.
 */
public final class Entity implements Values.Copy {
  public final String kind;
  private final Map<String, Object> fields = new LinkedHashMap<>();

  public Entity(String kind) {
    this.kind = kind;
  }

  /** The entity behind a handle; an empty one for 0 or unknown (a stale pointer reads defaults). */
  public static Entity of(long handle) {
    Object o = Handles.get(handle);
    return o instanceof Entity ? (Entity) o : new Entity("?");
  }

  /** Sets a field (the value as is) and returns this, for building. */
  public synchronized Entity with(String name, Object value) {
    fields.put(name, value);
    return this;
  }

  /** Sets a field to a copy of the value. */
  public synchronized void set(String name, Object value) {
    fields.put(name, Values.copy(value));
  }

  public synchronized boolean has(String name) {
    return fields.get(name) != null;
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> T get(String name) {
    return (T) fields.get(name);
  }

  public String str(String name) {
    Object o = get(name);
    return o == null ? "" : o.toString();
  }

  public boolean bool(String name) {
    Object o = get(name);
    if (o instanceof Boolean) {
      return (Boolean) o;
    }
    return o != null && Boolean.parseBoolean(o.toString());
  }

  public BigInteger big(String name) {
    Object o = get(name);
    if (o instanceof BigInteger) {
      return (BigInteger) o;
    }
    if (o instanceof Number) {
      return BigInteger.valueOf(((Number) o).longValue());
    }
    return o == null || o.toString().isEmpty() ? BigInteger.ZERO : new BigInteger(o.toString());
  }

  public long lng(String name) {
    Object o = get(name);
    if (o instanceof Number) {
      return ((Number) o).longValue();
    }
    return o == null || o.toString().isEmpty() ? 0 : Long.parseLong(o.toString());
  }

  public int integer(String name) {
    return (int) lng(name);
  }

  public double dbl(String name) {
    Object o = get(name);
    if (o instanceof Number) {
      return ((Number) o).doubleValue();
    }
    return o == null || o.toString().isEmpty() ? 0 : Double.parseDouble(o.toString());
  }

  /** A member object as a non-owning handle (the proxy wraps it with false); {@code empty} when missing. */
  public long ref(String name, Object empty) {
    return Handles.ref(member(name, empty));
  }

  /** A copy of a member object as an owned handle (the proxy wraps it with true); {@code empty} when missing. */
  public long out(String name, Object empty) {
    return Values.out(member(name, empty));
  }

  /** A member object; set to {@code empty} when missing. */
  public synchronized Object member(String name, Object empty) {
    Object o = fields.get(name);
    if (o == null) {
      o = empty;
      fields.put(name, o);
    }
    return o;
  }

  /** A map member (created empty when missing; an Entity member becomes the map of its fields). */
  public synchronized Values.Dict dict(String name) {
    Object o = fields.get(name);
    if (o instanceof Entity) {
      o = new Values.Dict(((Entity) o).fields());
      fields.put(name, o);
    }
    if (!(o instanceof Values.Dict)) {
      o = new Values.Dict();
      fields.put(name, o);
    }
    return (Values.Dict) o;
  }

  /** A vector member (created empty when missing). */
  public synchronized Values.Vec vec(String name) {
    Object o = fields.get(name);
    if (!(o instanceof Values.Vec)) {
      o = new Values.Vec();
      fields.put(name, o);
    }
    return (Values.Vec) o;
  }

  /** A snapshot of the fields (the values themselves, not copies). */
  public synchronized Map<String, Object> fields() {
    return new LinkedHashMap<>(fields);
  }

  /** Replaces this entity's fields by copies of another's (a native filling a passed object). */
  public void assign(Entity other) {
    Map<String, Object> copy = new LinkedHashMap<>();
    synchronized (other) {
      for (Map.Entry<String, Object> e : other.fields.entrySet()) {
        copy.put(e.getKey(), Values.copy(e.getValue()));
      }
    }
    synchronized (this) {
      fields.clear();
      fields.putAll(copy);
    }
  }

  @Override
  public Entity copy() {
    Entity c = new Entity(kind);
    c.assign(this);
    return c;
  }

  @Override
  public synchronized String toString() {
    return kind + fields;
  }
}
