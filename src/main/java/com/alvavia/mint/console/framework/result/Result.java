/*
 * Wraps one native Result through a raw pointer and forwards every getter and setter to
 * MintResultJNI with that pointer and itself. Each public constructor creates the native object
 * and takes ownership of it. delete or finalization frees it at most once and then sets the
 * pointer to 0; calls made after that pass 0 to native code.
 */
package com.alvavia.mint.console.framework.result;

import com.alvavia.mint.console.framework.core.StringMap;

public class Result {
  /**
   * Address of the native Result; becomes 0 after delete.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper must free the native object; the (long, boolean) constructor lets
   * a caller wrap a pointer without taking ownership.
   */
  protected boolean swigCMemOwn;

  public Result(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Result obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two delete calls, or delete racing the finalizer, cannot both free the
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free so the same pointer is never released twice.
        swigCMemOwn = false;
        MintResultJNI.delete_Result(swigCPtr);
      }
      // Reset for non-owning wrappers as well, so getCPtr returns 0 afterwards.
      swigCPtr = 0;
    }
  }

  public Result(ResultCode code) {
    this(MintResultJNI.new_Result__SWIG_0(code.swigValue()), true);
  }

  public Result(ResultDetails details) {
    this(MintResultJNI.new_Result__SWIG_3(ResultDetails.getCPtr(details), details), true);
  }

  public Result(ResultDetails resultDetails, ResultCode code) {
    this(MintResultJNI.new_Result__SWIG_2(ResultDetails.getCPtr(resultDetails), resultDetails, code.swigValue()), true);
  }

  public Result() {
    this(MintResultJNI.new_Result__SWIG_1(), true);
  }

  public static String getStringId(ResultCode code) {
    return MintResultJNI.Result_getStringId__SWIG_1(code.swigValue());
  }

  public ResultCode getResultCode() {
    return ResultCode.swigToEnum(MintResultJNI.Result_getResultCode(swigCPtr, this));
  }

  /**
   * Each call creates a new owning ResultDetails wrapper around whatever pointer the native side
   * returns.
   */
  public ResultDetails getResultDetails() {
    return new ResultDetails(MintResultJNI.Result_getResultDetails(swigCPtr, this), true);
  }

  public ResultCategory.Value getResultCategory() {
    return ResultCategory.Value.swigToEnum(MintResultJNI.Result_getResultCategory(swigCPtr, this));
  }

  public String getStringId() {
    return MintResultJNI.Result_getStringId__SWIG_0(swigCPtr, this);
  }

  public String getStringIdMessage() {
    return MintResultJNI.Result_getStringIdMessage__SWIG_1(swigCPtr, this);
  }

  public String getStringIdMessage(String lang) {
    return MintResultJNI.Result_getStringIdMessage__SWIG_0(swigCPtr, this, lang);
  }

  public StringMap getDebugInfo() {
    return new StringMap(MintResultJNI.Result_getDebugInfo(swigCPtr, this), true);
  }

  public void setDebugInfo(StringMap debugInfo) {
    MintResultJNI.Result_setDebugInfo(swigCPtr, this, StringMap.getCPtr(debugInfo), debugInfo);
  }

  public void setOperationMessage(String operationMessage) {
    MintResultJNI.Result_setOperationMessage(swigCPtr, this, operationMessage);
  }

  public void setOperationCode(String operationCode) {
    MintResultJNI.Result_setOperationCode(swigCPtr, this, operationCode);
  }

  public String getUniqueErrorCode() {
    return MintResultJNI.Result_getUniqueErrorCode(swigCPtr, this);
  }

  public void setResultDetails(ResultDetails resultDetails) {
    MintResultJNI.Result_setResultDetails(swigCPtr, this, ResultDetails.getCPtr(resultDetails), resultDetails);
  }

}
