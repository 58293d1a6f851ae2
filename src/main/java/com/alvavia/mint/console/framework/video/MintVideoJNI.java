/*
 * Declares the native functions behind the wrappers in this package. Every method is static
 * native, so the library that implements them must be loaded before any wrapper is used; otherwise
 * each call fails with UnsatisfiedLinkError. Pointers cross as long values. Each new_ function
 * returns a pointer that the calling constructor wraps.
 */
package com.alvavia.mint.console.framework.video;

public class MintVideoJNI {
  /**
   * The __SWIG_0 and __SWIG_1 suffixes tell overloads apart, and each TimeWindow constructor picks
   * one by its argument list.
   */
  public final static native long new_TimeWindow__SWIG_0();
  public final static native long new_TimeWindow__SWIG_1(java.math.BigInteger jarg1, java.math.BigInteger jarg2);
  public final static native void delete_TimeWindow(long jarg1);
  /**
   * Instance calls take the raw pointer and also the wrapper. The wrapper argument keeps the
   * wrapper reachable for the whole call, so its finalizer cannot run delete in the middle of the
   * call.
   */
  public final static native java.math.BigInteger TimeWindow_getStartTimestamp(long jarg1, TimeWindow jarg1_);
  public final static native java.math.BigInteger TimeWindow_getEndTimestamp(long jarg1, TimeWindow jarg1_);
  public final static native boolean TimeWindow_isValid(long jarg1, TimeWindow jarg1_);
  public final static native void delete_EntityIdentifier(long jarg1);
  public final static native long new_EntityIdentifier__SWIG_0();
  public final static native long new_EntityIdentifier__SWIG_1(String jarg1, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger EntityIdentifier_getId(long jarg1, EntityIdentifier jarg1_);
  public final static native String EntityIdentifier_getType(long jarg1, EntityIdentifier jarg1_);
  public final static native void delete_EntityIdentifierCollection(long jarg1);
  public final static native long new_EntityIdentifierCollection();
  public final static native long EntityIdentifierCollection_get(long jarg1, EntityIdentifierCollection jarg1_);
  public final static native long EntityIdentifierCollection_getFiltered(long jarg1, EntityIdentifierCollection jarg1_, String jarg2);
  public final static native void delete_EntityIdentifierVector(long jarg1);
  public final static native long new_EntityIdentifierVector__SWIG_0();
  public final static native long new_EntityIdentifierVector__SWIG_1(long jarg1);
  public final static native long EntityIdentifierVector_capacity(long jarg1, EntityIdentifierVector jarg1_);
  public final static native void EntityIdentifierVector_reserve(long jarg1, EntityIdentifierVector jarg1_, long jarg2);
  public final static native boolean EntityIdentifierVector_isEmpty(long jarg1, EntityIdentifierVector jarg1_);
  public final static native void EntityIdentifierVector_clear(long jarg1, EntityIdentifierVector jarg1_);
  /**
   * add and set take the element as a pointer plus its wrapper, both taken from
   * EntityIdentifier.getCPtr, so a null element arrives as pointer 0.
   */
  public final static native void EntityIdentifierVector_add(long jarg1, EntityIdentifierVector jarg1_, long jarg2, EntityIdentifier jarg2_);
  public final static native long EntityIdentifierVector_get(long jarg1, EntityIdentifierVector jarg1_, int jarg2);
  public final static native void EntityIdentifierVector_set(long jarg1, EntityIdentifierVector jarg1_, int jarg2, long jarg3, EntityIdentifier jarg3_);
  public final static native long EntityIdentifierVector_size(long jarg1, EntityIdentifierVector jarg1_);
  /**
   * These four return pointers that MintVideo wraps as owning Result or ImageRequest objects.
   */
  public final static native long clearVideoCache();
  public final static native long getVideoSamId(String[] jarg1);
  public final static native long makeImageRequestForGenre(java.math.BigInteger jarg1, String jarg2, long jarg3, long jarg4);
  public final static native long makeImageRequestForPerson(java.math.BigInteger jarg1, String jarg2, long jarg3, long jarg4);
}
