/*
 * Lists the request methods and the integer code each one carries to native calls; every constant
 * uses the no-argument constructor, so the codes run Get 0, Post 1, Put 2, Delete 3.
 */
package com.alvavia.mint.console.framework.facilities;

public enum Method {
  Get,
  Post,
  Put,
  Delete;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans all constants; 2 returns Put directly,
   * while 7 finds no match and throws.
   */
  public static Method swigToEnum(int swigValue) {
    Method[] swigValues = Method.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Method swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Method.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Method() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Method(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Method(Method swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives here because enum constructors cannot use the enum's own static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
