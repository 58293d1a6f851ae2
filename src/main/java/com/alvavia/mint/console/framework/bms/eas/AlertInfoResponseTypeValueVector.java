/*
 * Wraps a native list of response-type values through the raw pointer in swigCPtr, with
 * swigCMemOwn recording whether this object must free it. The no-argument constructor creates and
 * owns a new native list, while the two-argument one adopts an existing pointer as given. Reads go
 * through sizeImpl and getImpl, which turns each native integer into an
 * AlertInfoResponseType.Value. delete, called directly or from finalize, releases the native side
 * once.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertInfoResponseTypeValueVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoResponseTypeValueVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so an absent list can be passed to native code as a null pointer.
   */
  public static long getCPtr(AlertInfoResponseTypeValueVector obj) {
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
        MintBMSEmergencyAlertJNI.delete_AlertInfoResponseTypeValueVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertInfoResponseTypeValueVector() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoResponseTypeValueVector(), true);
  }

  public boolean isEmpty() {
    return MintBMSEmergencyAlertJNI.AlertInfoResponseTypeValueVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintBMSEmergencyAlertJNI.AlertInfoResponseTypeValueVector_clear(swigCPtr, this);
  }

  public long sizeImpl() {
    return MintBMSEmergencyAlertJNI.AlertInfoResponseTypeValueVector_sizeImpl(swigCPtr, this);
  }

  public AlertInfoResponseType.Value getImpl(long index) {
    return AlertInfoResponseType.Value.swigToEnum(MintBMSEmergencyAlertJNI.AlertInfoResponseTypeValueVector_getImpl(swigCPtr, this, index));
  }

}
