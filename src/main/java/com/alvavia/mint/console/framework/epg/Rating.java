/*
 * Read-only view of one rating entry behind a handle: an id, name, level, age equivalence and
 * label. Each value is fetched from MintEPGJNI on every call, since the wrapper holds no copies in
 * Java.
 */
package com.alvavia.mint.console.framework.epg;

import java.math.BigInteger;

public class Rating {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Rating(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(Rating obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Releases only when owned. RatingVector.get hands out non-owning Rating wrappers, and for those
   * this just clears the handle.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_Rating(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public BigInteger getAgeEquivalence()
  {
    return MintEPGJNI.Rating_getAgeEquivalence(this.swigCPtr, this);
  }
  
  public BigInteger getId()
  {
    return MintEPGJNI.Rating_getId(this.swigCPtr, this);
  }
  
  public String getLabel()
  {
    return MintEPGJNI.Rating_getLabel(this.swigCPtr, this);
  }
  
  public BigInteger getLevel()
  {
    return MintEPGJNI.Rating_getLevel(this.swigCPtr, this);
  }
  
  public String getName()
  {
    return MintEPGJNI.Rating_getName(this.swigCPtr, this);
  }
  
  /**
   * Creates an empty entry through the bridge and owns it.
   */
  public Rating()
  {
    this(MintEPGJNI.new_Rating__SWIG_0(), true);
  }
  
  /**
   * Numeric fields are BigInteger, matching the getters' return types; the bridge builds the entry
   * and this wrapper owns it.
   */
  public Rating(BigInteger id, String name, BigInteger level, BigInteger ageEquivalence, String label)
  {
    this(MintEPGJNI.new_Rating__SWIG_1(id, name, level, ageEquivalence, label), true);
  }
}
