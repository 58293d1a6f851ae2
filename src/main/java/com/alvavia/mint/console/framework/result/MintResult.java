/*
 * Gets the string id of a Result by passing its native pointer and the wrapper to MintResultJNI.
 */
package com.alvavia.mint.console.framework.result;

public class MintResult {
  public static String getStringIdFromResult(Result result) {
    return MintResultJNI.getStringIdFromResult(Result.getCPtr(result), result);
  }

}
