/*
 * Wraps a native vector of ParameterDefinition values behind its address, and each method passes
 * that address and this wrapper to MintVideoSearchJNI. The ownership flag decides whether delete
 * frees the native vector. Delete zeroes the address, so later calls to delete do nothing, and
 * finalize calls delete.
 */
package com.alvavia.mint.console.framework.videosearch;

/**
 * Vector of parameter definitions held in native memory; ownership follows the flag passed at
 * construction.
 */
public class ParameterDefinitionVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native vector; when cMemoryOwn is true, this wrapper frees it on delete.
   */
  public ParameterDefinitionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields address 0, so a null argument reaches native code as 0.
   */
  public static long getCPtr(ParameterDefinitionVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The flag is cleared before the native free and the address zeroed after it, so a second call,
   * such as an explicit delete followed by finalize, frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_ParameterDefinitionVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Creates a new native vector that this wrapper owns.
   */
  public ParameterDefinitionVector() {
    this(MintVideoSearchJNI.new_ParameterDefinitionVector__SWIG_0(), true);
  }

  public ParameterDefinitionVector(long n) {
    this(MintVideoSearchJNI.new_ParameterDefinitionVector__SWIG_1(n), true);
  }

  public long size() {
    return MintVideoSearchJNI.ParameterDefinitionVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintVideoSearchJNI.ParameterDefinitionVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintVideoSearchJNI.ParameterDefinitionVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintVideoSearchJNI.ParameterDefinitionVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintVideoSearchJNI.ParameterDefinitionVector_clear(swigCPtr, this);
  }

  /**
   * Passes the element's address and its wrapper together; a null element passes address 0.
   */
  public void add(ParameterDefinition x) {
    MintVideoSearchJNI.ParameterDefinitionVector_add(swigCPtr, this, ParameterDefinition.getCPtr(x), x);
  }

  /** The element stays owned by the vector. */
  public ParameterDefinition get(int i) {
    return new ParameterDefinition(MintVideoSearchJNI.ParameterDefinitionVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, ParameterDefinition val) {
    MintVideoSearchJNI.ParameterDefinitionVector_set(swigCPtr, this, i, ParameterDefinition.getCPtr(val), val);
  }

}
