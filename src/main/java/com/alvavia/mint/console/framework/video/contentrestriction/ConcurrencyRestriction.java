/*
 * Wraps a native concurrency restriction that extends ContentRestriction. It keeps its own pointer
 * while the base class holds an upcast one, and getRules exposes the rule list.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class ConcurrencyRestriction extends ContentRestriction {
  private long swigCPtr;
  
  public ConcurrencyRestriction(long cPtr, boolean cMemoryOwn) {
    // The base gets the pointer converted by ConcurrencyRestriction_SWIGUpcast, so base-class
    // methods receive that converted value while this class keeps the original.
    super(MintVideoContentRestrictionsJNI.ConcurrencyRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ConcurrencyRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Clearing the inherited flag here makes super.delete skip delete_ContentRestriction, so
        // the object is freed only once, through delete_ConcurrencyRestriction.
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_ConcurrencyRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public ConcurrencyRestriction() {
    this(MintVideoContentRestrictionsJNI.new_ConcurrencyRestriction__SWIG_0(), true);
  }
  
  public ConcurrencyRestriction(ContentRestriction parent) {
    this(MintVideoContentRestrictionsJNI.new_ConcurrencyRestriction__SWIG_1(ContentRestriction.getCPtr(parent), parent), true);
  }
  
  public ConcurrencyRuleList getRules() {
    // The list is wrapped with ownership false, so deleting or finalizing it only clears its
    // pointer.
    return new ConcurrencyRuleList(MintVideoContentRestrictionsJNI.ConcurrencyRestriction_getRules(swigCPtr, this), false);
  }
  
}
