/*
 * Genre subtype that adds a category and a weight. It keeps two handles: its own, for the
 * RecommendedGenre calls, and the upcast one handed to Genre.
 */
package com.alvavia.mint.console.framework.epg;

import java.math.BigInteger;

public class RecommendedGenre
  extends Genre
{
  /**
   * Subclass handle, distinct from the upcast one stored by Genre.
   */
  private long swigCPtr;
  
  public RecommendedGenre(long cPtr, boolean cMemoryOwn)
  {
    // The handle is converted by RecommendedGenre_SWIGUpcast before Genre stores it, and one
    // ownership flag from cMemoryOwn serves both levels.
    super(MintEPGJNI.RecommendedGenre_SWIGUpcast( cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(RecommendedGenre obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * When owned, releases through delete_RecommendedGenre and clears the inherited flag first, so
   * super.delete() then sees it false. The superclass step runs even when this handle is already
   * 0.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_RecommendedGenre(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }
  
  public String getCategory()
  {
    return MintEPGJNI.RecommendedGenre_getCategory(this.swigCPtr, this);
  }
  
  public double getWeight()
  {
    return MintEPGJNI.RecommendedGenre_getWeight(this.swigCPtr, this);
  }
  
  public RecommendedGenre()
  {
    this(MintEPGJNI.new_RecommendedGenre__SWIG_0(), true);
  }
  
  public RecommendedGenre(BigInteger id, String name, String category, double weight)
  {
    // The bridge builds the entry from id, name, category and weight, and this wrapper owns it.
    this(MintEPGJNI.new_RecommendedGenre__SWIG_1(id, name, category, weight), true);
  }
}
