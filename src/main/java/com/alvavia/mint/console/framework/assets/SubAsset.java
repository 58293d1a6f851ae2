/*
 * Wraps one native sub-asset record through MintSubAssetsJNI. Constructors allocate it natively
 * and take ownership, each getter reads one property across JNI, and delete or finalization frees
 * the record only when this wrapper owns it. Instances returned by SubAssetList.get do not own
 * their record.
 */
package com.alvavia.mint.console.framework.assets;

import java.math.BigInteger;

public class SubAsset {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SubAsset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SubAsset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free and the pointer is zeroed after, so repeated calls
   * and the later finalizer do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSubAssetsJNI.delete_SubAsset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isHd() {
    // Like each getter here, passes this with the address so the wrapper stays reachable and is
    // not finalized during the native call.
    return MintSubAssetsJNI.SubAsset_isHd(swigCPtr, this);
  }

  public String getLanguage() {
    return MintSubAssetsJNI.SubAsset_getLanguage(swigCPtr, this);
  }

  public String getName() {
    return MintSubAssetsJNI.SubAsset_getName(swigCPtr, this);
  }

  public String getType() {
    return MintSubAssetsJNI.SubAsset_getType(swigCPtr, this);
  }

  public String getContent() {
    return MintSubAssetsJNI.SubAsset_getContent(swigCPtr, this);
  }

  public BigInteger getId() {
    return MintSubAssetsJNI.SubAsset_getId(swigCPtr, this);
  }

  public String getHdLevel() {
    return MintSubAssetsJNI.SubAsset_getHdLevel(swigCPtr, this);
  }

  public String getAudioType() {
    return MintSubAssetsJNI.SubAsset_getAudioType(swigCPtr, this);
  }

  public String getScreenFormat() {
    return MintSubAssetsJNI.SubAsset_getScreenFormat(swigCPtr, this);
  }

  public SubAsset(long id, String audioType, String content, String hdLevel, boolean hd, String language, String name, String screenFormat, String type) {
    this(MintSubAssetsJNI.new_SubAsset__SWIG_1(id, audioType, content, hdLevel, hd, language, name, screenFormat, type), true);
  }

  public SubAsset() {
    this(MintSubAssetsJNI.new_SubAsset__SWIG_0(), true);
  }
}
