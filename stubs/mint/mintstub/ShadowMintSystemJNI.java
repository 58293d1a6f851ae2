// Stand-in for the native middleware: shadow of MintSystemJNI (the service's applications, their properties and URLs).
package mintstub;

import com.alvavia.mint.console.framework.system.*;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.result.Result;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintSystemJNI.class)
public class ShadowMintSystemJNI {
  @Implementation
  public static void delete_SystemCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_SystemCallbackInterface() {
    return Handles.put(new Entity("SystemCallbackInterface"));
  }

  @Implementation
  public static long Application_getAttributes(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static void delete_Application(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String Application_getDisplayName(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String Application_getId(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).str("id");
  }

  @Implementation
  public static String Application_getPublicBaseUrl(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).str("publicBaseUrl");
  }

  @Implementation
  public static String Application_getStatus(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String Application_getType(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Application_getVersion(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).str("version");
  }

  @Implementation
  public static long Application_getSystemProperties(long jarg1, Application jarg1_) {
    return Entity.of(jarg1).out("systemProperties", new Values.Dict());
  }

  @Implementation
  public static long new_Application__SWIG_0() {
    return Handles.put(new Entity("Application"));
  }

  @Implementation
  public static long new_Application__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, AttributeMap jarg7_, long jarg8, SystemPropertyMap jarg8_) {
    Entity e = new Entity("Application");
    e.set("displayName", jarg1);
    e.set("id", jarg2);
    e.set("publicBaseUrl", jarg3);
    e.set("status", jarg4);
    e.set("type", jarg5);
    e.set("version", jarg6);
    e.set("attributes", Values.copyOf(jarg7));
    e.set("systemProperties", Values.copyOf(jarg8));
    return Handles.put(e);
  }

  @Implementation
  public static void delete_SystemProperty(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String SystemProperty_getName(long jarg1, SystemProperty jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String SystemProperty_getValue(long jarg1, SystemProperty jarg1_) {
    return Entity.of(jarg1).str("value");
  }

  @Implementation
  public static long SystemProperty_getChildProperties(long jarg1, SystemProperty jarg1_) {
    return Entity.of(jarg1).out("childProperties", new Values.Dict());
  }

  @Implementation
  public static long new_SystemProperty__SWIG_0() {
    return Handles.put(new Entity("SystemProperty"));
  }

  @Implementation
  public static long new_SystemProperty__SWIG_1(String jarg1, String jarg2, long jarg3, AttributeMap jarg3_) {
    Entity e = new Entity("SystemProperty");
    e.set("name", jarg1);
    e.set("value", jarg2);
    e.set("childProperties", Values.copyOf(jarg3));
    return Handles.put(e);
  }

  @Implementation
  public static long new_SystemPropertyMapIterator(long jarg1, SystemPropertyMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_SystemPropertyMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean SystemPropertyMapIterator_hasNext(long jarg1, SystemPropertyMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String SystemPropertyMapIterator_nextImpl(long jarg1, SystemPropertyMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static long SystemPropertyMap_get(long jarg1, SystemPropertyMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static void SystemPropertyMap_set(long jarg1, SystemPropertyMap jarg1_, String jarg2, long jarg3, SystemProperty jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void SystemPropertyMap_del(long jarg1, SystemPropertyMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean SystemPropertyMap_has_key(long jarg1, SystemPropertyMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long SystemPropertyMap_size(long jarg1, SystemPropertyMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean SystemPropertyMap_empty(long jarg1, SystemPropertyMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void SystemPropertyMap_clear(long jarg1, SystemPropertyMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long SystemPropertyMap_iterator(long jarg1, SystemPropertyMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_SystemPropertyMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_SystemPropertyMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_SystemPropertyMap__SWIG_1(long jarg1, SystemPropertyMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static long ApplicationList_get(long jarg1, ApplicationList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static long ApplicationList_size(long jarg1, ApplicationList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void delete_ApplicationList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void ApplicationList_add(long jarg1, ApplicationList jarg1_, long jarg2, Application jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ApplicationList_capacity(long jarg1, ApplicationList jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void ApplicationList_clear(long jarg1, ApplicationList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static boolean ApplicationList_isEmpty(long jarg1, ApplicationList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ApplicationList_reserve(long jarg1, ApplicationList jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void ApplicationList_set(long jarg1, ApplicationList jarg1_, int jarg2, long jarg3, Application jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long new_ApplicationList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_ApplicationList__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }
  @Implementation
  public static String SystemCallbackInterface_webviewBaseUrl_get(long jarg1, SystemCallbackInterface jarg1_) {
    String v = Callbacks.slot(jarg1, "webviewBaseUrl");
    return v == null ? "" : v;
  }

  @Implementation
  public static void SystemCallbackInterface_webviewBaseUrl_set(long jarg1, SystemCallbackInterface jarg1_, String jarg2) {
    Callbacks.setSlot(jarg1, "webviewBaseUrl", jarg2);
  }

  @Implementation
  public static String SystemCallbackInterface_applicationUrl_get(long jarg1, SystemCallbackInterface jarg1_) {
    String v = Callbacks.slot(jarg1, "applicationUrl");
    return v == null ? "" : v;
  }

  @Implementation
  public static void SystemCallbackInterface_applicationUrl_set(long jarg1, SystemCallbackInterface jarg1_, String jarg2) {
    Callbacks.setSlot(jarg1, "applicationUrl", jarg2);
  }

  @Implementation
  public static long SystemCallbackInterface_applications_get(long jarg1, SystemCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "applications"));
  }

  @Implementation
  public static void SystemCallbackInterface_applications_set(long jarg1, SystemCallbackInterface jarg1_, long jarg2, ApplicationList jarg2_) {
    Callbacks.setSlot(jarg1, "applications", Values.copyOf(jarg2));
  }

  // ---- the system module (hand-written): applications, their properties, URLs

  private static final ResultCategory.Value SYSTEM = ResultCategory.Value.System;

  /** The service's applications with their attributes and system properties. */
  @Implementation
  public static long getApplications(long out, ApplicationList out_) {
    Account a = Service.account();
    synchronized (a) {
      Values.Vec v = Values.vec(out);
      v.clear();
      for (Entity app : a.applications) {
        v.add(Model.application(app));
      }
      return Results.ok();
    }
  }

  @Implementation
  public static void beginGetApplications(long cb, final SystemCallbackInterface cb_) {
    long h = Values.newVec();
    getApplications(h, null);
    Callbacks.setSlot(cb, "applications", Values.vec(h));
    Handles.delete(h);
    Callbacks.post(() -> cb_.onGetApplicationsSucceeded());
  }

  @Implementation
  public static long getWebviewBaseUrl(String[] out) {
    String url = Service.account().data.str("webviewBaseUrl");
    if (url.isEmpty()) {
      return Results.fail(ResultCode.PropertyNotFound, SYSTEM, "webviewBaseUrl");
    }
    out[0] = url;
    return Results.ok();
  }

  @Implementation
  public static void beginGetWebviewBaseUrl(long cb, final SystemCallbackInterface cb_) {
    String[] url = new String[1];
    final long result = getWebviewBaseUrl(url);
    if (Results.succeeded(result)) {
      Callbacks.setSlot(cb, "webviewBaseUrl", url[0]);
      Callbacks.post(() -> cb_.onGetWebviewBaseUrlSucceeded());
    } else {
      Callbacks.post(() -> cb_.onGetWebviewBaseUrlFailed(new Result(result, true)));
    }
  }

  /** The public URL of an application (by id, or by the name before its "@"), with "?lang=" when a language is given. */
  private static long applicationUrl(String id, String[] out, String language) {
    Account a = Service.account();
    synchronized (a) {
      for (Entity app : a.applications) {
        String appId = app.str("id");
        if (appId.equals(id) || appId.startsWith(id + "@")) {
          out[0] = app.str("publicBaseUrl") + (language == null || language.isEmpty() ? "" : "?lang=" + language);
          return Results.ok();
        }
      }
      return Results.fail(ResultCode.UnknownSystemApplication, SYSTEM, id);
    }
  }

  @Implementation
  public static long getApplicationUrlById__SWIG_0(String id, String[] out, String language) {
    return applicationUrl(id, out, language);
  }

  @Implementation
  public static long getApplicationUrlById__SWIG_1(String id, String[] out) {
    return applicationUrl(id, out, null);
  }

  private static void beginApplicationUrl(String id, long cb, final SystemCallbackInterface cb_, String language) {
    String[] url = new String[1];
    final long result = applicationUrl(id, url, language);
    if (Results.succeeded(result)) {
      Callbacks.setSlot(cb, "applicationUrl", url[0]);
      Callbacks.post(() -> cb_.onGetApplicationUrlByIdSucceeded());
    } else {
      Callbacks.post(() -> cb_.onGetApplicationUrlByIdFailed(new Result(result, true)));
    }
  }

  @Implementation
  public static void beginGetApplicationUrlById__SWIG_0(String id, long cb, SystemCallbackInterface cb_, String language) {
    beginApplicationUrl(id, cb, cb_, language);
  }

  @Implementation
  public static void beginGetApplicationUrlById__SWIG_1(String id, long cb, SystemCallbackInterface cb_) {
    beginApplicationUrl(id, cb, cb_, null);
  }
}
