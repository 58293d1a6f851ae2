/*
 * Binds the remote-device operations to native code through static JNI entry points, and carries
 * native callback events back into Java. The members form three groups: functions that create,
 * query and delete native RemoteCallbackInterface, RemoteDeviceVector and RemoteDevice objects;
 * request functions that mostly come in pairs, a begin form that reports later through a callback
 * object and a direct form that returns a native address; and static SwigDirector_ methods that
 * native code calls to deliver each callback event. Native objects travel as a raw long address,
 * in most calls paired with the Java proxy that wraps it, which also keeps that proxy reachable
 * while the native call runs. The static initializer runs swig_module_init once, when the JVM
 * initializes the class, so it always runs before the first use of any other static member.
 */
package com.alvavia.mint.console.framework.remotecontrol;

import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

import java.math.BigInteger;

public class MintRemoteJNI {
  /**
   * Returns the address of a new native callback object as a raw long, the form in which every
   * later RemoteCallbackInterface_ call refers to it.
   */
  public final static native long new_RemoteCallbackInterface();
  /**
   * Under the SWIG director scheme, take_or_release switches the native callback object's
   * ownership between the Java side and the native side.
   */
  public final static native void RemoteCallbackInterface_change_ownership(RemoteCallbackInterface obj, long cptr, boolean take_or_release);
  /**
   * Links the native director at cptr to the Java object obj so native events can reach the
   * SwigDirector_ methods below. mem_own says whether Java owns the native object, and weak_ref
   * whether native code holds obj only weakly. A weakly held obj must stay reachable from Java, or
   * callbacks can no longer reach it.
   */
  public final static native void RemoteCallbackInterface_director_connect(RemoteCallbackInterface obj, long cptr, boolean mem_own, boolean weak_ref);
  /**
   * Each event has two entry points. The plain one dispatches through the native object, so it can
   * land in a Java override. The SwigExplicit one calls the interface's own native implementation
   * directly, which is what an override must use when it delegates to the base behaviour, so that
   * it does not dispatch back into itself.
   */
  public final static native void RemoteCallbackInterface_onGetRemoteDeviceStateSucceeded(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_, long jarg3, EntityIdentifier jarg3_);
  public final static native void RemoteCallbackInterface_onGetRemoteDeviceStateSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_, long jarg3, EntityIdentifier jarg3_);
  public final static native void RemoteCallbackInterface_onGetRemoteDeviceStateFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onGetRemoteDeviceStateFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onGetRemoteDevicesSucceeded(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, RemoteDeviceVector jarg2_);
  public final static native void RemoteCallbackInterface_onGetRemoteDevicesSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, RemoteDeviceVector jarg2_);
  public final static native void RemoteCallbackInterface_onGetRemoteDevicesFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onGetRemoteDevicesFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onPressKeyOnRemoteSucceeded(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onPressKeyOnRemoteSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onPressKeyOnRemoteFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onPressKeyOnRemoteFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteAssetPlaybackSucceeded(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteAssetPlaybackSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteAssetPlaybackFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteAssetPlaybackFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteChannelPlaybackSucceeded(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteChannelPlaybackSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteChannelPlaybackFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteChannelPlaybackFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteRecordingPlaybackSucceeded(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteRecordingPlaybackSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteRecordingPlaybackFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteRecordingPlaybackFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteSchedulePlaybackSucceeded(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteSchedulePlaybackSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStartRemoteSchedulePlaybackFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStartRemoteSchedulePlaybackFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStopRemotePlaybackSucceeded(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStopRemotePlaybackSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native void RemoteCallbackInterface_onStopRemotePlaybackFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onStopRemotePlaybackFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceSucceeded(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, EntityIdentifier jarg2_);
  public final static native void RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceSucceededSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, EntityIdentifier jarg2_);
  public final static native void RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceFailed(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceFailedSwigExplicitRemoteCallbackInterface(long jarg1, RemoteCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Frees the native callback object at jarg1, after which that address must not be passed to any
   * call again.
   */
  public final static native void delete_RemoteCallbackInterface(long jarg1);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes give each overload its own native symbol. The second
   * constructor takes one long argument.
   */
  public final static native long new_RemoteDeviceVector__SWIG_0();
  public final static native long new_RemoteDeviceVector__SWIG_1(long jarg1);
  /**
   * Size and capacity come back as long, but get and set take an int index, so Java can address
   * only indices 0 through 2147483647 however large the vector grows.
   */
  public final static native long RemoteDeviceVector_size(long jarg1, RemoteDeviceVector jarg1_);
  public final static native long RemoteDeviceVector_capacity(long jarg1, RemoteDeviceVector jarg1_);
  public final static native void RemoteDeviceVector_reserve(long jarg1, RemoteDeviceVector jarg1_, long jarg2);
  public final static native boolean RemoteDeviceVector_isEmpty(long jarg1, RemoteDeviceVector jarg1_);
  public final static native void RemoteDeviceVector_clear(long jarg1, RemoteDeviceVector jarg1_);
  public final static native void RemoteDeviceVector_add(long jarg1, RemoteDeviceVector jarg1_, long jarg2, RemoteDevice jarg2_);
  /**
   * Returns the element's native address, not a Java object, so it must be wrapped in a
   * RemoteDevice proxy before it can be used from Java.
   */
  public final static native long RemoteDeviceVector_get(long jarg1, RemoteDeviceVector jarg1_, int jarg2);
  public final static native void RemoteDeviceVector_set(long jarg1, RemoteDeviceVector jarg1_, int jarg2, long jarg3, RemoteDevice jarg3_);
  public final static native void delete_RemoteDeviceVector(long jarg1);
  public final static native long new_RemoteDevice__SWIG_0();
  /**
   * Identifiers are carried as BigInteger, which holds the full unsigned 64-bit range that a Java
   * long cannot. 18446744073709551615 fits in a BigInteger, but stored in a long the same bits
   * would read back as -1.
   */
  public final static native long new_RemoteDevice__SWIG_1(BigInteger jarg1, BigInteger jarg2);
  public final static native BigInteger RemoteDevice_getUserId(long jarg1, RemoteDevice jarg1_);
  public final static native BigInteger RemoteDevice_getRuntimeId(long jarg1, RemoteDevice jarg1_);
  public final static native long RemoteDevice_getUser(long jarg1, RemoteDevice jarg1_, long jarg2, User jarg2_);
  /**
   * The fully qualified name matters because java.lang is imported implicitly, and a bare Runtime
   * could name java.lang.Runtime instead of the framework's runtime type.
   */
  public final static native long RemoteDevice_getRuntime(long jarg1, RemoteDevice jarg1_, long jarg2, com.alvavia.mint.console.framework.runtime.Runtime jarg2_);
  public final static native void delete_RemoteDevice(long jarg1);
  /**
   * The begin form hands over a callback object, and its outcome arrives later through the
   * matching SwigDirector_ method. The direct form returns a native address at once and also
   * passes an EntityIdentifier proxy, the same type the state success callback delivers.
   */
  public final static native void beginGetRemoteDeviceState(BigInteger jarg1, long jarg2, RemoteCallbackInterface jarg2_);
  public final static native long getRemoteDeviceState(BigInteger jarg1, long jarg2, EntityIdentifier jarg2_);
  /**
   * __SWIG_0 passes an extra boolean and __SWIG_1 omits it. The direct forms fill a
   * RemoteDeviceVector, the same type onGetRemoteDevicesSucceeded delivers.
   */
  public final static native void beginGetRemoteDevices__SWIG_0(long jarg1, RemoteCallbackInterface jarg1_, boolean jarg2);
  public final static native long getRemoteDevices__SWIG_0(long jarg1, RemoteDeviceVector jarg1_, boolean jarg2);
  public final static native void beginGetRemoteDevices__SWIG_1(long jarg1, RemoteCallbackInterface jarg1_);
  public final static native long getRemoteDevices__SWIG_1(long jarg1, RemoteDeviceVector jarg1_);
  /**
   * The key travels as a Java int beside the BigInteger identifier. Its success callback carries
   * no data, so on success the caller learns only that the press went through.
   */
  public final static native void beginPressKeyOnRemote(BigInteger jarg1, int jarg2, long jarg3, RemoteCallbackInterface jarg3_);
  public final static native long pressKeyOnRemote(BigInteger jarg1, int jarg2);
  /**
   * Asset, channel, recording and schedule playback share one shape, two BigInteger arguments
   * each, with a callback pair per kind, so a caller must pick the function that matches the
   * content type.
   */
  public final static native void beginStartRemoteAssetPlayback(BigInteger jarg1, BigInteger jarg2, long jarg3, RemoteCallbackInterface jarg3_);
  public final static native long startRemoteAssetPlayback(BigInteger jarg1, BigInteger jarg2);
  public final static native void beginStartRemoteChannelPlayback(BigInteger jarg1, BigInteger jarg2, long jarg3, RemoteCallbackInterface jarg3_);
  public final static native long startRemoteChannelPlayback(BigInteger jarg1, BigInteger jarg2);
  public final static native void beginStartRemoteRecordingPlayback(BigInteger jarg1, BigInteger jarg2, long jarg3, RemoteCallbackInterface jarg3_);
  public final static native long startRemoteRecordingPlayback(BigInteger jarg1, BigInteger jarg2);
  public final static native void beginStartRemoteSchedulePlayback(BigInteger jarg1, BigInteger jarg2, long jarg3, RemoteCallbackInterface jarg3_);
  public final static native long startRemoteSchedulePlayback(BigInteger jarg1, BigInteger jarg2);
  /**
   * Stopping needs only the single BigInteger identifier, and its success callback, like the other
   * playback ones, carries no data.
   */
  public final static native void beginStopRemotePlayback(BigInteger jarg1, long jarg2, RemoteCallbackInterface jarg2_);
  public final static native long stopRemotePlayback(BigInteger jarg1);
  public final static native void beginTransferPlaybackFromRemoteDevice(BigInteger jarg1, long jarg2, RemoteCallbackInterface jarg2_);
  /**
   * The direct form passes an EntityIdentifier proxy, the same type
   * onTransferPlaybackFromRemoteDeviceSucceeded delivers on the callback path.
   */
  public final static native long transferPlaybackFromRemoteDevice(BigInteger jarg1, long jarg2, EntityIdentifier jarg2_);

  /**
   * Native code calls these static methods to deliver an event. Each wraps the raw addresses it
   * receives in proxies and invokes the instance method on jself, so an overriding subclass of
   * RemoteCallbackInterface receives it. Every proxy is built with false in the position where
   * SWIG proxies take their ownership flag, marking it as a non-owning view of an object the
   * native side passed in.
   */
  public static void SwigDirector_RemoteCallbackInterface_onGetRemoteDeviceStateSucceeded(RemoteCallbackInterface jself, long jresult, long identifier) {
    // The state success event is the only one here that delivers two objects, a Result and an
    // EntityIdentifier, each wrapped from its own address.
    jself.onGetRemoteDeviceStateSucceeded(new Result(jresult, false), new EntityIdentifier(identifier, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onGetRemoteDeviceStateFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onGetRemoteDeviceStateFailed(new Result(jresult, false));
  }

  /**
   * The whole device list arrives as one native vector address, wrapped in a single
   * RemoteDeviceVector proxy without copying its elements on the Java side.
   */
  public static void SwigDirector_RemoteCallbackInterface_onGetRemoteDevicesSucceeded(RemoteCallbackInterface jself, long devices) {
    jself.onGetRemoteDevicesSucceeded(new RemoteDeviceVector(devices, false));
  }

  /**
   * Failure events deliver only a Result, wrapped from the address the native side passes in
   * jresult.
   */
  public static void SwigDirector_RemoteCallbackInterface_onGetRemoteDevicesFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onGetRemoteDevicesFailed(new Result(jresult, false));
  }

  /**
   * Success events for key presses and playback carry no data, so only jself is needed to dispatch
   * them.
   */
  public static void SwigDirector_RemoteCallbackInterface_onPressKeyOnRemoteSucceeded(RemoteCallbackInterface jself) {
    jself.onPressKeyOnRemoteSucceeded();
  }

  public static void SwigDirector_RemoteCallbackInterface_onPressKeyOnRemoteFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onPressKeyOnRemoteFailed(new Result(jresult, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteAssetPlaybackSucceeded(RemoteCallbackInterface jself) {
    jself.onStartRemoteAssetPlaybackSucceeded();
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteAssetPlaybackFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onStartRemoteAssetPlaybackFailed(new Result(jresult, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteChannelPlaybackSucceeded(RemoteCallbackInterface jself) {
    jself.onStartRemoteChannelPlaybackSucceeded();
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteChannelPlaybackFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onStartRemoteChannelPlaybackFailed(new Result(jresult, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteRecordingPlaybackSucceeded(RemoteCallbackInterface jself) {
    jself.onStartRemoteRecordingPlaybackSucceeded();
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteRecordingPlaybackFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onStartRemoteRecordingPlaybackFailed(new Result(jresult, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteSchedulePlaybackSucceeded(RemoteCallbackInterface jself) {
    jself.onStartRemoteSchedulePlaybackSucceeded();
  }

  public static void SwigDirector_RemoteCallbackInterface_onStartRemoteSchedulePlaybackFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onStartRemoteSchedulePlaybackFailed(new Result(jresult, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onStopRemotePlaybackSucceeded(RemoteCallbackInterface jself) {
    jself.onStopRemotePlaybackSucceeded();
  }

  public static void SwigDirector_RemoteCallbackInterface_onStopRemotePlaybackFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onStopRemotePlaybackFailed(new Result(jresult, false));
  }

  /**
   * Despite the parameter name jresult, this address is wrapped as an EntityIdentifier, and no
   * Result reaches the transfer success callback.
   */
  public static void SwigDirector_RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceSucceeded(RemoteCallbackInterface jself, long jresult) {
    jself.onTransferPlaybackFromRemoteDeviceSucceeded(new EntityIdentifier(jresult, false));
  }

  public static void SwigDirector_RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceFailed(RemoteCallbackInterface jself, long jresult) {
    jself.onTransferPlaybackFromRemoteDeviceFailed(new Result(jresult, false));
  }

  /**
   * Private, so only the static initializer below can call it.
   */
  private final static native void swig_module_init();
  static {
    // Running inside the static block ties this call to class initialization, which the JVM
    // performs once, before the first static method of this class is used.
    swig_module_init();
  }
}
