/*
 * Wraps a native channel lineup (id, name, owner type and a list of channel ids) behind a JNI
 * handle. The ownership flag decides whether delete frees it.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

import java.math.BigInteger;

public class ChannelLineup {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public ChannelLineup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ChannelLineup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * After the first call the handle is zeroed, so any later call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_ChannelLineup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ChannelLineup() {
    this(MintEPGJNI.new_ChannelLineup__SWIG_0(), true);
  }

  /**
   * channelIds travels as its native pointer plus the Java object. A null vector sends pointer 0.
   */
  public ChannelLineup(BigInteger id, String name, String ownerType, UnsignedLongVector channelIds) {
    this(MintEPGJNI.new_ChannelLineup__SWIG_1(id, name, ownerType, UnsignedLongVector.getCPtr(channelIds), channelIds), true);
  }

  public BigInteger getId() {
    return MintEPGJNI.ChannelLineup_getId(swigCPtr, this);
  }

  public String getName() {
    return MintEPGJNI.ChannelLineup_getName(swigCPtr, this);
  }

  public String getOwnerType() {
    return MintEPGJNI.ChannelLineup_getOwnerType(swigCPtr, this);
  }

  /**
   * Returns an owning UnsignedLongVector of channel ids that the caller should delete. These are
   * ids, not Channel objects.
   */
  public UnsignedLongVector getChannels() {
    return new UnsignedLongVector(MintEPGJNI.ChannelLineup_getChannels(swigCPtr, this), true);
  }

}
