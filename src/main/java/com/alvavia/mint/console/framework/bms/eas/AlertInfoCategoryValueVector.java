/*
 * Wraps a native list of alert info categories with size, clear, an emptiness check and indexed
 * read, each forwarding to MintBMSEmergencyAlertJNI.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertInfoCategoryValueVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoCategoryValueVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoCategoryValueVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoCategoryValueVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * This constructor creates an owned list, whereas AlertInfo.getCategories wraps an existing list
   * with ownership set to false.
   */
  public AlertInfoCategoryValueVector() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoCategoryValueVector(), true);
  }

  public long sizeImpl() {
    return MintBMSEmergencyAlertJNI.AlertInfoCategoryValueVector_sizeImpl(swigCPtr, this);
  }

  public void clear() {
    MintBMSEmergencyAlertJNI.AlertInfoCategoryValueVector_clear(swigCPtr, this);
  }

  /**
   * Takes a long index, matching the long result of sizeImpl, and maps the native int through
   * swigToEnum. So 3 becomes Security, and an int with no matching constant throws
   * IllegalArgumentException.
   */
  public AlertInfoCategory.Value getImpl(long i) {
    return AlertInfoCategory.Value.swigToEnum(MintBMSEmergencyAlertJNI.AlertInfoCategoryValueVector_getImpl(swigCPtr, this, i));
  }

  public boolean isEmpty() {
    return MintBMSEmergencyAlertJNI.AlertInfoCategoryValueVector_isEmpty(swigCPtr, this);
  }

}
