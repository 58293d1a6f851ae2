/*
 * Wraps a native alert info certainty object and defines Value, whose swigValue numbers are
 * matched against the ints that AlertInfo.getCertainty reads from native code.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertInfoCertainty {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoCertainty(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoCertainty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoCertainty(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertInfoCertainty() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoCertainty(), true);
  }

  /**
   * All five constants use the no-argument constructor, numbering them 0 to 4: Observed 0, Likely
   * 1, Possible 2, Unlikely 3 and Unknown 4.
   */
  public enum Value {
    Observed,
    Likely,
    Possible,
    Unlikely,
    Unknown;

    public final int swigValue() {
      return swigValue;
    }

    public static Value swigToEnum(int swigValue) {
      Value[] swigValues = Value.class.getEnumConstants();
      // A direct index hit is checked first, then a linear scan. For example, swigToEnum(3)
      // returns Unlikely and swigToEnum(5) throws IllegalArgumentException.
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
      // Resets the shared counter so that constants declared after an explicit value continue from
      // that value plus one.
      SwigNext.next = swigValue+1;
    }

    private Value(Value swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the running counter used while the constants are constructed.
    private static class SwigNext {
      private static int next;
    }
  }

}
