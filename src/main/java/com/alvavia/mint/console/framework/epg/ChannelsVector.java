/*
 * A list of Channel objects in native memory. Owning wrappers free the whole list on delete, and
 * the Channel wrappers it hands out never free their elements.
 */
package com.alvavia.mint.console.framework.epg;

public class ChannelsVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public ChannelsVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ChannelsVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free, so a finalize that runs after an
   * explicit delete sees handle 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_ChannelsVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ChannelsVector() {
    this(MintEPGJNI.new_ChannelsVector__SWIG_0(), true);
  }

  public ChannelsVector(long arg0) {
    this(MintEPGJNI.new_ChannelsVector__SWIG_1(arg0), true);
  }

  public long size() {
    return MintEPGJNI.ChannelsVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintEPGJNI.ChannelsVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintEPGJNI.ChannelsVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintEPGJNI.ChannelsVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintEPGJNI.ChannelsVector_clear(swigCPtr, this);
  }

  /**
   * Channel.getCPtr turns a null argument into pointer 0 before the native call.
   */
  public void add(Channel x) {
    MintEPGJNI.ChannelsVector_add(swigCPtr, this, Channel.getCPtr(x), x);
  }

  public Channel get(int i) {
    return new Channel(MintEPGJNI.ChannelsVector_get(swigCPtr, this, i), false);
  }

  /**
   * Replaces the element at index i. The Java val is passed alongside its pointer so it stays
   * reachable during the call.
   */
  public void set(int i, Channel val) {
    MintEPGJNI.ChannelsVector_set(swigCPtr, this, i, Channel.getCPtr(val), val);
  }

}
