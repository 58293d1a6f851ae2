/*
 * Java handle on a native collection of categories, looked up by numeric id. getBaseCategoryIdList
 * returns a newly owned id vector on each call, and getCategory hands the caller's Category to the
 * native lookup. Ownership and delete follow the same pattern as the other wrappers here.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.core.LongVector;

public class CategoryBundle {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public CategoryBundle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CategoryBundle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_CategoryBundle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public LongVector getBaseCategoryIdList() {
    // Ownership true, so the caller's vector is freed independently of this bundle.
    return new LongVector(MintAssetsJNI.CategoryBundle_getBaseCategoryIdList(swigCPtr, this), true);
  }

  public boolean getCategory(long id, Category category) {
    // The caller's Category goes in as its native pointer together with the object, and a null
    // category passes 0; the boolean is the native result for this id.
    return MintAssetsJNI.CategoryBundle_getCategory(swigCPtr, this, id,
        Category.getCPtr(category), category);
  }

  public CategoryBundle() {
    // Creates an empty native bundle owned by this wrapper.
    this(MintAssetsJNI.new_CategoryBundle(), true);
  }

}
