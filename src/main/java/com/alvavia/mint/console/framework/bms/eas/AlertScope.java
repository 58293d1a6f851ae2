/*
 * Wraps a native scope object and defines Value, the Java enum of distribution scopes, numbered by
 * declaration order: Public 0, Restricted 1, Private 2, Null 3. Native code works with these
 * integers, so swigValue and swigToEnum convert in each direction, while the outer class only
 * manages the native object's lifetime.
 */
package com.alvavia.mint.console.framework.bms.eas;

/**
 * Values indicate the intended distribution and targeting of the message.
 */
public class AlertScope {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertScope(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertScope obj) {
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
        MintBMSEmergencyAlertJNI.delete_AlertScope(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertScope() {
    this(MintBMSEmergencyAlertJNI.new_AlertScope(), true);
  }

  public enum Value {
    Public, Restricted, Private, Null;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * swigToEnum(2) returns Private from the index check. For -1 the lower-bound test skips the
     * index check, the loop finds no match, and IllegalArgumentException is thrown.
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

    /**
     * Copies another constant's code and resumes numbering just after it, so two constants can
     * share one code.
     */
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
