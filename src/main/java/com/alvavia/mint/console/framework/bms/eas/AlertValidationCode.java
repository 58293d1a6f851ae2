/*
 * Lists the outcomes of validating an alert: success, download failure or timeout, hash mismatch,
 * parse error and general failure. Their integer codes run from 0 to 5 in declaration order and
 * are exchanged with native code through swigValue and swigToEnum.
 */
package com.alvavia.mint.console.framework.bms.eas;

public enum AlertValidationCode {
  AlertValidationSuccess,
  AlertDownloadFailure,
  AlertDownloadTimeout,
  AlertHashMatchFailure,
  AlertParsingError,
  AlertValidationFailure;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Any code outside 0 to 5 throws IllegalArgumentException after the fallback scan finds nothing.
   */
  public static AlertValidationCode swigToEnum(int swigValue) {
    AlertValidationCode[] swigValues = AlertValidationCode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AlertValidationCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AlertValidationCode.class + " with value " + swigValue);
  }

  private AlertValidationCode() {
    this.swigValue = SwigNext.next++;
  }

  private AlertValidationCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private AlertValidationCode(AlertValidationCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Kept in a nested class because enum constructors may not read the enum's own mutable static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
