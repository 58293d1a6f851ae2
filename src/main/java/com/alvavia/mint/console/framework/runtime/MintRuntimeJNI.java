/*
 * JNI boundary for the runtime package: native declarations for Runtime fields, RuntimeVector
 * operations, RuntimeCallbackInterface methods and fields, and the module's begin and synchronous
 * calls, plus static up-calls that native code uses to reach Java callback objects. Almost every
 * instance-style native takes a raw pointer followed by the Java wrapper it came from.
 * Constructors return new pointers as longs, and the delete_ natives free them. A static
 * initializer runs swig_module_init once, before any member of the class can be used.
 */
package com.alvavia.mint.console.framework.runtime;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ScopedAttributeVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

public class MintRuntimeJNI {
  /**
   * The boolean take_or_release selects between taking and releasing ownership of the native
   * callback; the wrapper passes its own pointer alongside itself.
   */
  public final static native void RuntimeCallbackInterface_change_ownership(RuntimeCallbackInterface obj, long cPtr, boolean take_or_release);
  /**
   * Binds a Java callback object to its native counterpart; mem_own and weak_global are passed
   * through unchanged from the caller.
   */
  public final static native void RuntimeCallbackInterface_director_connect(RuntimeCallbackInterface obj, long cPtr, boolean mem_own, boolean weak_global);
  /**
   * Failure natives take two pointer-and-wrapper pairs, one for the callback and one for the
   * Result describing the failure.
   */
  public final static native void RuntimeCallbackInterface_onDeleteRuntimeFailed(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Shares its exact parameter list with the plain variant above; a signature change to one of
   * these pairs must be mirrored in the other.
   */
  public final static native void RuntimeCallbackInterface_onDeleteRuntimeFailedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Success natives carry only the callback pair, so any data produced must be read from the
   * callback's fields through the _get natives below.
   */
  public final static native void RuntimeCallbackInterface_onDeleteRuntimeSucceeded(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onDeleteRuntimeSucceededSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onGetRuntimeFailed(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onGetRuntimeFailedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onGetRuntimeSucceeded(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onGetRuntimeSucceededSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onGetSubscriptionRuntimesFailed(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onGetSubscriptionRuntimesFailedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onGetSubscriptionRuntimesSucceeded(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onGetSubscriptionRuntimesSucceededSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onSubmitStepActionFailed(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onSubmitStepActionFailedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Challenged natives, like success ones, receive no Result.
   */
  public final static native void RuntimeCallbackInterface_onUpdateDisplayNameChallenged(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateDisplayNameChallengedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateDisplayNameFailed(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onUpdateDisplayNameFailedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onUpdateDisplayNameSucceeded(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateDisplayNameSucceededSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateRuntimeAttributesChallenged(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateRuntimeAttributesChallengedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateRuntimeAttributesFailed(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onUpdateRuntimeAttributesFailedSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RuntimeCallbackInterface_onUpdateRuntimeAttributesSucceeded(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_onUpdateRuntimeAttributesSucceededSwigExplicitRuntimeCallbackInterface(long jarg1, RuntimeCallbackInterface jarg1_);
  /**
   * Returns a raw pointer to the callback's runtime field; the Java side must wrap it before use.
   */
  public final static native long RuntimeCallbackInterface_runtime_get(long jarg1, RuntimeCallbackInterface jarg1_);
  /**
   * Stores the given Runtime into the callback natively, taking it as pointer plus wrapper.
   */
  public final static native void RuntimeCallbackInterface_runtime_set(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, Runtime jarg2_);
  public final static native long RuntimeCallbackInterface_stepAction_get(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_stepAction_set(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, StepAction jarg2_);
  /**
   * The field that holds the RuntimeVector filled by the subscription query.
   */
  public final static native long RuntimeCallbackInterface_subscriptionRuntimes_get(long jarg1, RuntimeCallbackInterface jarg1_);
  public final static native void RuntimeCallbackInterface_subscriptionRuntimes_set(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, RuntimeVector jarg2_);
  public final static native void RuntimeVector_add(long jarg1, RuntimeVector jarg1_, long jarg2, Runtime jarg2_);
  public final static native long RuntimeVector_capacity(long jarg1, RuntimeVector jarg1_);
  public final static native void RuntimeVector_clear(long jarg1, RuntimeVector jarg1_);
  /**
   * Indexes take an int, while size and capacity come back as long, so a Java caller narrows the
   * size before looping.
   */
  public final static native long RuntimeVector_get(long jarg1, RuntimeVector jarg1_, int jarg2);
  public final static native boolean RuntimeVector_isEmpty(long jarg1, RuntimeVector jarg1_);
  /**
   * Takes the requested capacity as a long.
   */
  public final static native void RuntimeVector_reserve(long jarg1, RuntimeVector jarg1_, long jarg2);
  public final static native void RuntimeVector_set(long jarg1, RuntimeVector jarg1_, int jarg2, long jarg3, Runtime jarg3_);
  public final static native long RuntimeVector_size(long jarg1, RuntimeVector jarg1_);
  /**
   * Returns a Result pointer rather than the value; the String[] lets native code write into an
   * element.
   */
  public final static native long Runtime_getAttribute(long jarg1, Runtime jarg1_, String jarg2, String[] jarg3);
  public final static native long Runtime_getAttributes(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getCustomer(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getDeviceType(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getDisplayName(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getGuid(long jarg1, Runtime jarg1_);
  /**
   * The id is a BigInteger here as in every id parameter of this package, so no narrowing happens
   * on the Java side.
   */
  public final static native BigInteger Runtime_getId(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getPlatformType(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getStatus(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getType(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getUserAgent(long jarg1, Runtime jarg1_);
  public final static native String Runtime_getVersion(long jarg1, Runtime jarg1_);

  // Director up-calls invoked from native code; each forwards to the Java callback object.
  public static void SwigDirector_RuntimeCallbackInterface_onDeleteRuntimeFailed(RuntimeCallbackInterface jself, long jresult) {
    jself.onDeleteRuntimeFailed(new Result(jresult, false));
  }
  /**
   * Success and challenged up-calls pass no data; the callback must read its own fields for any
   * outcome.
   */
  public static void SwigDirector_RuntimeCallbackInterface_onDeleteRuntimeSucceeded(RuntimeCallbackInterface jself) {
    jself.onDeleteRuntimeSucceeded();
  }
  public static void SwigDirector_RuntimeCallbackInterface_onGetRuntimeFailed(RuntimeCallbackInterface jself, long jresult) {
    jself.onGetRuntimeFailed(new Result(jresult, false));
  }
  public static void SwigDirector_RuntimeCallbackInterface_onGetRuntimeSucceeded(RuntimeCallbackInterface jself) {
    jself.onGetRuntimeSucceeded();
  }
  public static void SwigDirector_RuntimeCallbackInterface_onGetSubscriptionRuntimesFailed(RuntimeCallbackInterface jself, long jresult) {
    jself.onGetSubscriptionRuntimesFailed(new Result(jresult, false));
  }
  public static void SwigDirector_RuntimeCallbackInterface_onGetSubscriptionRuntimesSucceeded(RuntimeCallbackInterface jself) {
    jself.onGetSubscriptionRuntimesSucceeded();
  }
  /**
   * Same shape as the other failure up-calls, with the native result pointer wrapped before
   * forwarding.
   */
  public static void SwigDirector_RuntimeCallbackInterface_onSubmitStepActionFailed(RuntimeCallbackInterface jself, long jresult) {
    jself.onSubmitStepActionFailed(new Result(jresult, false));
  }
  /**
   * Forwards without a Result; the challenge carries no status to the callback.
   */
  public static void SwigDirector_RuntimeCallbackInterface_onUpdateDisplayNameChallenged(RuntimeCallbackInterface jself) {
    jself.onUpdateDisplayNameChallenged();
  }
  public static void SwigDirector_RuntimeCallbackInterface_onUpdateDisplayNameFailed(RuntimeCallbackInterface jself, long jresult) {
    jself.onUpdateDisplayNameFailed(new Result(jresult, false));
  }
  public static void SwigDirector_RuntimeCallbackInterface_onUpdateDisplayNameSucceeded(RuntimeCallbackInterface jself) {
    jself.onUpdateDisplayNameSucceeded();
  }
  public static void SwigDirector_RuntimeCallbackInterface_onUpdateRuntimeAttributesChallenged(RuntimeCallbackInterface jself) {
    jself.onUpdateRuntimeAttributesChallenged();
  }
  public static void SwigDirector_RuntimeCallbackInterface_onUpdateRuntimeAttributesFailed(RuntimeCallbackInterface jself, long jresult) {
    jself.onUpdateRuntimeAttributesFailed(new Result(jresult, false));
  }
  public static void SwigDirector_RuntimeCallbackInterface_onUpdateRuntimeAttributesSucceeded(RuntimeCallbackInterface jself) {
    jself.onUpdateRuntimeAttributesSucceeded();
  }

  /**
   * Every begin native returns void, so any outcome reaches Java only through the callback passed
   * as jarg2 and jarg2_.
   */
  public final static native void beginDeleteRuntime(BigInteger jarg1, long jarg2, RuntimeCallbackInterface jarg2_);
  public final static native void beginGetRuntime(long jarg1, RuntimeCallbackInterface jarg1_);
  /**
   * Suffix _0 is the overload that takes includeRemoved as jarg3; _1 omits it.
   */
  public final static native void beginGetSubscriptionRuntimes__SWIG_0(BigInteger jarg1, long jarg2, RuntimeCallbackInterface jarg2_, boolean jarg3);
  public final static native void beginGetSubscriptionRuntimes__SWIG_1(BigInteger jarg1, long jarg2, RuntimeCallbackInterface jarg2_);
  public final static native void beginSubmitStepAction(long jarg1, StepAction jarg1_, long jarg2, RuntimeCallbackInterface jarg2_);
  public final static native void beginUpdateDisplayName(BigInteger jarg1, String jarg2, long jarg3, RuntimeCallbackInterface jarg3_);
  public final static native void beginUpdateRuntimeAttributes(long jarg1, RuntimeCallbackInterface jarg1_, long jarg2, ScopedAttributeVector jarg2_);
  /**
   * Synchronous natives return the raw pointer of a Result, which MintRuntime wraps with the
   * ownership flag set.
   */
  public final static native long deleteRuntime(BigInteger jarg1);
  /**
   * Frees the native object at the given pointer; Runtime.delete calls it at most once per owned
   * pointer, because it clears its ownership flag first.
   */
  public final static native void delete_Runtime(long jarg1);
  public final static native void delete_RuntimeCallbackInterface(long jarg1);
  public final static native void delete_RuntimeVector(long jarg1);
  public final static native long getRuntime(long jarg1, Runtime jarg1_);
  public final static native long getSubscriptionRuntimes__SWIG_0(BigInteger jarg1, long jarg2, RuntimeVector jarg2_, boolean jarg3);
  public final static native long getSubscriptionRuntimes__SWIG_1(BigInteger jarg1, long jarg2, RuntimeVector jarg2_);
  /**
   * Constructors return new native pointers as longs, which the Java classes wrap with ownership
   * set to true.
   */
  public final static native long new_RuntimeCallbackInterface();
  public final static native long new_RuntimeVector__SWIG_0();
  public final static native long new_RuntimeVector__SWIG_1(long jarg1);
  public final static native long new_Runtime__SWIG_0();
  /**
   * Argument order is id, customer, deviceType, displayName, guid, platformType, status, type,
   * userAgent, version, then the attribute map pointer and wrapper. Nine consecutive Strings mean
   * a swapped pair still compiles, so this order must match Runtime's constructor exactly.
   */
  public final static native long new_Runtime__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, String jarg10, long jarg11, AttributeMap jarg11_);

  static {
    // Runs once, when the class is initialized, before any native here is called; the call throws
    // UnsatisfiedLinkError unless the library defining it is already loaded, since nothing in this
    // class loads one.
    swig_module_init();
  }
  /**
   * Private, so only the static initializer above can trigger module setup.
   */
  private final static native void swig_module_init();
}
