/*
 * Java enum for the native scope values Transient (0) and Service (1), with lookup from the int
 * that crosses JNI.
 */
package com.alvavia.mint.console.framework.core;

public enum Scope {
  Transient,
  Service;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array index first, then a linear scan, then throws. For example, 1 indexes Service
   * directly, while 7 fails both and throws IllegalArgumentException.
   */
  public static Scope swigToEnum(int swigValue) {
    Scope[] swigValues = Scope.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Scope swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Scope.class + " with value " + swigValue);
  }

  private Scope() {
    // Constants declared without a value take the running counter, which gives Transient 0 and
    // Service 1.
    this.swigValue = SwigNext.next++;
  }

  private Scope(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private Scope(Scope swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
