/*
 * Handle-backed list of Program elements, with the same add/get/set/reserve shape as
 * ProgramsBriefVector. Elements cross the bridge through Program.getCPtr, and every operation is
 * one MintEPGJNI call.
 */
package com.alvavia.mint.console.framework.epg;

public class ProgramsVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ProgramsVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(ProgramsVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Releases owned storage once, then zeroes the handle whether or not it was owned.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_ProgramsVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void add(Program value)
  {
    MintEPGJNI.ProgramsVector_add(this.swigCPtr, this, Program.getCPtr(value), value);
  }
  
  public long capacity()
  {
    return MintEPGJNI.ProgramsVector_capacity(this.swigCPtr, this);
  }
  
  public void clear()
  {
    MintEPGJNI.ProgramsVector_clear(this.swigCPtr, this);
  }
  
  /**
   * Built with ownership false, so the returned Program never frees the element it points at.
   */
  public Program get(int index)
  {
    return new Program(MintEPGJNI.ProgramsVector_get(this.swigCPtr, this, index), false);
  }
  
  public boolean isEmpty()
  {
    return MintEPGJNI.ProgramsVector_isEmpty(this.swigCPtr, this);
  }
  
  public void reserve(long capacity)
  {
    MintEPGJNI.ProgramsVector_reserve(this.swigCPtr, this, capacity);
  }
  
  /**
   * A null value is passed through Program.getCPtr; index is an int, although size() returns long.
   */
  public void set(int index, Program value)
  {
    MintEPGJNI.ProgramsVector_set(this.swigCPtr, this, index, Program.getCPtr(value), value);
  }
  
  public long size()
  {
    return MintEPGJNI.ProgramsVector_size(this.swigCPtr, this);
  }
  
  public ProgramsVector()
  {
    this(MintEPGJNI.new_ProgramsVector__SWIG_0(), true);
  }
  
  /**
   * Creates and owns a list, passing initialCapacity to the bridge.
   */
  public ProgramsVector(long initialCapacity)
  {
    this(MintEPGJNI.new_ProgramsVector__SWIG_1(initialCapacity), true);
  }
}
