// Stand-in for the native middleware: shadow of MintMessageBusJNI (message mappers, messages sent and pushed).
package mintstub;

import com.alvavia.mint.console.framework.messagebus.*;
import com.alvavia.mint.console.framework.core.StringMap;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow that runs the message-bus JNI calls in Java. Messages are Entity maps behind
 * Handles, and one shared Bus keeps the stopped flag, the mappers and a copy of each sent message.
 * Mapper upcalls (initialize, uninitialize, accepts, onMessage) are queued through Callbacks.post,
 * and deliver uses a snapshot of the mappers taken when the message is sent.
 */
@Implements(MintMessageBusJNI.class)
public class ShadowMintMessageBusJNI {
  @Implementation
  public static long new_Message__SWIG_0(String jarg1) {
    Entity e = new Entity("Message");
    e.set("name", jarg1);
    return Handles.put(e);
  }

  @Implementation
  public static long new_Message__SWIG_1(String jarg1, long jarg2, StringMap jarg2_) {
    Entity e = new Entity("Message");
    e.set("name", jarg1);
    e.set("parameters", Values.copyOf(jarg2));
    return Handles.put(e);
  }

  @Implementation
  public static String Message_getName(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static long Message_getParameters(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).ref("parameters", new Values.Dict());
  }

  @Implementation
  public static void delete_Message(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_MessageMapper() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_MessageMapper(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void MessageMapper_director_connect(MessageMapper obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * This does nothing here, whereas SWIG-generated native code switches the director's reference
   * to the Java object between weak and global.
   */
  @Implementation
  public static void MessageMapper_change_ownership(MessageMapper obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static void swig_module_init() {
  }

  // ---- the message bus (hand-written): mappers registered by the app, messages sent and received

  private static final ResultCategory.Value BUS = ResultCategory.Value.MessageBus;

  /** The bus: started unless stopped, and its registered mappers. */
  static final class Bus {
    boolean stopped;
    final List<MessageMapper> mappers = new ArrayList<>();
    final List<Entity> sent = new ArrayList<>();
  }

  static Bus bus() {
    return Service.module("messageBus", seed -> new Bus());
  }

  @Implementation
  public static void start() {
    Bus b = bus();
    synchronized (b) {
      b.stopped = false;
    }
  }

  @Implementation
  public static void stop() {
    Bus b = bus();
    synchronized (b) {
      b.stopped = true;
    }
  }

  @Implementation
  public static long registerMessageMapper(long mapper, MessageMapper mapper_) {
    Bus b = bus();
    synchronized (b) {
      if (b.stopped) {
        return Results.fail(ResultCode.MessageBusNotStarted, BUS, "bus stopped");
      }
      if (b.mappers.contains(mapper_)) {
        return Results.fail(ResultCode.MessageMapperExists, BUS, "mapper registered twice");
      }
      b.mappers.add(mapper_);
    }
    Callbacks.post(() -> MintMessageBusJNI.SwigDirector_MessageMapper_initialize(mapper_));
    return Results.ok();
  }

  @Implementation
  public static long unregisterMessageMapper(long mapper, MessageMapper mapper_) {
    Bus b = bus();
    synchronized (b) {
      if (!b.mappers.remove(mapper_)) {
        return Results.fail(ResultCode.MessageMapperNotFound, BUS, "mapper not registered");
      }
    }
    Callbacks.post(() -> MintMessageBusJNI.SwigDirector_MessageMapper_uninitialize(mapper_));
    return Results.ok();
  }

  /** Sends a message on the bus: the registered mappers that accept it receive it (on the main looper). */
  @Implementation
  public static long sendMessage(long message, Message message_) {
    Entity m = Values.copyOf(message);
    if (m == null) {
      return Results.fail(ResultCode.Failure, BUS, "no message");
    }
    synchronized (bus()) {
      if (bus().stopped) {
        return Results.fail(ResultCode.MessageBusNotStarted, BUS, "bus stopped");
      }
      bus().sent.add(m);
    }
    deliver(m);
    return Results.ok();
  }

  /** Hands a message to the registered mappers that accept it (also for messages the service pushes). */
  public static void deliver(final Entity message) {
    final List<MessageMapper> mappers;
    Bus b = bus();
    synchronized (b) {
      mappers = new ArrayList<>(b.mappers);
    }
    Callbacks.post(() -> {
      long h = Handles.put(message);
      for (MessageMapper mapper : mappers) {
        if (MintMessageBusJNI.SwigDirector_MessageMapper_accepts(mapper, h)) {
          MintMessageBusJNI.SwigDirector_MessageMapper_onMessage(mapper, h);
        }
      }
      Handles.delete(h);
    });
  }

  /** A message the service pushes to the app: name and parameters. */
  public static void publish(String name, Map<String, String> parameters) {
    Entity m = new Entity("Message").with("name", name).with("parameters", new Values.Dict(parameters == null ? new java.util.HashMap<String, String>() : parameters));
    deliver(m);
  }

  @Implementation
  public static void Message_addParameter(long message, Message message_, String name, String value) {
    Entity.of(message).dict("parameters").put(name, value);
  }
}
