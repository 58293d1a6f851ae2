/*
 * Wraps a native bookmark record and exposes its id, type, offset, label, asset link, reference
 * identifier and update time through JNI calls on the stored pointer. Every constructor except the
 * pointer-taking one builds a new native record and owns it, and delete frees it once. Types cross
 * the boundary as BookmarkType's int value and are converted back with swigToEnum.
 */
package com.alvavia.mint.console.framework.bookmark;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.pvr.Recording;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class Bookmark {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Bookmark(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Bookmark obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Same release rule as the other wrappers: free the native record once if owned, then zero the
   * pointer so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBookmarkJNI.delete_Bookmark(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Bookmark() {
    this(MintBookmarkJNI.new_Bookmark__SWIG_0(), true);
  }

  public Bookmark(BigInteger bookmarkId, BookmarkType type, long offset, String label, BookmarkReferenceIdentifier refTo, Asset asset, BigInteger updatedTime) {
    // refTo and asset are passed both as handles and as objects, and a null one becomes the zero
    // handle. type must not be null, because swigValue is called on it.
    this(MintBookmarkJNI.new_Bookmark__SWIG_1(bookmarkId, type.swigValue(), offset, label, BookmarkReferenceIdentifier.getCPtr(refTo), refTo, Asset.getCPtr(asset), asset, updatedTime), true);
  }

  public Bookmark(BigInteger bookmarkId, BookmarkType type, long offset, String label, BookmarkReferenceIdentifier refTo, Recording recording, BigInteger updatedTime) {
    this(MintBookmarkJNI.new_Bookmark__SWIG_2(bookmarkId, type.swigValue(), offset, label, BookmarkReferenceIdentifier.getCPtr(refTo), refTo, Recording.getCPtr(recording), recording, updatedTime), true);
  }

  public Bookmark(BigInteger bookmarkId, BookmarkType type, long offset, String label, BigInteger assetId, Asset asset, BigInteger updatedTime) {
    this(MintBookmarkJNI.new_Bookmark__SWIG_3(bookmarkId, type.swigValue(), offset, label, assetId, Asset.getCPtr(asset), asset, updatedTime), true);
  }

  /**
   * Takes the type as text rather than as an enum; the string is passed unchanged to the native
   * constructor.
   */
  public Bookmark(BigInteger bookmarkId, String sType, long offset, String label, BigInteger assetId, Asset asset, BigInteger updatedTime) {
    this(MintBookmarkJNI.new_Bookmark__SWIG_4(bookmarkId, sType, offset, label, assetId, Asset.getCPtr(asset), asset, updatedTime), true);
  }

  public Asset getAsset() {
    // Returns an owning wrapper, so the caller should delete it or leave it to finalize. The same
    // holds for the Result and reference identifier getters below.
    return new Asset(MintBookmarkJNI.Bookmark_getAsset__SWIG_0(swigCPtr, this), true);
  }

  public Result getAsset(Asset asset) {
    // The asset argument goes to native code by handle, and the outcome comes back as a Result
    // wrapper that owns its native memory.
    return new Result(MintBookmarkJNI.Bookmark_getAsset__SWIG_1(swigCPtr, this, Asset.getCPtr(asset), asset), true);
  }

  public BigInteger getAssetId() {
    return MintBookmarkJNI.Bookmark_getAssetId(swigCPtr, this);
  }

  public BigInteger getBookmarkId() {
    return MintBookmarkJNI.Bookmark_getBookmarkId(swigCPtr, this);
  }

  public BookmarkReferenceIdentifier getBookmarkReferenceIdentifier() {
    return new BookmarkReferenceIdentifier(MintBookmarkJNI.Bookmark_getBookmarkReferenceIdentifier(swigCPtr, this), true);
  }

  public String getLabel() {
    return MintBookmarkJNI.Bookmark_getLabel(swigCPtr, this);
  }

  public long getOffset() {
    return MintBookmarkJNI.Bookmark_getOffset(swigCPtr, this);
  }

  public Result getRecording(Recording recording) {
    return new Result(MintBookmarkJNI.Bookmark_getRecording(swigCPtr, this, Recording.getCPtr(recording), recording), true);
  }

  public BookmarkType getType() {
    // Converts the native int back to an enum; an int with no matching constant makes swigToEnum
    // throw IllegalArgumentException.
    return BookmarkType.swigToEnum(MintBookmarkJNI.Bookmark_getType(swigCPtr, this));
  }

  public String getTypeAsString() {
    return MintBookmarkJNI.Bookmark_getTypeAsString(swigCPtr, this);
  }

  public BigInteger getUpdatedTime() {
    return MintBookmarkJNI.Bookmark_getUpdatedTime(swigCPtr, this);
  }

  public void setAssetId(BigInteger id) {
    MintBookmarkJNI.Bookmark_setAssetId(swigCPtr, this, id);
  }

  public void setBookmarkId(BigInteger id) {
    MintBookmarkJNI.Bookmark_setBookmarkId(swigCPtr, this, id);
  }

  public void setLabel(String label) {
    MintBookmarkJNI.Bookmark_setLabel(swigCPtr, this, label);
  }

  public void setOffset(long offset) {
    MintBookmarkJNI.Bookmark_setOffset(swigCPtr, this, offset);
  }

  public void setType(BookmarkType type) {
    MintBookmarkJNI.Bookmark_setType(swigCPtr, this, type.swigValue());
  }

  public BookmarkType stringToBookmarkType(String sType) {
    // Needs a live bookmark because it passes this instance's pointer, even though it only
    // converts text. As with getType, an int with no matching constant throws.
    return BookmarkType.swigToEnum(MintBookmarkJNI.Bookmark_stringToBookmarkType(swigCPtr, this, sType));
  }

}
