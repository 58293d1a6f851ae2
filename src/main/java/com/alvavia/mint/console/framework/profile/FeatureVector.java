/*
 * Wraps a native vector of Feature records: size, capacity, reserve, clear, indexed get and set,
 * and append each forward the stored address to MintProfileJNI. Ownership and release follow the
 * same delete and finalize rule as Feature.
 */
package com.alvavia.mint.console.framework.profile;

public class FeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public FeatureVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }
  
  public static long getCPtr(FeatureVector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintProfileJNI.delete_FeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public FeatureVector(long n) {
    // n goes straight to the native constructor with no check here.
    this(MintProfileJNI.new_FeatureVector__SWIG_1(n), true);
  }
  
  public FeatureVector() {
    this(MintProfileJNI.new_FeatureVector__SWIG_0(), true);
  }
  
  public long size() {
    return MintProfileJNI.FeatureVector_size(swigCPtr, this);
  }
  
  public long capacity() {
    return MintProfileJNI.FeatureVector_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    MintProfileJNI.FeatureVector_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return MintProfileJNI.FeatureVector_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    MintProfileJNI.FeatureVector_clear(swigCPtr, this);
  }
  
  public Feature get(int index) {
    // Passes false, so the returned Feature never frees its element on delete or finalization; the
    // vector keeps ownership.
    return new Feature(MintProfileJNI.FeatureVector_get(swigCPtr, this, index), false);
  }
  
  public void set(int index, Feature val) {
    // A null val reaches the native set as address 0.
    MintProfileJNI.FeatureVector_set(swigCPtr, this, index, Feature.getCPtr(val), val);
  }
  
  public void add(Feature x) {
    // A null x reaches the native add as address 0.
    MintProfileJNI.FeatureVector_add(swigCPtr, this, Feature.getCPtr(x), x);
  }
  
}
