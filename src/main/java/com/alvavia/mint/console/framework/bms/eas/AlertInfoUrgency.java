/*
 * Wraps a native urgency object through the pointer in swigCPtr and defines Value, a Java enum of
 * urgency levels that each carry an integer code. Codes follow declaration order from 0: Immediate
 * 0, Expected 1, Future 2, Past 3, Unknown 4. swigValue sends a constant's code out and swigToEnum
 * brings one back.
 */
package com.alvavia.mint.console.framework.bms.eas;

/**
 * Values indicate the urgency of the subject event
 */
public class AlertInfoUrgency {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoUrgency(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoUrgency obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoUrgency(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a new native object and marks it owned, so delete or finalize frees it.
   */
  public AlertInfoUrgency() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoUrgency(), true);
  }

  public enum Value {
    Immediate, Expected, Future, Past, Unknown;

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

    private Value() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Setting SwigNext.next to swigValue+1 makes any later constant built with the no-argument
     * constructor continue numbering after this explicit value; for example, an explicit 10 is
     * followed by 11.
     */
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
