/*
 * Handle-backed list of RecommendedGenre entries. Elements cross the bridge through
 * RecommendedGenre.getCPtr, which gives the subclass handle rather than the upcast one Genre
 * holds.
 */
package com.alvavia.mint.console.framework.epg;

public class RecommendedGenreVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public RecommendedGenreVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(RecommendedGenreVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Releases the list only when owned; the handle is zeroed in every case.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_RecommendedGenreVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void add(RecommendedGenre value)
  {
    // A null value goes in as handle 0.
    MintEPGJNI.RecommendedGenreVector_add(this.swigCPtr, this, RecommendedGenre.getCPtr(value), value);
  }
  
  public long capacity()
  {
    return MintEPGJNI.RecommendedGenreVector_capacity(this.swigCPtr, this);
  }
  
  public void clear()
  {
    MintEPGJNI.RecommendedGenreVector_clear(this.swigCPtr, this);
  }
  
  public RecommendedGenre get(int index)
  {
    // Rebuilds a RecommendedGenre from the returned handle with ownership false; the constructor
    // also upcasts it for Genre, so neither level frees the element.
    return new RecommendedGenre(MintEPGJNI.RecommendedGenreVector_get(this.swigCPtr, this, index), false);
  }
  
  public boolean isEmpty()
  {
    return MintEPGJNI.RecommendedGenreVector_isEmpty(this.swigCPtr, this);
  }
  
  public void reserve(long capacity)
  {
    MintEPGJNI.RecommendedGenreVector_reserve(this.swigCPtr, this, capacity);
  }
  
  public void set(int index, RecommendedGenre value)
  {
    // index is an int, although size() and capacity() return long.
    MintEPGJNI.RecommendedGenreVector_set(this.swigCPtr, this, index, RecommendedGenre.getCPtr(value), value);
  }
  
  public long size()
  {
    return MintEPGJNI.RecommendedGenreVector_size(this.swigCPtr, this);
  }
  
  public RecommendedGenreVector()
  {
    this(MintEPGJNI.new_RecommendedGenreVector__SWIG_0(), true);
  }
  
  public RecommendedGenreVector(long initialCapacity)
  {
    // Creates and owns a list, passing initialCapacity to the bridge.
    this(MintEPGJNI.new_RecommendedGenreVector__SWIG_1(initialCapacity), true);
  }
}
