/*
 * Wraps a native message-type object by pointer and defines Value, the Java enum of message kinds.
 * Its integer codes follow declaration order: Alert 0, Update 1, Cancel 2, Ack 3, Error 4, Null 5.
 * Native results arrive as integers and go through swigToEnum, while Java constants go out through
 * swigValue.
 */
package com.alvavia.mint.console.framework.bms.eas;

/**
 * Values represent distinct EAS message types.
 */
public class AlertMsgType {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertMsgType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertMsgType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it; a borrowed pointer is just forgotten
   * by setting swigCPtr to 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertMsgType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertMsgType() {
    this(MintBMSEmergencyAlertJNI.new_AlertMsgType(), true);
  }

  public enum Value {
    Alert, Update, Cancel, Ack, Error, Null;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The fast path works because codes equal declaration indexes. The loop covers constants given
     * explicit codes, and an unmatched code such as 6 throws.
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
