/*
 * Wraps a native video event notification as a NotificationMessage and exposes its list of actions
 * and a null check.
 */
package com.alvavia.mint.console.framework.bms.cds;

import com.alvavia.mint.console.framework.bms.NotificationMessage;

public class VideoEventNotification extends NotificationMessage {
  private long swigCPtr;

  public VideoEventNotification(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast address, while this class keeps the original address in
    // its own swigCPtr.
    super(MintBMSVideoEventJNI.VideoEventNotification_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VideoEventNotification obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSVideoEventJNI.delete_VideoEventNotification(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this class has cleared the inherited swigCMemOwn, so that flag is already false
    // when the base delete() runs.
    super.delete();
  }

  public VideoEventNotification() {
    this(MintBMSVideoEventJNI.new_VideoEventNotification__SWIG_0(), true);
  }

  public VideoEventNotification(String notification) {
    this(MintBMSVideoEventJNI.new_VideoEventNotification__SWIG_1(notification), true);
  }

  public VideoEventActionVector getActions() {
    // The action list is wrapped without ownership, so deleting it does not free the
    // notification's actions.
    return new VideoEventActionVector(MintBMSVideoEventJNI.VideoEventNotification_getActions(swigCPtr, this), false);
  }

  public boolean isNull() {
    return MintBMSVideoEventJNI.VideoEventNotification_isNull(swigCPtr, this);
  }

}
