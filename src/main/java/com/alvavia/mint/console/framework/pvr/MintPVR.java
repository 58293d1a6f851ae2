/*
 * Static entry points for PVR operations, each passing its arguments unchanged to a matching
 * MintPVRJNI method. Methods named begin… return void and take a PVRCallbackInterface, while the
 * others return a Result built from the long that MintPVRJNI returns. Object arguments are passed
 * as a pair: the long from that type's getCPtr, then the Java reference itself. Overloads differ
 * only by an optional trailing argument, and each overload reaches its own MintPVRJNI method. The
 * class holds no state, so its methods can be called in any order.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintPVR {
  /**
   * The four-argument form reaches beginCreateRecording__SWIG_1 and the five-argument form below
   * reaches __SWIG_0. featureId, type and id are not checked here, so a negative or very large
   * BigInteger reaches MintPVRJNI as given.
   */
  public static void beginCreateRecording(BigInteger featureId, String type, BigInteger id, PVRCallbackInterface callback) {
    // The callback is passed twice, as its handle and as the reference. Passing the reference
    // keeps the callback reachable until MintPVRJNI returns, but this class keeps no reference to
    // it afterwards.
    MintPVRJNI.beginCreateRecording__SWIG_1(featureId, type, id, PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginCreateRecording(BigInteger featureId, String type, BigInteger id, PVRCallbackInterface callback, RecordingParameters parameters) {
    MintPVRJNI.beginCreateRecording__SWIG_0(featureId, type, id, PVRCallbackInterface.getCPtr(callback), callback, RecordingParameters.getCPtr(parameters), parameters);
  }

  /**
   * The argument order differs from beginCreateRecording: the callback comes first and type comes
   * before featureId. For example, (cb, t, 7, 9) sends featureId 7 and id 9, and swapping the last
   * two still compiles because both are BigInteger.
   */
  public static void beginCreateRecordingSet(PVRCallbackInterface callback, String type, BigInteger featureId, BigInteger id) {
    MintPVRJNI.beginCreateRecordingSet__SWIG_1(PVRCallbackInterface.getCPtr(callback), callback, type, featureId, id);
  }

  public static void beginCreateRecordingSet(PVRCallbackInterface callback, String type, BigInteger featureId, BigInteger id, RecordingParameters parameters) {
    MintPVRJNI.beginCreateRecordingSet__SWIG_0(PVRCallbackInterface.getCPtr(callback), callback, type, featureId, id, RecordingParameters.getCPtr(parameters), parameters);
  }

  /**
   * Without DeletionParameters the call goes to __SWIG_1; the overload below selects __SWIG_0 and
   * adds the parameters' handle and reference.
   */
  public static void beginDeleteRecordingSet(PVRCallbackInterface callback, BigInteger id) {
    MintPVRJNI.beginDeleteRecordingSet__SWIG_1(PVRCallbackInterface.getCPtr(callback), callback, id);
  }

  public static void beginDeleteRecordingSet(PVRCallbackInterface callback, BigInteger id, DeletionParameters parameters) {
    MintPVRJNI.beginDeleteRecordingSet__SWIG_0(PVRCallbackInterface.getCPtr(callback), callback, id, DeletionParameters.getCPtr(parameters), parameters);
  }

  public static void beginDeleteRecordingSets(PVRCallbackInterface callback) {
    MintPVRJNI.beginDeleteRecordingSets__SWIG_1(PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginDeleteRecordingSets(PVRCallbackInterface callback, DeletionParameters parameters) {
    MintPVRJNI.beginDeleteRecordingSets__SWIG_0(PVRCallbackInterface.getCPtr(callback), callback, DeletionParameters.getCPtr(parameters), parameters);
  }

  /**
   * Here the callback comes after featureId, unlike the recording-set methods where it comes
   * first. The overload with ids adds a StringVector handle and reference.
   */
  public static void beginDeleteRecordingsByFeatureId(BigInteger featureId, PVRCallbackInterface callback) {
    MintPVRJNI.beginDeleteRecordingsByFeatureId__SWIG_1(featureId, PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginDeleteRecordingsByFeatureId(BigInteger featureId, PVRCallbackInterface callback, StringVector ids) {
    MintPVRJNI.beginDeleteRecordingsByFeatureId__SWIG_0(featureId, PVRCallbackInterface.getCPtr(callback), callback, StringVector.getCPtr(ids), ids);
  }

  public static void beginDeleteRecordingsByRecordingId(BigInteger recordingId, PVRCallbackInterface callback) {
    MintPVRJNI.beginDeleteRecordingsByRecordingId__SWIG_1(recordingId, PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginDeleteRecordingsByRecordingId(BigInteger recordingId, PVRCallbackInterface callback, StringVector id) {
    MintPVRJNI.beginDeleteRecordingsByRecordingId__SWIG_0(recordingId, PVRCallbackInterface.getCPtr(callback), callback, StringVector.getCPtr(id), id);
  }

  /**
   * There is only one form, so it maps to the unsuffixed MintPVRJNI method.
   */
  public static void beginGetQuota(BigInteger featureId, PVRCallbackInterface callback) {
    MintPVRJNI.beginGetQuota(featureId, PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetRecordingSets(PVRCallbackInterface callback) {
    MintPVRJNI.beginGetRecordingSets__SWIG_1(PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetRecordingSets(PVRCallbackInterface callback, RetrievalParameters parameters) {
    MintPVRJNI.beginGetRecordingSets__SWIG_0(PVRCallbackInterface.getCPtr(callback), callback, RetrievalParameters.getCPtr(parameters), parameters);
  }

  public static void beginGetRecordings(PVRCallbackInterface callback) {
    MintPVRJNI.beginGetRecordings__SWIG_1(PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetRecordings(PVRCallbackInterface callback, RetrievalParameters parameters) {
    MintPVRJNI.beginGetRecordings__SWIG_0(PVRCallbackInterface.getCPtr(callback), callback, RetrievalParameters.getCPtr(parameters), parameters);
  }

  public static void beginGetRecordingsDetails(PVRCallbackInterface callback) {
    MintPVRJNI.beginGetRecordingsDetails__SWIG_1(PVRCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetRecordingsDetails(PVRCallbackInterface callback, RetrievalParameters parameters) {
    MintPVRJNI.beginGetRecordingsDetails__SWIG_0(PVRCallbackInterface.getCPtr(callback), callback, RetrievalParameters.getCPtr(parameters), parameters);
  }

  /**
   * There is only one form. v, an UnsignedLongVector, is passed as handle and reference; the
   * synchronous updateRecordingSet takes the same id, type and v without the callback.
   */
  public static void beginUpdateRecordingSet(PVRCallbackInterface callback, BigInteger id, String type, UnsignedLongVector v) {
    MintPVRJNI.beginUpdateRecordingSet(PVRCallbackInterface.getCPtr(callback), callback, id, type, UnsignedLongVector.getCPtr(v), v);
  }

  /**
   * Synchronous counterpart of beginCreateRecording. The caller supplies the Recording, which is
   * passed by handle and reference, but the return value is only the new Result wrapping the long
   * from createRecording__SWIG_1 with the flag true.
   */
  public static Result createRecording(BigInteger featureId, String type, BigInteger id, Recording result) {
    return new Result(MintPVRJNI.createRecording__SWIG_1(featureId, type, id, Recording.getCPtr(result), result), true);
  }

  public static Result createRecording(BigInteger featureId, String type, BigInteger id, Recording result, RecordingParameters parameters) {
    return new Result(MintPVRJNI.createRecording__SWIG_0(featureId, type, id, Recording.getCPtr(result), result, RecordingParameters.getCPtr(parameters), parameters), true);
  }

  /**
   * type comes before featureId here, the reverse of createRecording, so calls that swap the two
   * BigIntegers or strings between these methods still compile.
   */
  public static Result createRecordingSet(String type, BigInteger featureId, BigInteger id, RecordingSet result) {
    return new Result(MintPVRJNI.createRecordingSet__SWIG_1(type, featureId, id, RecordingSet.getCPtr(result), result), true);
  }

  public static Result createRecordingSet(String type, BigInteger featureId, BigInteger id, RecordingSet result, RecordingParameters parameters) {
    return new Result(MintPVRJNI.createRecordingSet__SWIG_0(type, featureId, id, RecordingSet.getCPtr(result), result, RecordingParameters.getCPtr(parameters), parameters), true);
  }

  public static Result deleteRecordingSet(BigInteger id) {
    return new Result(MintPVRJNI.deleteRecordingSet__SWIG_1(id), true);
  }

  public static Result deleteRecordingSet(BigInteger id, DeletionParameters parameters) {
    return new Result(MintPVRJNI.deleteRecordingSet__SWIG_0(id, DeletionParameters.getCPtr(parameters), parameters), true);
  }

  /**
   * The no-argument form reaches __SWIG_1; the overload below adds DeletionParameters and reaches
   * __SWIG_0.
   */
  public static Result deleteRecordingSets() {
    return new Result(MintPVRJNI.deleteRecordingSets__SWIG_1(), true);
  }

  public static Result deleteRecordingSets(DeletionParameters parameters) {
    return new Result(MintPVRJNI.deleteRecordingSets__SWIG_0(DeletionParameters.getCPtr(parameters), parameters), true);
  }

  /**
   * There are three overloads: no arguments maps to __SWIG_2, featureId alone to __SWIG_1, and
   * featureId with ids to __SWIG_0. The asynchronous beginDeleteRecordingsByFeatureId has no
   * no-argument form.
   */
  public static Result deleteRecordingsByFeatureId() {
    return new Result(MintPVRJNI.deleteRecordingsByFeatureId__SWIG_2(), true);
  }

  public static Result deleteRecordingsByFeatureId(BigInteger featureId) {
    return new Result(MintPVRJNI.deleteRecordingsByFeatureId__SWIG_1(featureId), true);
  }

  public static Result deleteRecordingsByFeatureId(BigInteger featureId, StringVector ids) {
    return new Result(MintPVRJNI.deleteRecordingsByFeatureId__SWIG_0(featureId, StringVector.getCPtr(ids), ids), true);
  }

  public static Result deleteRecordingsByRecordingId(BigInteger recordingId) {
    return new Result(MintPVRJNI.deleteRecordingsByRecordingId__SWIG_1(recordingId), true);
  }

  public static Result deleteRecordingsByRecordingId(BigInteger recordingId, StringVector id) {
    return new Result(MintPVRJNI.deleteRecordingsByRecordingId__SWIG_0(recordingId, StringVector.getCPtr(id), id), true);
  }

  /**
   * The Quota is passed by handle and reference and is not returned; only the Result comes back.
   */
  public static Result getQuota(BigInteger featureId, Quota result) {
    return new Result(MintPVRJNI.getQuota(featureId, Quota.getCPtr(result), result), true);
  }

  public static Result getRecordingSets(RecordingSetVector result) {
    return new Result(MintPVRJNI.getRecordingSets__SWIG_1(RecordingSetVector.getCPtr(result), result), true);
  }

  public static Result getRecordingSets(RecordingSetVector result, RetrievalParameters parameters) {
    return new Result(MintPVRJNI.getRecordingSets__SWIG_0(RecordingSetVector.getCPtr(result), result, RetrievalParameters.getCPtr(parameters), parameters), true);
  }

  /**
   * Unlike getRecordings and getRecordingSets, this method has no RetrievalParameters overload.
   */
  public static Result getRecordingTypes(BigInteger featureId, StringVector result) {
    return new Result(MintPVRJNI.getRecordingTypes(featureId, StringVector.getCPtr(result), result), true);
  }

  public static Result getRecordings(RecordingVector result) {
    return new Result(MintPVRJNI.getRecordings__SWIG_1(RecordingVector.getCPtr(result), result), true);
  }

  public static Result getRecordings(RecordingVector result, RetrievalParameters parameters) {
    return new Result(MintPVRJNI.getRecordings__SWIG_0(RecordingVector.getCPtr(result), result, RetrievalParameters.getCPtr(parameters), parameters), true);
  }

  public static Result getRecordingsDetails(RecordingDetailsVector result) {
    return new Result(MintPVRJNI.getRecordingsDetails__SWIG_1(RecordingDetailsVector.getCPtr(result), result), true);
  }

  public static Result getRecordingsDetails(RecordingDetailsVector result, RetrievalParameters parameters) {
    return new Result(MintPVRJNI.getRecordingsDetails__SWIG_0(RecordingDetailsVector.getCPtr(result), result, RetrievalParameters.getCPtr(parameters), parameters), true);
  }

  public static Result updateRecordingSet(BigInteger id, String type, UnsignedLongVector v) {
    return new Result(MintPVRJNI.updateRecordingSet(id, type, UnsignedLongVector.getCPtr(v), v), true);
  }

}
