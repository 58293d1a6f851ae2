/*
 * Native handle passed to MintVideoSearch.getSearchPageWithLocator and serialized by its
 * writeTo/readFrom; isNull() asks native code about the object's own null state, and delete()
 * frees it at most once.
 */
package com.alvavia.mint.console.framework.videosearch;

public class Locator {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Locator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Locator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_Locator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Locator() {
    this(MintVideoSearchJNI.new_Locator(), true);
  }

  public boolean isNull() {
    return MintVideoSearchJNI.Locator_isNull(swigCPtr, this);
  }

}
