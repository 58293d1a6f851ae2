/*
 * Wraps a native status object through swigCPtr and defines Value, an enum of message statuses
 * whose integer codes follow declaration order from 0 (Actual 0 through Null 5). Objects made with
 * the no-argument constructor own their native memory. Objects built from an existing pointer own
 * it only if cMemoryOwn is true.
 */
package com.alvavia.mint.console.framework.bms.eas;

/**
 * Values indicate the degree of reliability to be placed in the information
 * or the 'intended' distribution of the message.
 */
public class AlertStatus {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Adopts cPtr as given; with cMemoryOwn false the native object outlives this wrapper and is
   * never freed here.
   */
  public AlertStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned native memory when the collector reclaims the wrapper, if delete was not called
   * first.
   */
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertStatus() {
    this(MintBMSEmergencyAlertJNI.new_AlertStatus(), true);
  }

  public enum Value {
    Actual, Exercise, System, Test, Draft, Null;

    public final int swigValue() {
      return swigValue;
    }

    public static Value swigToEnum(int swigValue) {
      Value[] swigValues = Value.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Value swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Value.class + " with value " + swigValue);
    }

    /**
     * Each constant takes the current counter and then increments it, which is why the codes equal
     * the declaration indexes.
     */
    private Value() {
      this.swigValue = SwigNext.next++;
    }

    private Value(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Value(Value swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
