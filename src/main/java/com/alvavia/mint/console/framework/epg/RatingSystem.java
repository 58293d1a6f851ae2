/*
 * Describes a rating scheme behind a handle. Its scalar fields come straight from MintEPGJNI, and
 * its list of Rating entries crosses the bridge as a RatingVector in both directions.
 */
package com.alvavia.mint.console.framework.epg;

import java.math.BigInteger;

public class RatingSystem {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public RatingSystem(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(RatingSystem obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Same release-once rule as the other wrappers: the flag is cleared before delete_RatingSystem,
   * then the handle is zeroed.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_RatingSystem(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public String getCountry()
  {
    return MintEPGJNI.RatingSystem_getCountry(this.swigCPtr, this);
  }
  
  public BigInteger getId()
  {
    return MintEPGJNI.RatingSystem_getId(this.swigCPtr, this);
  }
  
  public String getMediaType()
  {
    return MintEPGJNI.RatingSystem_getMediaType(this.swigCPtr, this);
  }
  
  public String getName()
  {
    return MintEPGJNI.RatingSystem_getName(this.swigCPtr, this);
  }
  
  /**
   * Each call returns a new owning RatingVector over the handle the bridge returns; delete it when
   * finished.
   */
  public RatingVector getRatings()
  {
    return new RatingVector(MintEPGJNI.RatingSystem_getRatings(this.swigCPtr, this), true);
  }
  
  public RatingSystem()
  {
    this(MintEPGJNI.new_RatingSystem__SWIG_0(), true);
  }
  
  public RatingSystem(BigInteger id, String name, String country, String mediaType, RatingVector ratings)
  {
    // ratings goes in as RatingVector.getCPtr plus the object, so a null list is passed as handle
    // 0. The caller's RatingVector keeps its own ownership flag.
    this(MintEPGJNI.new_RatingSystem__SWIG_1(id, name, country, mediaType, RatingVector.getCPtr(ratings), ratings), true);
  }
}
