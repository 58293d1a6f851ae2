/*
 * Static wrappers that pass a key with format arguments, or a language, to native code and wrap
 * each returned pointer in a Result constructed with true.
 */
package com.alvavia.mint.console.framework.stringtable;

import com.alvavia.mint.console.framework.result.Result;

public class MintStringTable {
  public static Result lookup(String key, String[] formatArgs, String fallback) {
    return new Result(MintStringTableJNI.lookup__SWIG_0(key, formatArgs, fallback), true);
  }

  public static Result lookup(String key, String[] formatArgs) {
    return new Result(MintStringTableJNI.lookup__SWIG_1(key, formatArgs), true);
  }

  public static Result setLanguage(String lang) {
    return new Result(MintStringTableJNI.setLanguage(lang), true);
  }

}
