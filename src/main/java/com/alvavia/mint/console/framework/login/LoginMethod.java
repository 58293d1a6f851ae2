/*
 * Maps three login choices to the integer codes 0, 1 and 2. The no-argument constructor assigns
 * these codes in declaration order through the SwigNext counter, and swigToEnum converts a code
 * back to its constant.
 */
package com.alvavia.mint.console.framework.login;

public enum LoginMethod {
  Pin,
  Password,
  Default;

  public final int swigValue() {
    return this.swigValue;
  }

  /**
   * Tries index value first, so 1 gives Password, then scans all constants; an unmatched code such
   * as 5 or -1 throws IllegalArgumentException.
   */
  public static LoginMethod swigToEnum(int value) {
    LoginMethod[] enumConstants = (LoginMethod[])LoginMethod.class.getEnumConstants();
    if ((value < enumConstants.length) && (value >= 0) && (enumConstants[value].swigValue == value)) {
      return enumConstants[value];
    }
    for (LoginMethod method : enumConstants) {
      if (method.swigValue == value) {
        return method;
      }
    }
    throw new IllegalArgumentException("No enum " + LoginMethod.class + " with value " + value);
  }

  private LoginMethod(int swigValue)
  {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }

  private LoginMethod(LoginMethod method) {
    this.swigValue = method.swigValue;
    SwigNext.next = this.swigValue + 1;
  }

  private LoginMethod() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
