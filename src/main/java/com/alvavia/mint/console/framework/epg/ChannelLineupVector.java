/*
 * A list of ChannelLineup entries living in native memory. It is changed only through MintEPGJNI
 * calls that take this wrapper's handle and the wrapper itself.
 */
package com.alvavia.mint.console.framework.epg;

public class ChannelLineupVector {
  private long swigCPtr;

  /**
   * False for vectors adopted from a raw handle with cMemoryOwn false. In that case delete just
   * forgets the handle.
   */
  protected boolean swigCMemOwn;

  public ChannelLineupVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ChannelLineupVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_ChannelLineupVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ChannelLineupVector() {
    this(MintEPGJNI.new_ChannelLineupVector__SWIG_0(), true);
  }

  public ChannelLineupVector(long arg0) {
    this(MintEPGJNI.new_ChannelLineupVector__SWIG_1(arg0), true);
  }

  /**
   * The size is a long, but get and set take an int index, so positions above Integer.MAX_VALUE
   * cannot be addressed from Java.
   */
  public long size() {
    return MintEPGJNI.ChannelLineupVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintEPGJNI.ChannelLineupVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintEPGJNI.ChannelLineupVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintEPGJNI.ChannelLineupVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintEPGJNI.ChannelLineupVector_clear(swigCPtr, this);
  }

  public void add(ChannelLineup x) {
    MintEPGJNI.ChannelLineupVector_add(swigCPtr, this, ChannelLineup.getCPtr(x), x);
  }

  /**
   * Returns a non-owning wrapper, so deleting that ChannelLineup never frees the element.
   */
  public ChannelLineup get(int i) {
    return new ChannelLineup(MintEPGJNI.ChannelLineupVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, ChannelLineup val) {
    MintEPGJNI.ChannelLineupVector_set(swigCPtr, this, i, ChannelLineup.getCPtr(val), val);
  }

}
