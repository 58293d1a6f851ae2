/*
 * Wraps a native list of ConcurrencyRule values, and every operation forwards the list pointer and
 * this wrapper to MintVideoContentRestrictionsJNI. Lists made by these constructors own their
 * pointer. The list returned from ConcurrencyRestriction.getRules does not, so deleting that one
 * never calls delete_ConcurrencyRuleList.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class ConcurrencyRuleList {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ConcurrencyRuleList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ConcurrencyRuleList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_ConcurrencyRuleList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ConcurrencyRuleList() {
    this(MintVideoContentRestrictionsJNI.new_ConcurrencyRuleList__SWIG_0(), true);
  }
  
  public ConcurrencyRuleList(long size) {
    this(MintVideoContentRestrictionsJNI.new_ConcurrencyRuleList__SWIG_1(size), true);
  }
  
  public long capacity() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRuleList_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    MintVideoContentRestrictionsJNI.ConcurrencyRuleList_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRuleList_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    MintVideoContentRestrictionsJNI.ConcurrencyRuleList_clear(swigCPtr, this);
  }
  
  /**
   * x is passed as its pointer and its wrapper, and a null rule arrives as pointer 0 by way of
   * ConcurrencyRule.getCPtr.
   */
  public void add(ConcurrencyRule x) {
    MintVideoContentRestrictionsJNI.ConcurrencyRuleList_add(swigCPtr, this, ConcurrencyRule.getCPtr(x), x);
  }
  
  /**
   * The index i is a Java int, unlike size, which returns long. The element wrapper does not own
   * its pointer.
   */
  public ConcurrencyRule get(int i) {
    return new ConcurrencyRule(MintVideoContentRestrictionsJNI.ConcurrencyRuleList_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, ConcurrencyRule val) {
    MintVideoContentRestrictionsJNI.ConcurrencyRuleList_set(swigCPtr, this, i, ConcurrencyRule.getCPtr(val), val);
  }
  
  public long size() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRuleList_size(swigCPtr, this);
  }
  
}
