// Stand-in for the native middleware: shadow of MintBMSJNI.
package mintstub;

import com.alvavia.mint.console.framework.bms.*;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintBMSJNI.class)
public class ShadowMintBMSJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value BMS = ResultCategory.Value.BMS;

  /**
   * The mem_own and weak_global flags are ignored in this stub. In SWIG's native director_connect,
   * they record whether the Java proxy owns the C++ object and whether the director holds its Java
   * object by a weak or a strong global reference.
   */
  @Implementation
  public static void BmsCallbackInterface_director_connect(BmsCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * Does nothing in this stub. SWIG's native change_ownership switches the director's reference to
   * the Java object between weak and strong global according to take_or_release.
   */
  @Implementation
  public static void BmsCallbackInterface_change_ownership(BmsCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static long removeMethodSubscriber(String jarg1, long jarg2, BmsCallbackInterface jarg2_) {
    return ContentService.result(ContentService.get().alerts.unsubscribe(jarg1, jarg2), BMS);
  }

  @Implementation
  public static void delete_BmsCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long addMethodSubscriber(String jarg1, long jarg2, BmsCallbackInterface jarg2_) {
    return ContentService.result(ContentService.get().alerts.subscribe(jarg1, jarg2), BMS);
  }

  @Implementation
  public static long new_NotificationMessage__SWIG_0() {
    return Handles.put(new Entity("NotificationMessage"));
  }

  @Implementation
  public static void delete_NotificationMessage(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean NotificationMessage_isNull(long jarg1, NotificationMessage jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static long new_RpcMessage__SWIG_0() {
    return Handles.put(new Entity("RpcMessage"));
  }

  @Implementation
  public static void delete_RpcMessage(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean RpcMessage_isNull(long jarg1, RpcMessage jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static long new_Message__SWIG_1(String jarg1) {
    Entity m = new Entity("Message").with("null", true);
    try {
      com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(jarg1).getAsJsonObject();
      for (String key : new String[] {"method", "type", "recipientClass", "recipientId", "parameters"}) {
        m.with(key, o.has(key) ? o.get(key).getAsString() : "");
      }
      m.with("priority", o.has("priority") ? o.get("priority").getAsLong() : 0L)
          .with("jsonContent", o.has("content") ? o.get("content").toString() : "")
          .with("null", false);
    } catch (RuntimeException e) {
      // not a message: a "null" one
    }
    return Handles.put(m);
  }

  @Implementation
  public static long new_Message__SWIG_0() {
    return Handles.put(new Entity("Message"));
  }

  @Implementation
  public static void delete_Message(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long Message_getPriority(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).lng("priority");
  }

  @Implementation
  public static String Message_getParameters(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).str("parameters");
  }

  @Implementation
  public static String Message_getType(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Message_getMethod(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).str("method");
  }

  @Implementation
  public static String Message_getJsonContent(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).str("jsonContent");
  }

  @Implementation
  public static boolean Message_isNull(long jarg1, Message jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static long NotificationMessage_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static long RpcMessage_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static long new_BmsCallbackInterface() {
    return Callbacks.create();
  }
}
