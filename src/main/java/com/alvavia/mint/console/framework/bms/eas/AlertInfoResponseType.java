/*
 * Wraps a native alert info response type object and defines Value, whose swigValue numbers stand
 * for the native response type ints.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertInfoResponseType {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoResponseType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoResponseType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoResponseType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertInfoResponseType() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoResponseType(), true);
  }

  /**
   * Each of the nine constants uses the no-argument constructor, giving Shelter 0 through None 8
   * in declaration order, with AllClear at 7.
   */
  public enum Value {
    Shelter,
    Evacuate,
    Prepare,
    Execute,
    Avoid,
    Monitor,
    Assess,
    AllClear,
    None;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Returns the constant at the given index when its number matches, and otherwise searches all
     * constants. For example, swigToEnum(7) returns AllClear, while swigToEnum(9) or
     * swigToEnum(-1) throws IllegalArgumentException.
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
      // Reads and then increments the counter, which starts at 0 as a static int default, so each
      // constant takes the next number.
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

    // Holds the running counter used while the constants are constructed.
    private static class SwigNext {
      private static int next;
    }
  }

}
