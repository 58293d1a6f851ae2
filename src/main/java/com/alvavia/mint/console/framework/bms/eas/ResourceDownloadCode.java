/*
 * Maps download outcomes to native int values. Each constant takes its number from the SwigNext
 * counter, and swigToEnum turns an int from native code back into a constant.
 */
package com.alvavia.mint.console.framework.bms.eas;

public enum ResourceDownloadCode {
  ResourceDownloadSuccess,
  ResourceDownloadFailure,
  ResourceDownloadTimeout,
  ResourceHasDerefURI;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans every constant, then throws. With the four
   * constants numbered 0 to 3, an input of 2 returns ResourceDownloadTimeout through the fast
   * path, and 7 throws IllegalArgumentException.
   */
  public static ResourceDownloadCode swigToEnum(int swigValue) {
    ResourceDownloadCode[] swigValues = ResourceDownloadCode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ResourceDownloadCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ResourceDownloadCode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ResourceDownloadCode() {
    // Each constant declared without an argument takes the next counter value, so declaration
    // order fixes the numbers.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ResourceDownloadCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ResourceDownloadCode(ResourceDownloadCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
