/*
 * Holds the address of a native vector of AssetLineupItem as an opaque handle; with no delete
 * method it owns and frees nothing, and getCPtr gives 0 for null.
 */
package com.alvavia.mint.console.framework.assets;

public class SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t {
  private long swigCPtr;

  public SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
