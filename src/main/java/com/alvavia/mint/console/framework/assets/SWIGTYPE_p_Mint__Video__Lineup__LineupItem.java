/*
 * Holds a native LineupItem address as an opaque handle that Java passes back to native calls
 * without reading or freeing it.
 */
package com.alvavia.mint.console.framework.assets;

public class SWIGTYPE_p_Mint__Video__Lineup__LineupItem {
  private long swigCPtr;

  public SWIGTYPE_p_Mint__Video__Lineup__LineupItem(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_Mint__Video__Lineup__LineupItem() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_Mint__Video__Lineup__LineupItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
