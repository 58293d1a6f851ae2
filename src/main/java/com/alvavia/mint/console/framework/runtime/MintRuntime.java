/*
 * Static entry points for runtime operations, each handing its Java arguments to MintRuntimeJNI as
 * a native pointer plus the wrapper object. The begin methods return nothing, so their outcome
 * reaches the caller only through the given RuntimeCallbackInterface, whose on-methods the
 * up-calls in MintRuntimeJNI invoke. The other methods return at once: they wrap the native status
 * in a Result with true as the flag, and fill a caller-supplied Runtime or RuntimeVector through
 * its pointer.
 */
package com.alvavia.mint.console.framework.runtime;

import com.alvavia.mint.console.framework.core.ScopedAttributeVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

public class MintRuntime {
  /**
   * Passes the callback both as a pointer and as the object itself, which keeps the Java callback
   * reachable while the native call runs.
   */
  public static void beginDeleteRuntime(BigInteger id, RuntimeCallbackInterface cif) {
    MintRuntimeJNI.beginDeleteRuntime(id, RuntimeCallbackInterface.getCPtr(cif), cif);
  }

  public static void beginGetRuntime(RuntimeCallbackInterface cif) {
    MintRuntimeJNI.beginGetRuntime(RuntimeCallbackInterface.getCPtr(cif), cif);
  }

  public static void beginGetSubscriptionRuntimes(BigInteger subscriptionID, RuntimeCallbackInterface cif) {
    MintRuntimeJNI.beginGetSubscriptionRuntimes__SWIG_1(subscriptionID, RuntimeCallbackInterface.getCPtr(cif), cif);
  }

  /**
   * Reaches a separate native entry point that receives includeRemoved. The two-argument overload
   * above passes no flag, so its behaviour for removed runtimes is decided natively.
   */
  public static void beginGetSubscriptionRuntimes(BigInteger subscriptionID, RuntimeCallbackInterface cif, boolean includeRemoved) {
    MintRuntimeJNI.beginGetSubscriptionRuntimes__SWIG_0(subscriptionID, RuntimeCallbackInterface.getCPtr(cif), cif, includeRemoved);
  }

  public static void beginSubmitStepAction(StepAction stepAction, RuntimeCallbackInterface cif) {
    MintRuntimeJNI.beginSubmitStepAction(StepAction.getCPtr(stepAction), stepAction, RuntimeCallbackInterface.getCPtr(cif), cif);
  }

  public static void beginUpdateDisplayName(BigInteger id, String displayName, RuntimeCallbackInterface cif) {
    MintRuntimeJNI.beginUpdateDisplayName(id, displayName, RuntimeCallbackInterface.getCPtr(cif), cif);
  }

  /**
   * Unlike the other begin methods, the callback comes first and the data second, so callers
   * adding arguments must keep this order.
   */
  public static void beginUpdateRuntimeAttributes(RuntimeCallbackInterface cif, ScopedAttributeVector attrs) {
    MintRuntimeJNI.beginUpdateRuntimeAttributes(RuntimeCallbackInterface.getCPtr(cif), cif, ScopedAttributeVector.getCPtr(attrs), attrs);
  }

  public static Result deleteRuntime(BigInteger id) {
	// The true flag is the same value that Runtime's matching constructor treats as owning the
	// native object. The synchronous results here differ from the up-call results in
	// MintRuntimeJNI, which pass false.
	return new Result(MintRuntimeJNI.deleteRuntime(id), true);
  }

  /**
   * No id is passed; the Runtime argument is only the native target that the call writes into, and
   * the outcome comes back as the Result.
   */
  public static Result getRuntime(Runtime runtime) {
    return new Result(MintRuntimeJNI.getRuntime(Runtime.getCPtr(runtime), runtime), true);
  }

  public static Result getSubscriptionRuntimes(BigInteger subscriptionID, RuntimeVector vec) {
    return new Result(MintRuntimeJNI.getSubscriptionRuntimes__SWIG_1(subscriptionID, RuntimeVector.getCPtr(vec), vec), true);
  }

  public static Result getSubscriptionRuntimes(BigInteger subscriptionID, RuntimeVector vec, boolean includeRemoved) {
    // Like the begin variant, this overload reaches its own native entry point with includeRemoved
    // passed through, and vec receives the runtimes through its pointer.
    return new Result(MintRuntimeJNI.getSubscriptionRuntimes__SWIG_0(subscriptionID, RuntimeVector.getCPtr(vec), vec, includeRemoved), true);
  }
}
