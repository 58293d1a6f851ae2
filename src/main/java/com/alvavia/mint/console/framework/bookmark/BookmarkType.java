/*
 * Maps bookmark categories to int values that are read from native code when the enum initializes,
 * and converts native ints back to constants.
 */
package com.alvavia.mint.console.framework.bookmark;

public enum BookmarkType {
  System(MintBookmarkJNI.System_get()),
  User(MintBookmarkJNI.User_get()),
  All(MintBookmarkJNI.All_get()),
  Undefined(MintBookmarkJNI.Undefined_get());

  public final int swigValue() {
    return swigValue;
  }

  public static BookmarkType swigToEnum(int swigValue) {
    BookmarkType[] swigValues = BookmarkType.class.getEnumConstants();
    // Fast path: when the value equals its constant's position, for example value 2 held by the
    // third constant, it is returned by index. Otherwise the loop scans all constants, and a value
    // that no constant has throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BookmarkType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + BookmarkType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BookmarkType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private BookmarkType(int swigValue) {
    this.swigValue = swigValue;
    // Keeps the counter one past the last explicit value, so a later constant without one would
    // continue from there.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private BookmarkType(BookmarkType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * Next value for a constant declared without an explicit value; it is updated by every
     * constructor.
     */
    private static int next = 0;
  }
}
