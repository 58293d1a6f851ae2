/*
 * Static entry points that turn a Pairs, a path, a Method and parameter strings into native calls
 * and wrap each returned handle in an owning Result. Method is sent as its swigValue() code.
 */
package com.alvavia.mint.console.framework.facilities;

import com.alvavia.mint.console.framework.result.Result;

public class MintFacilities {
  public static Result getPairs(Pairs pairs, String path, Method method, String params) {
    return new Result(MintFacilitiesJNI.getPairs__SWIG_1(Pairs.getCPtr(pairs), pairs, path, method.swigValue(), params), true);
  }

  /**
   * Adds an id argument and calls the getPairs__SWIG_0 variant; the four-argument form uses
   * getPairs__SWIG_1.
   */
  public static Result getPairs(Pairs pairs, String path, Method method, String params, String id) {
    return new Result(MintFacilitiesJNI.getPairs__SWIG_0(Pairs.getCPtr(pairs), pairs, path, method.swigValue(), params, id), true);
  }

  public static Result getPublicStoragePath(String[] path) {
    return new Result(MintFacilitiesJNI.getPublicStoragePath(path), true);
  }

  public static Result setPublicStoragePath(String path) {
    return new Result(MintFacilitiesJNI.setPublicStoragePath(path), true);
  }

}
