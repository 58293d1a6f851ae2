/*
 * Holds a native list of channel id numbers together with an is-set flag, read and written through
 * MintPVRJNI calls on the held pointer; delete or finalization frees the native object only when
 * this wrapper owns it.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class ChannelIds {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ChannelIds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ChannelIds obj) {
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
        MintPVRJNI.delete_ChannelIds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ChannelIds() {
    this(MintPVRJNI.new_ChannelIds(), true);
  }
  
  /**
   * The vector wrapper is built without ownership, so deleting it never frees the native list; a
   * zero pointer from the native side comes back as null.
   */
  public UnsignedLongVector get_ids() {
    long cPtr = MintPVRJNI.ChannelIds__ids_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedLongVector(cPtr, false);
  }
  
  public void set_ids(UnsignedLongVector value) {
    MintPVRJNI.ChannelIds__ids_set(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.ChannelIds__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.ChannelIds__isSet_set(swigCPtr, this, value);
  }
}
