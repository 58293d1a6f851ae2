// Stand-in for the native middleware: shadow of MintRuntimeJNI (this device and the subscription's devices: list, rename, remove).
package mintstub;

import com.alvavia.mint.console.framework.runtime.*;
import com.alvavia.mint.console.framework.runtime.Runtime;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ScopedAttributeVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintRuntimeJNI.class)
public class ShadowMintRuntimeJNI {
  /**
   * SWIG's native version of this call switches the director's hold on the Java callback object
   * between a global and a weak JNI reference. In this stub it does nothing, and the
   * take_or_release argument is ignored.
   */
  @Implementation
  public static void RuntimeCallbackInterface_change_ownership(RuntimeCallbackInterface obj, long cPtr, boolean take_or_release) {
  }

  /**
   * SWIG's native version stores a JNI reference to obj in the C++ director, weak when weak_global
   * is set, and records mem_own as ownership. This stub passes only obj and cPtr on to
   * Callbacks.connect and ignores mem_own and weak_global.
   */
  @Implementation
  public static void RuntimeCallbackInterface_director_connect(RuntimeCallbackInterface obj, long cPtr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cPtr);
  }

  @Implementation
  public static long RuntimeCallbackInterface_runtime_get(long jarg1, RuntimeCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "runtime"));
  }

  @Implementation
  public static void RuntimeCallbackInterface_runtime_set(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Runtime jarg2_) {
    Callbacks.setSlot(jarg1, "runtime", Values.copyOf(jarg2));
  }

  @Implementation
  public static long RuntimeCallbackInterface_stepAction_get(long jarg1, RuntimeCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "stepAction"));
  }

  @Implementation
  public static void RuntimeCallbackInterface_stepAction_set(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, StepAction jarg2_) {
    Callbacks.setSlot(jarg1, "stepAction", Values.copyOf(jarg2));
  }

  @Implementation
  public static long RuntimeCallbackInterface_subscriptionRuntimes_get(long jarg1, RuntimeCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "subscriptionRuntimes"));
  }

  @Implementation
  public static void RuntimeCallbackInterface_subscriptionRuntimes_set(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, RuntimeVector jarg2_) {
    Callbacks.setSlot(jarg1, "subscriptionRuntimes", Values.copyOf(jarg2));
  }

  @Implementation
  public static void RuntimeVector_add(long jarg1, RuntimeVector jarg1_, long jarg2, Runtime jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RuntimeVector_capacity(long jarg1, RuntimeVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void RuntimeVector_clear(long jarg1, RuntimeVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long RuntimeVector_get(long jarg1, RuntimeVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean RuntimeVector_isEmpty(long jarg1, RuntimeVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RuntimeVector_reserve(long jarg1, RuntimeVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void RuntimeVector_set(long jarg1, RuntimeVector jarg1_, int jarg2, long jarg3, Runtime jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long RuntimeVector_size(long jarg1, RuntimeVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long Runtime_getAttributes(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static String Runtime_getCustomer(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("customer");
  }

  @Implementation
  public static String Runtime_getDeviceType(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("deviceType");
  }

  @Implementation
  public static String Runtime_getDisplayName(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String Runtime_getGuid(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("guid");
  }

  @Implementation
  public static BigInteger Runtime_getId(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Runtime_getPlatformType(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("platformType");
  }

  @Implementation
  public static String Runtime_getStatus(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String Runtime_getType(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Runtime_getUserAgent(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("userAgent");
  }

  @Implementation
  public static String Runtime_getVersion(long jarg1, Runtime jarg1_) {
    return Entity.of(jarg1).str("version");
  }

  @Implementation
  public static void delete_Runtime(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_RuntimeCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_RuntimeVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RuntimeCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static long new_RuntimeVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_RuntimeVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_Runtime__SWIG_0() {
    return Handles.put(new Entity("Runtime"));
  }

  @Implementation
  public static long new_Runtime__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, String jarg10, long jarg11, AttributeMap jarg11_) {
    Entity e = new Entity("Runtime");
    e.set("id", jarg1);
    e.set("customer", jarg2);
    e.set("deviceType", jarg3);
    e.set("displayName", jarg4);
    e.set("guid", jarg5);
    e.set("platformType", jarg6);
    e.set("status", jarg7);
    e.set("type", jarg8);
    e.set("userAgent", jarg9);
    e.set("version", jarg10);
    e.set("attributes", Values.copyOf(jarg11));
    return Handles.put(e);
  }

  /**
   * SWIG's native version looks up and caches the static SwigDirector_ methods of the JNI class so
   * that C++ code can call back into Java. This stub's body is empty: the begin methods below call
   * those SwigDirector_ methods directly from posted lambdas.
   */
  @Implementation
  public static void swig_module_init() {
  }

  // ---- the runtime module (hand-written): this device and the subscription's devices

  private static final ResultCategory.Value RUNTIME = ResultCategory.Value.RuntimeSettings;

  private static long fail(ResultCode code, String reason) {
    return Results.fail(code, RUNTIME, reason);
  }

  @Implementation
  public static long Runtime_getAttribute(long runtime, Runtime runtime_, String name, String[] out) {
    return ContentService.lookup(Entity.of(runtime).dict("attributes"), name, out, RUNTIME);
  }

  /** This device: the runtime whose GUID ConsoleFramework.initialize was given (or the data file's). */
  private static Entity thisRuntime(Account a) {
    String guid = a.runtimeGuid == null ? "" : a.runtimeGuid;
    for (Entity r : a.runtimes) {
      if (r.str("guid").equalsIgnoreCase(guid)) {
        return r;
      }
    }
    return null;
  }

  @Implementation
  public static long getRuntime(long out, Runtime out_) {
    return Account.inSession(RUNTIME, a -> {
      Entity r = thisRuntime(a);
      if (r == null) {
        return fail(ResultCode.DeviceLimitationInvalidRuntime, "this device is not registered");
      }
      Entity.of(out).assign(Model.runtime(r));
      return Results.ok();
    });
  }

  @Implementation
  public static void beginGetRuntime(long cb, final RuntimeCallbackInterface cb_) {
    Callbacks.answer(cb, "runtime", new Entity("Runtime"), h -> getRuntime(h, null),
        () -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onGetRuntimeSucceeded(cb_),
        result -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onGetRuntimeFailed(cb_, result));
  }

  /** The devices of one of the household's subscriptions (this device too, or not). */
  private static long subscriptionRuntimes(BigInteger subscriptionId, long out, boolean includeThis) {
    return Account.inSession(RUNTIME, a -> {
      boolean known = false;
      for (Entity s : a.subscriptions) {
        known |= s.big("id").equals(subscriptionId);
      }
      if (!known) {
        return fail(ResultCode.EntryNotFound, "no subscription " + subscriptionId);
      }
      Entity self = thisRuntime(a);
      Values.Vec v = Values.vec(out);
      v.clear();
      for (Entity r : a.runtimes) {
        if (includeThis || r != self) {
          v.add(Model.runtime(r));
        }
      }
      return Results.ok();
    });
  }

  @Implementation
  public static long getSubscriptionRuntimes__SWIG_0(BigInteger subscriptionId, long out, RuntimeVector out_, boolean includeThis) {
    return subscriptionRuntimes(subscriptionId, out, includeThis);
  }

  @Implementation
  public static long getSubscriptionRuntimes__SWIG_1(BigInteger subscriptionId, long out, RuntimeVector out_) {
    return subscriptionRuntimes(subscriptionId, out, true);
  }

  private static void beginSubscriptionRuntimes(BigInteger subscriptionId, long cb, final RuntimeCallbackInterface cb_, boolean includeThis) {
    Callbacks.answer(cb, "subscriptionRuntimes", new Values.Vec(), h -> subscriptionRuntimes(subscriptionId, h, includeThis),
        () -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onGetSubscriptionRuntimesSucceeded(cb_),
        result -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onGetSubscriptionRuntimesFailed(cb_, result));
  }

  @Implementation
  public static void beginGetSubscriptionRuntimes__SWIG_0(BigInteger subscriptionId, long cb, RuntimeCallbackInterface cb_, boolean includeThis) {
    beginSubscriptionRuntimes(subscriptionId, cb, cb_, includeThis);
  }

  @Implementation
  public static void beginGetSubscriptionRuntimes__SWIG_1(BigInteger subscriptionId, long cb, RuntimeCallbackInterface cb_) {
    beginSubscriptionRuntimes(subscriptionId, cb, cb_, true);
  }

  /** Removes a device from the subscription: administrators only, never this device. */
  @Implementation
  public static long deleteRuntime(BigInteger id) {
    return Account.inSession(RUNTIME, a -> {
      if (!Account.isAdmin(a.current)) {
        return fail(ResultCode.LackOfPrivilege, "only administrators remove devices");
      }
      for (Entity r : a.runtimes) {
        if (r.big("id").equals(id)) {
          if (r == thisRuntime(a)) {
            return fail(ResultCode.DeviceLimitationInvalidRuntime, "this device can't remove itself");
          }
          a.runtimes.remove(r);
          return Results.ok();
        }
      }
      return fail(ResultCode.DeviceLimitationInvalidRuntime, "no device " + id);
    });
  }

  @Implementation
  public static void beginDeleteRuntime(BigInteger id, long cb, final RuntimeCallbackInterface cb_) {
    final long result = deleteRuntime(id);
    if (Results.succeeded(result)) {
      Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onDeleteRuntimeSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onDeleteRuntimeFailed(cb_, result));
    }
  }

  /** Renames a device (1 to 64 characters). */
  @Implementation
  public static void beginUpdateDisplayName(BigInteger id, String name, long cb, final RuntimeCallbackInterface cb_) {
    Account a = Service.account();
    ResultCode problem;
    synchronized (a) {
      problem = a.sessionProblem();
      Entity found = null;
      for (Entity r : a.runtimes) {
        if (r.big("id").equals(id)) {
          found = r;
        }
      }
      if (problem == null && found == null) {
        problem = ResultCode.DeviceLimitationInvalidRuntime;
      }
      if (problem == null && (name == null || name.trim().isEmpty() || name.length() > 64)) {
        problem = ResultCode.Http400;
      }
      if (problem == null) {
        found.with("displayName", name.trim());
      }
    }
    if (problem == null) {
      Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onUpdateDisplayNameSucceeded(cb_));
    } else {
      final long result = fail(problem, "rename device " + id);
      Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onUpdateDisplayNameFailed(cb_, result));
    }
  }

  /** Sets attributes of this device. */
  @Implementation
  public static void beginUpdateRuntimeAttributes(long cb, final RuntimeCallbackInterface cb_, long attributes, ScopedAttributeVector attributes_) {
    Account a = Service.account();
    ResultCode problem;
    synchronized (a) {
      problem = a.sessionProblem();
      Entity r = thisRuntime(a);
      if (problem == null && r == null) {
        problem = ResultCode.DeviceLimitationInvalidRuntime;
      }
      if (problem == null) {
        for (Object o : Values.vec(attributes)) {
          Entity s = (Entity) o;
          r.dict("attributes").put(s.str("name"), s.str("value"));
        }
      }
    }
    if (problem == null) {
      Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onUpdateRuntimeAttributesSucceeded(cb_));
    } else {
      final long result = fail(problem, "device attributes");
      Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onUpdateRuntimeAttributesFailed(cb_, result));
    }
  }

  /** No device operation waits for a step action here. */
  @Implementation
  public static void beginSubmitStepAction(long action, StepAction action_, long cb, final RuntimeCallbackInterface cb_) {
    final long result = fail(ResultCode.StepActionTargetNotFound, Entity.of(action).str("processId"));
    Callbacks.post(() -> MintRuntimeJNI.SwigDirector_RuntimeCallbackInterface_onSubmitStepActionFailed(cb_, result));
  }
}
