/*
 * Java handle on a native category record, reached through the pointer in swigCPtr. Each getter
 * asks the native side afresh and caches nothing. Collection results (attributes, children,
 * ratings) are wrapped with ownership true, so each call yields a new native object that its
 * wrapper frees. Both public constructors create a native category owned by this wrapper, and
 * delete or finalize frees it once.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.LongVector;
import com.alvavia.mint.console.framework.epg.RatingVector;

import java.math.BigInteger;

public class Category {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public Category(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Category obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, and idempotent because swigCPtr is zeroed; an unowned category is only detached,
   * not freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_Category(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public BigInteger getAssetCount() {
    // Counts and display order come back as BigInteger rather than long.
    return MintAssetsJNI.Category_getAssetCount(swigCPtr, this);
  }

  public AttributeMap getAttributes() {
    // Ownership true: the returned map is a separate native object that its wrapper frees, so
    // editing it does not change this category.
    return new AttributeMap(MintAssetsJNI.Category_getAttributes(swigCPtr, this), true);
  }

  public LongVector getChildren() {
    // Returns the child ids as a freshly owned vector, built on each call.
    return new LongVector(MintAssetsJNI.Category_getChildren(swigCPtr, this), true);
  }

  public String getDescription() {
    return MintAssetsJNI.Category_getDescription(swigCPtr, this);
  }

  public BigInteger getDisplayOrder() {
    return MintAssetsJNI.Category_getDisplayOrder(swigCPtr, this);
  }

  public long getId() {
    return MintAssetsJNI.Category_getId(swigCPtr, this);
  }

  public String getName() {
    return MintAssetsJNI.Category_getName(swigCPtr, this);
  }

  public long getParentCategoryId() {
    return MintAssetsJNI.Category_getParentCategoryId(swigCPtr, this);
  }

  public RatingVector getRatings() {
    return new RatingVector(MintAssetsJNI.Category_getRatings(swigCPtr, this), true);
  }

  public BigInteger getSubCategoryCount() {
    return MintAssetsJNI.Category_getSubCategoryCount(swigCPtr, this);
  }

  public String getType() {
    return MintAssetsJNI.Category_getType(swigCPtr, this);
  }

  /**
   * Builds a fully populated native category; ratings go in by pointer, with null passing 0.
   */
  public Category(long id, String name, long parentCategoryId, String type, String description,
      BigInteger assetCount, BigInteger displayOrder, BigInteger subCategoryCount,
      RatingVector ratings) {
    this(
        MintAssetsJNI.new_Category__SWIG_1(id, name, parentCategoryId, type, description, assetCount,
            displayOrder, subCategoryCount, RatingVector.getCPtr(ratings), ratings),
        true);
  }

  public Category() {
    // Creates an empty native category owned by this wrapper.
    this(MintAssetsJNI.new_Category__SWIG_0(), true);
  }

}
