/*
 * Wraps a native collection of pairs behind a long handle. getPairValue looks up one key, getPairs
 * exposes the whole set as a StringMap, and setPairs replaces it from a StringMap. Lookups and
 * updates report through owning Result objects.
 */
package com.alvavia.mint.console.framework.facilities;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.result.Result;

public class Pairs {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public Pairs(long cPtr, boolean cMemoryOwn) {    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Pairs obj) {    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {    delete();
  }

  public synchronized void delete() {    if (swigCPtr != 0) {      if (swigCMemOwn) {        swigCMemOwn = false;
        MintFacilitiesJNI.delete_Pairs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Pairs() {    this(MintFacilitiesJNI.new_Pairs(), true);
  }

  public Result getPairValue(String key, String[] value) {    return new Result(MintFacilitiesJNI.Pairs_getPairValue(swigCPtr, this, key, value), true);
  }

  /**
   * Built with ownership false, so deleting the returned map never releases the native map it
   * refers to.
   */
  public StringMap getPairs() {    return new StringMap(MintFacilitiesJNI.Pairs_getPairs(swigCPtr, this), false);
  }

  public Result setPairs(StringMap pairs) {    return new Result(MintFacilitiesJNI.Pairs_setPairs(swigCPtr, this, StringMap.getCPtr(pairs), pairs), true);
  }

}
