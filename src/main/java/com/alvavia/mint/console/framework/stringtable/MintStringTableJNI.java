/*
 * Native entry points behind MintStringTable; each returns a raw pointer that the caller wraps in
 * a Result.
 */
package com.alvavia.mint.console.framework.stringtable;

public class MintStringTableJNI {
  public final static native long lookup__SWIG_0(String jarg1, String[] jarg2, String jarg3);
  public final static native long lookup__SWIG_1(String jarg1, String[] jarg2);
  public final static native long setLanguage(String jarg1);
}
