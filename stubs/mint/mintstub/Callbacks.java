// Stand-in for the native middleware: the native side of the SWIG directors (*CallbackInterface) and their delivery.
package mintstub;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.LongConsumer;
import java.util.function.LongUnaryOperator;

/**
 * The native half of a callback object. {@code new_XCallbackInterface()} answers {@link #create()}
 * (a {@link Director} holding the data slots), {@code X_director_connect(self, cPtr, own, weak)}
 * calls {@link #connect}, {@code X_change_ownership} needs nothing, {@code delete_X} is
 * {@link Handles#delete}. The slot natives ({@code X_channels_set/get}) use {@link #setSlot} and
 * {@link #slot}; a slot that holds a native object keeps the Java object (stored by
 * {@code Handles.get(ptr)}), and its getter answers {@code Handles.ref(slot(...))}.
 *
 * <p>A {@code begin*} native fills the slots, then {@link #post}s the call of the director static
 * that the native library would call, e.g.
 * {@code Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLoginFailed(cb, Results.fail(...)))}:
 * it runs later on the main looper, never inside the {@code begin*} call.
 */
public final class Callbacks {
  private Callbacks() {
  }

  /** The native object of one callback: its data slots and the Java object connected to it. */
  public static final class Director {
    public final Map<String, Object> slots = new HashMap<>();
    WeakReference<Object> self;

    public Object self() {
      return self == null ? null : self.get();
    }
  }

  /** {@code new_XCallbackInterface()}: a new director with empty slots; its handle. */
  public static long create() {
    return Handles.put(new Director());
  }

  /** {@code X_director_connect}: ties the Java object to its native director (weakly, as weak_global asks). */
  public static void connect(Object self, long cPtr) {
    Director director = director(cPtr);
    if (director != null) {
      director.self = new WeakReference<>(self);
    }
  }

  /** The director behind a callback pointer, or null. */
  public static Director director(long cPtr) {
    Object o = Handles.get(cPtr);
    return o instanceof Director ? (Director) o : null;
  }

  /** The Java object connected to {@code cPtr}, or null once it is gone. */
  @SuppressWarnings("unchecked")
  public static <T> T self(long cPtr) {
    Director director = director(cPtr);
    return director == null ? null : (T) director.self();
  }

  /** Fills a data slot of the callback; ignored for a null or freed callback. */
  public static void setSlot(long cPtr, String name, Object value) {
    Director director = director(cPtr);
    if (director != null) {
      synchronized (director.slots) {
        director.slots.put(name, value);
      }
    }
  }

  /** A data slot of the callback; null when never filled. */
  @SuppressWarnings("unchecked")
  public static <T> T slot(long cPtr, String name) {
    Director director = director(cPtr);
    if (director == null) {
      return null;
    }
    synchronized (director.slots) {
      return (T) director.slots.get(name);
    }
  }

  /** A boolean slot; false when never filled. */
  public static boolean flag(long cPtr, String name) {
    Boolean b = slot(cPtr, name);
    return b != null && b;
  }

  /**
   * A {@code begin*} native answered by its synchronous form: {@code call} fills {@code out} (given
   * as a handle) and returns its Result; on Success {@code out} goes into the slot {@code name} and
   * {@code succeeded} is posted, else {@code failed} with the Result.
   */
  public static void answer(long cPtr, String name, Object out, LongUnaryOperator call, Runnable succeeded, LongConsumer failed) {
    long h = Handles.put(out);
    final long result = call.applyAsLong(h);
    Handles.delete(h);
    if (Results.succeeded(result)) {
      setSlot(cPtr, name, out);
      post(succeeded);
    } else {
      post(() -> failed.accept(result));
    }
  }

  /** Runs the call of the Java override later on the main looper, as the native library's thread hands it over. */
  public static void post(Runnable call) {
    new Handler(Looper.getMainLooper()).post(call);
  }
}
