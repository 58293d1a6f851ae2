/*
 * Pairs a native severity object, held as a pointer in swigCPtr, with a Java enum Value whose
 * constants carry integer codes for crossing to native code. Value numbers its constants in
 * declaration order from 0, so Extreme is 0 and Unknown is 4, and swigToEnum maps a code back to
 * its constant.
 */
package com.alvavia.mint.console.framework.bms.eas;

/**
 * Values indicate a relative measure of the impact of the event and its likely consequences.
 */
public class AlertInfoSeverity {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoSeverity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoSeverity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a caller and the finalizer, cannot both free the pointer.
   * Clearing swigCMemOwn before the native free and zeroing swigCPtr afterwards makes any repeat
   * call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoSeverity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertInfoSeverity() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoSeverity(), true);
  }

  public enum Value {
    Extreme, Severe, Moderate, Minor, Unknown;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first and falls back to a scan. For 1 the index check
     * finds Severe, while 7 fails both and throws IllegalArgumentException.
     */
    public static Value swigToEnum(int swigValue) {
      Value[] swigValues = Value.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Value swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Value.class + " with value " + swigValue);
    }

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

    /**
     * Holds the running counter outside the enum because Java forbids enum constructors from
     * reading the enum's own non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
