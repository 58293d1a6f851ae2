/*
 * Reads two string lists, the current regions and a whitelist, from a native NHLRegionRestriction
 * through MintVideoContentRestrictionsJNI. Like the other restriction proxies, it keeps the
 * derived pointer while ContentRestriction keeps the upcast one.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

import com.alvavia.mint.console.framework.core.StringVector;

public class NHLRegionRestriction extends ContentRestriction {
  private long swigCPtr;

  /**
   * The pointer is upcast inside the super call because the base must be constructed first.
   * swigCPtr is set only afterwards, so it holds the derived pointer.
   */
  public NHLRegionRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.NHLRegionRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NHLRegionRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_NHLRegionRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NHLRegionRestriction() {
    this(MintVideoContentRestrictionsJNI.new_NHLRegionRestriction__SWIG_0(), true);
  }

  public NHLRegionRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_NHLRegionRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public StringVector getCurrentRegions() {
    return new StringVector(MintVideoContentRestrictionsJNI.NHLRegionRestriction_getCurrentRegions(swigCPtr, this), false);
  }

  public StringVector getWhitelist() {
    return new StringVector(MintVideoContentRestrictionsJNI.NHLRegionRestriction_getWhitelist(swigCPtr, this), false);
  }

}
