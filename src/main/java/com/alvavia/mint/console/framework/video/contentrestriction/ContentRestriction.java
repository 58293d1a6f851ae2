/*
 * Wraps a native content restriction built from a name and a JSON string. It reads back the name,
 * the JSON text and two native flags: whether the restriction is applied server side and whether
 * content is blocked. ConcurrencyRestriction extends it, shares swigCMemOwn with it and clears
 * that flag before this delete runs.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class ContentRestriction {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ContentRestriction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ContentRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_ContentRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ContentRestriction() {
    this(MintVideoContentRestrictionsJNI.new_ContentRestriction__SWIG_0(), true);
  }
  
  /**
   * Both strings go straight to new_ContentRestriction__SWIG_1, and any parsing or checking of
   * jsonContent happens on the native side.
   */
  public ContentRestriction(String name, String jsonContent) {
    this(MintVideoContentRestrictionsJNI.new_ContentRestriction__SWIG_1(name, jsonContent), true);
  }
  
  public boolean appliedServerSide() {
    return MintVideoContentRestrictionsJNI.ContentRestriction_appliedServerSide(swigCPtr, this);
  }
  
  public boolean isContentBlocked() {
    return MintVideoContentRestrictionsJNI.ContentRestriction_isContentBlocked(swigCPtr, this);
  }
  
  public String getJsonContent() {
    return MintVideoContentRestrictionsJNI.ContentRestriction_getJsonContent(swigCPtr, this);
  }
  
  public String getName() {
    return MintVideoContentRestrictionsJNI.ContentRestriction_getName(swigCPtr, this);
  }
  
}
