/*
 * Holds request parameters in native memory behind an address, and each method forwards that
 * address and this wrapper to MintVideoSearchJNI. When the ownership flag is set, delete frees the
 * native object and then zeroes the address, and finalize calls delete.
 */
package com.alvavia.mint.console.framework.videosearch;

import com.alvavia.mint.console.framework.core.StringVector;

/**
 * Named request parameters held in native memory; a name may carry one value or several.
 */
public class Parameters {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Parameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Parameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * SearchParameters clears the shared flag after freeing its own address and then calls this, so
   * here only the address is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_Parameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Parameters() {
    this(MintVideoSearchJNI.new_Parameters(), true);
  }

  public void addParameter(String name, String value) {
    MintVideoSearchJNI.Parameters_addParameter(swigCPtr, this, name, value);
  }

  /**
   * A null vector is passed as address 0.
   */
  public void addParameters(String name, StringVector values) {
    MintVideoSearchJNI.Parameters_addParameters(swigCPtr, this, name, StringVector.getCPtr(values), values);
  }

  public void clear() {
    MintVideoSearchJNI.Parameters_clear(swigCPtr, this);
  }

}
