/*
 * Wraps a native alert info category object and defines Value, the Java constants whose swigValue
 * numbers match the native ints returned by AlertInfoCategoryValueVector.getImpl.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertInfoCategory {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoCategory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoCategory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoCategory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertInfoCategory() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoCategory(), true);
  }

  /**
   * Every constant uses the no-argument constructor, so the numbers run from 0 to 11 in
   * declaration order: Geo is 0, Fire is 5 and Other is 11.
   */
  public enum Value {
    Geo,
    Met,
    Safety,
    Security,
    Rescue,
    Fire,
    Health,
    Env,
    Transport,
    Infra,
    Cbrne,
    Other;

    public final int swigValue() {
      return swigValue;
    }

    public static Value swigToEnum(int swigValue) {
      Value[] swigValues = Value.class.getEnumConstants();
      // If the value is a valid index and the constant there carries that value, that constant is
      // returned. Otherwise all constants are scanned, and if none matches an exception is thrown.
      // For example, swigToEnum(5) returns Fire and swigToEnum(12) throws.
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

    // Holds the running counter used while the constants are constructed.
    private static class SwigNext {
      /**
       * Java forbids enum constructors from reading the enum's own mutable static fields, so the
       * counter lives in this nested class. It starts at 0.
       */
      private static int next;
    }
  }

}
