/*
 * Wraps one native video event action, holding its address and an ownership flag, and forwards
 * reads and writes of its method, name and uri strings to MintBMSVideoEventJNI.
 */
package com.alvavia.mint.console.framework.bms.cds;

public class VideoEventAction {
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native object. VideoEventActionVector.get creates
   * wrappers with this set to false.
   */
  protected boolean swigCMemOwn;

  public VideoEventAction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VideoEventAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so that a repeat delete() or a later finalize() cannot
        // free the same address twice.
        swigCMemOwn = false;
        MintBMSVideoEventJNI.delete_VideoEventAction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VideoEventAction() {
    this(MintBMSVideoEventJNI.new_VideoEventAction(), true);
  }

  public String getMethod() {
    return MintBMSVideoEventJNI.VideoEventAction_method_get(swigCPtr, this);
  }

  public void setMethod(String value) {
    MintBMSVideoEventJNI.VideoEventAction_method_set(swigCPtr, this, value);
  }

  public String getName() {
    return MintBMSVideoEventJNI.VideoEventAction_name_get(swigCPtr, this);
  }

  public void setName(String value) {
    MintBMSVideoEventJNI.VideoEventAction_name_set(swigCPtr, this, value);
  }

  public String getUri() {
    return MintBMSVideoEventJNI.VideoEventAction_uri_get(swigCPtr, this);
  }

  public void setUri(String value) {
    MintBMSVideoEventJNI.VideoEventAction_uri_set(swigCPtr, this, value);
  }

}
