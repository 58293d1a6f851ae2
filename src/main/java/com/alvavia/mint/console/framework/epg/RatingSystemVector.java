/*
 * Handle-backed list of RatingSystem entries with the same add/get/set/reserve shape as the other
 * vectors in this package. Each method forwards this list's handle to one MintEPGJNI call.
 */
package com.alvavia.mint.console.framework.epg;

public class RatingSystemVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public RatingSystemVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(RatingSystemVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Frees the list only when owned, and clears the flag first so a repeated call does nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_RatingSystemVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void add(RatingSystem value)
  {
    // A null value reaches the bridge as handle 0 via RatingSystem.getCPtr.
    MintEPGJNI.RatingSystemVector_add(this.swigCPtr, this, RatingSystem.getCPtr(value), value);
  }
  
  public long capacity()
  {
    return MintEPGJNI.RatingSystemVector_capacity(this.swigCPtr, this);
  }
  
  public void clear()
  {
    MintEPGJNI.RatingSystemVector_clear(this.swigCPtr, this);
  }
  
  /**
   * Returns a non-owning element wrapper; calling getRatings() on it still yields an owning
   * RatingVector of its own.
   */
  public RatingSystem get(int index)
  {
    return new RatingSystem(MintEPGJNI.RatingSystemVector_get(this.swigCPtr, this, index), false);
  }
  
  public boolean isEmpty()
  {
    return MintEPGJNI.RatingSystemVector_isEmpty(this.swigCPtr, this);
  }
  
  public void reserve(long capacity)
  {
    MintEPGJNI.RatingSystemVector_reserve(this.swigCPtr, this, capacity);
  }
  
  /**
   * index is an int while size() is a long; the element goes in as its handle plus the object.
   */
  public void set(int index, RatingSystem value)
  {
    MintEPGJNI.RatingSystemVector_set(this.swigCPtr, this, index, RatingSystem.getCPtr(value), value);
  }
  
  public long size()
  {
    return MintEPGJNI.RatingSystemVector_size(this.swigCPtr, this);
  }
  
  public RatingSystemVector()
  {
    this(MintEPGJNI.new_RatingSystemVector__SWIG_0(), true);
  }
  
  public RatingSystemVector(long initialCapacity)
  {
    // Creates and owns a list, passing initialCapacity to the bridge.
    this(MintEPGJNI.new_RatingSystemVector__SWIG_1(initialCapacity), true);
  }
}
