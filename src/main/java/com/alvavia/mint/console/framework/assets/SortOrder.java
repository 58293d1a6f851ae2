/*
 * Builds a native sort specification through MintAssetsJNI. The no-argument constructor allocates
 * and owns it, push appends a field and a direction as integer codes, clear empties it, and delete
 * or finalization frees it only when owned. Field and Modifier turn each choice into the int
 * passed across JNI.
 */
package com.alvavia.mint.console.framework.assets;

public class SortOrder {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SortOrder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SortOrder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer and an explicit call cannot both free the pointer; ownership is
   * cleared before the native free so it is never retried, and the zeroed pointer makes later
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_SortOrder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    // Passing this along with the address keeps the wrapper reachable, so finalization cannot free
    // the native object during the call.
    MintAssetsJNI.SortOrder_clear(swigCPtr, this);
  }

  public void push(Field field, Modifier modifier) {
    // A null field or modifier throws NullPointerException here, before native code is reached.
    MintAssetsJNI.SortOrder_push(swigCPtr, this, field.swigValue(), modifier.swigValue());
  }

  @SuppressWarnings("unused")
  public SortOrder() {
    this(MintAssetsJNI.new_SortOrder(), true);
  }

  public enum Field {
    Title,
    Id;

    @SuppressWarnings("unused")
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the value as an array index first, then scans every constant; 1 hits Id directly,
     * while 5 fails both steps and throws IllegalArgumentException.
     */
    public static Field swigToEnum(int swigValue) {
      Field[] swigValues = Field.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Field swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Field.class + " with value " + swigValue);
    }

    private Field() {
      // Constants without explicit values number up from 0 in declaration order, so Title is 0 and
      // Id is 1; reordering them changes the codes sent to native code.
      swigValue = SwigNext.next++;
    }

    private Field(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue + 1;
    }

    private Field(Field swigEnum) {
      swigValue = swigEnum.swigValue;
      SwigNext.next = swigValue + 1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because enum constructors may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum Modifier {
    Ascending,
    Descending;

    @SuppressWarnings("unused")
    public final int swigValue() {
      return swigValue;
    }

    public static Modifier swigToEnum(int swigValue) {
      Modifier[] swigValues = Modifier.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Modifier swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Modifier.class + " with value " + swigValue);
    }

    private Modifier() {
      // Numbered the same way as Field: Ascending is 0 and Descending is 1.
      swigValue = SwigNext.next++;
    }

    private Modifier(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue + 1;
    }

    private Modifier(Modifier swigEnum) {
      swigValue = swigEnum.swigValue;
      SwigNext.next = swigValue + 1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }
}
