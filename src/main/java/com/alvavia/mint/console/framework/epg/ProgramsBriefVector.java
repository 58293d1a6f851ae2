/*
 * Growable list of ProgramBrief entries whose storage sits behind a handle, with each operation a
 * single MintEPGJNI call. ProgramBrief.getCPtr turns an element into the handle the bridge
 * receives.
 */
package com.alvavia.mint.console.framework.epg;

public class ProgramsBriefVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ProgramsBriefVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(ProgramsBriefVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Owned storage is released at most once; the handle is zeroed in every case, so a later call
   * finds 0 and returns.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_ProgramsBriefVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  /**
   * value is passed as its handle and the object; a null value goes in as handle 0.
   */
  public void add(ProgramBrief value)
  {
    MintEPGJNI.ProgramsBriefVector_add(this.swigCPtr, this, ProgramBrief.getCPtr(value), value);
  }
  
  public long capacity()
  {
    return MintEPGJNI.ProgramsBriefVector_capacity(this.swigCPtr, this);
  }
  
  public void clear()
  {
    MintEPGJNI.ProgramsBriefVector_clear(this.swigCPtr, this);
  }
  
  /**
   * The element wrapper is built with ownership false, so deleting or collecting it never releases
   * anything. It only borrows a handle obtained from this list.
   */
  public ProgramBrief get(int index)
  {
    return new ProgramBrief(MintEPGJNI.ProgramsBriefVector_get(this.swigCPtr, this, index), false);
  }
  
  public boolean isEmpty()
  {
    return MintEPGJNI.ProgramsBriefVector_isEmpty(this.swigCPtr, this);
  }
  
  public void reserve(long capacity)
  {
    MintEPGJNI.ProgramsBriefVector_reserve(this.swigCPtr, this, capacity);
  }
  
  public void set(int index, ProgramBrief value)
  {
    MintEPGJNI.ProgramsBriefVector_set(this.swigCPtr, this, index, ProgramBrief.getCPtr(value), value);
  }
  
  /**
   * Counts come back as long while get and set take an int index.
   */
  public long size()
  {
    return MintEPGJNI.ProgramsBriefVector_size(this.swigCPtr, this);
  }
  
  public ProgramsBriefVector()
  {
    this(MintEPGJNI.new_ProgramsBriefVector__SWIG_0(), true);
  }
  
  /**
   * Same as the no-argument form, except that initialCapacity is handed to the bridge at creation.
   */
  public ProgramsBriefVector(long initialCapacity)
  {
    this(MintEPGJNI.new_ProgramsBriefVector__SWIG_1(initialCapacity), true);
  }
}
