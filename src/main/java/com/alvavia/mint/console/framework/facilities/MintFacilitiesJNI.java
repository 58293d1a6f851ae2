/*
 * Declares the native functions behind MintFacilities and Pairs. Instance calls take the raw
 * handle followed by its Java wrapper, and each long result is a handle that the caller wraps.
 */
package com.alvavia.mint.console.framework.facilities;

import com.alvavia.mint.console.framework.core.StringMap;

public class MintFacilitiesJNI {
  public final static native long Pairs_getPairValue(long jarg1, Pairs jarg1_, String jarg2, String[] jarg3);
  public final static native long Pairs_getPairs(long jarg1, Pairs jarg1_);
  public final static native long Pairs_setPairs(long jarg1, Pairs jarg1_, long jarg2, StringMap jarg2_);
  /**
   * The int argument is a Method code and the last String is the id; the next declaration is the
   * same call without the id.
   */
  public final static native long getPairs__SWIG_0(long jarg1, Pairs jarg1_, String jarg2, int jarg3, String jarg4, String jarg5);
  public final static native long getPairs__SWIG_1(long jarg1, Pairs jarg1_, String jarg2, int jarg3, String jarg4);
  public final static native long getPublicStoragePath(String[] jarg1);
  public final static native long setPublicStoragePath(String jarg1);
  public final static native long new_Pairs();
  public final static native void delete_Pairs(long jarg1);
}
