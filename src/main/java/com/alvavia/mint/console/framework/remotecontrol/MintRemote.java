/*
 * Exposes remote-device control as static calls into MintRemoteJNI: listing devices, pressing
 * keys, starting or stopping playback, querying device state and transferring playback. Each
 * operation has two forms. The blocking form wraps what MintRemoteJNI returns in a Result. The
 * begin form returns nothing and hands over a RemoteCallbackInterface, so its outcome can reach
 * the caller only through that callback.
 */
package com.alvavia.mint.console.framework.remotecontrol;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

import java.math.BigInteger;

public class MintRemote {
  /**
   * The caller supplies the vector for the devices; this overload leaves validateDevices to the
   * __SWIG_1 entry point instead of choosing a value here.
   */
  public static Result getRemoteDevices(RemoteDeviceVector result) {
    return new Result(MintRemoteJNI.getRemoteDevices__SWIG_1(RemoteDeviceVector.getCPtr(result), result), true);
  }

  public static Result getRemoteDevices(RemoteDeviceVector result, boolean validateDevices) {
    return new Result(MintRemoteJNI.getRemoteDevices__SWIG_0(RemoteDeviceVector.getCPtr(result), result, validateDevices), true);
  }

  public static Result pressKeyOnRemote(BigInteger deviceId, KeyCode keyCode) {
    // The key is sent as its int code from swigValue, so KeyOk goes out as 30; a null keyCode
    // throws NullPointerException here before any call is made.
    return new Result(MintRemoteJNI.pressKeyOnRemote(deviceId, keyCode.swigValue()), true);
  }

  public static Result stopRemotePlayback(BigInteger deviceId) {
    // Device and entity ids are BigInteger values, passed to MintRemoteJNI unchanged with no range
    // check on this side.
    return new Result(MintRemoteJNI.stopRemotePlayback(deviceId), true);
  }

  public static Result startRemoteChannelPlayback(BigInteger deviceId, BigInteger channelId) {
    return new Result(MintRemoteJNI.startRemoteChannelPlayback(deviceId, channelId), true);
  }

  public static Result startRemoteAssetPlayback(BigInteger deviceId, BigInteger assetId) {
    return new Result(MintRemoteJNI.startRemoteAssetPlayback(deviceId, assetId), true);
  }

  public static Result startRemoteRecordingPlayback(BigInteger deviceId, BigInteger recordId) {
    return new Result(MintRemoteJNI.startRemoteRecordingPlayback(deviceId, recordId), true);
  }

  public static Result startRemoteSchedulePlayback(BigInteger deviceId, BigInteger scheduleId) {
    return new Result(MintRemoteJNI.startRemoteSchedulePlayback(deviceId, scheduleId), true);
  }

  public static void beginGetRemoteDevices(RemoteCallbackInterface callback) {
    // Unlike the blocking form, no vector is supplied here, so callback is the only path back to
    // the caller.
    MintRemoteJNI.beginGetRemoteDevices__SWIG_1(RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetRemoteDevices(RemoteCallbackInterface callback, boolean validateDevices) {
    MintRemoteJNI.beginGetRemoteDevices__SWIG_0(RemoteCallbackInterface.getCPtr(callback), callback, validateDevices);
  }

  public static void beginPressKeyOnRemote(BigInteger deviceId, KeyCode keyCode, RemoteCallbackInterface callback) {
    // keyCode is converted through swigValue before the callback is handed over, so a null keyCode
    // fails here and not inside the asynchronous call.
    MintRemoteJNI.beginPressKeyOnRemote(deviceId, keyCode.swigValue(), RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginStopRemotePlayback(BigInteger deviceId, RemoteCallbackInterface callback) {
    MintRemoteJNI.beginStopRemotePlayback(deviceId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginStartRemoteChannelPlayback(BigInteger deviceId, BigInteger channelId, RemoteCallbackInterface callback) {
    MintRemoteJNI.beginStartRemoteChannelPlayback(deviceId, channelId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginStartRemoteAssetPlayback(BigInteger deviceId, BigInteger assetId, RemoteCallbackInterface callback) {
    MintRemoteJNI.beginStartRemoteAssetPlayback(deviceId, assetId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginStartRemoteRecordingPlayback(BigInteger deviceId, BigInteger recordId, RemoteCallbackInterface callback) {
    MintRemoteJNI.beginStartRemoteRecordingPlayback(deviceId, recordId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginStartRemoteSchedulePlayback(BigInteger deviceId, BigInteger scheduleId, RemoteCallbackInterface callback) {
    MintRemoteJNI.beginStartRemoteSchedulePlayback(deviceId, scheduleId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getRemoteDeviceState(BigInteger deviceId, EntityIdentifier identifier) {
    // Unlike the asynchronous form, this one takes an EntityIdentifier from the caller next to the
    // device id.
    return new Result(MintRemoteJNI.getRemoteDeviceState(deviceId, EntityIdentifier.getCPtr(identifier), identifier), true);
  }

  public static void beginGetRemoteDeviceState(BigInteger deviceId, RemoteCallbackInterface callback) {
    // No EntityIdentifier is taken here, so whatever state is found can come back only through
    // callback.
    MintRemoteJNI.beginGetRemoteDeviceState(deviceId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

  public static Result transferPlaybackFromRemoteDevice(BigInteger deviceId, EntityIdentifier averId) {
    return new Result(MintRemoteJNI.transferPlaybackFromRemoteDevice(deviceId, EntityIdentifier.getCPtr(averId), averId), true);
  }

  public static void beginTransferPlaybackFromRemoteDevice(BigInteger deviceId, RemoteCallbackInterface callback) {
    MintRemoteJNI.beginTransferPlaybackFromRemoteDevice(deviceId, RemoteCallbackInterface.getCPtr(callback), callback);
  }

}
