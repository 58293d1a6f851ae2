/*
 * Handle-backed list of Rating entries. RatingSystem returns one from getRatings and accepts one
 * in its full constructor, and each method here is one MintEPGJNI call on this list's handle.
 */
package com.alvavia.mint.console.framework.epg;

public class RatingVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public RatingVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(RatingVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * The ownership flag is cleared before delete_RatingVector, and the handle is zeroed either way,
   * so the method is safe to call again.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_RatingVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void add(Rating value)
  {
    // value is passed as Rating.getCPtr plus the object; null becomes handle 0.
    MintEPGJNI.RatingVector_add(this.swigCPtr, this, Rating.getCPtr(value), value);
  }
  
  public long capacity()
  {
    return MintEPGJNI.RatingVector_capacity(this.swigCPtr, this);
  }
  
  public void clear()
  {
    MintEPGJNI.RatingVector_clear(this.swigCPtr, this);
  }
  
  public Rating get(int index)
  {
    // The Rating comes back with ownership false, so deleting it never frees the element.
    return new Rating(MintEPGJNI.RatingVector_get(this.swigCPtr, this, index), false);
  }
  
  public boolean isEmpty()
  {
    return MintEPGJNI.RatingVector_isEmpty(this.swigCPtr, this);
  }
  
  public void reserve(long capacity)
  {
    MintEPGJNI.RatingVector_reserve(this.swigCPtr, this, capacity);
  }
  
  public void set(int index, Rating value)
  {
    // index is an int, while size() and capacity() report long values.
    MintEPGJNI.RatingVector_set(this.swigCPtr, this, index, Rating.getCPtr(value), value);
  }
  
  public long size()
  {
    return MintEPGJNI.RatingVector_size(this.swigCPtr, this);
  }
  
  public RatingVector()
  {
    this(MintEPGJNI.new_RatingVector__SWIG_0(), true);
  }
  
  public RatingVector(long initialCapacity)
  {
    // Creates and owns a list, passing initialCapacity to the bridge.
    this(MintEPGJNI.new_RatingVector__SWIG_1(initialCapacity), true);
  }
}
