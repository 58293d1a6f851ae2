/*
 * Declares the native entry points for the SubAssetList and SubAsset wrappers. Native objects are
 * passed as long pointers, and each instance operation takes both the pointer and its Java
 * wrapper. The new_* functions return a fresh native pointer, and the delete_* functions take only
 * a pointer. Nothing here keeps state.
 */
package com.alvavia.mint.console.framework.assets;

public class MintSubAssetsJNI {
  /**
   * add and set take the element's native pointer together with its SubAsset wrapper. Indices for
   * get and set are int, while size and capacity come back as long.
   */
  public final static native void SubAssetList_add(long jarg1, SubAssetList jarg1_, long jarg2, SubAsset jarg2_);
  public final static native long SubAssetList_size(long jarg1, SubAssetList jarg1_);
  public final static native long SubAssetList_capacity(long jarg1, SubAssetList jarg1_);
  public final static native void SubAssetList_reserve(long jarg1, SubAssetList jarg1_, long jarg2);
  public final static native long SubAssetList_get(long jarg1, SubAssetList jarg1_, int jarg2);
  public final static native void SubAssetList_set(long jarg1, SubAssetList jarg1_, int jarg2, long jarg3, SubAsset jarg3_);
  /**
   * The overload ending in _0 takes no arguments; the one ending in _1 takes a single long that is
   * passed through as given.
   */
  public final static native long new_SubAssetList__SWIG_0();
  public final static native long new_SubAssetList__SWIG_1(long jarg1);
  public final static native void SubAssetList_clear(long jarg1, SubAssetList jarg1_);
  public final static native boolean SubAssetList_isEmpty(long jarg1, SubAssetList jarg1_);
  public final static native void delete_SubAssetList(long jarg1);
  public final static native long new_SubAsset__SWIG_0();
  /**
   * The argument list is a long followed by three Strings, a boolean and four more Strings, in
   * that fixed order, so the native side receives them by position.
   */
  public final static native long new_SubAsset__SWIG_1(long jarg1, String jarg2, String jarg3, String jarg4, boolean jarg5, String jarg6, String jarg7, String jarg8, String jarg9);
  /**
   * The id comes back as a BigInteger, while the constructor above takes it as a long.
   */
  public final static native java.math.BigInteger SubAsset_getId(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getName(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getType(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getLanguage(long jarg1, SubAsset jarg1_);
  public final static native boolean SubAsset_isHd(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getHdLevel(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getAudioType(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getContent(long jarg1, SubAsset jarg1_);
  public final static native String SubAsset_getScreenFormat(long jarg1, SubAsset jarg1_);
  /**
   * Frees the native SubAsset at the given pointer and takes no wrapper. The caller must not use
   * that pointer afterwards.
   */
  public final static native void delete_SubAsset(long jarg1);
}
