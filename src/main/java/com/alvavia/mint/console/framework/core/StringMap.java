/*
 * Holds a native string-to-string map behind swigCPtr and forwards set, get, has_key, del and size
 * to MintCoreJNI with that handle. Being Iterable, it serves for-each loops through iterator(),
 * which wraps a native iterator in an owning StringMapIterator. Both public constructors own the
 * native map, and delete frees it at most once before zeroing the handle.
 */
package com.alvavia.mint.console.framework.core;

public class StringMap implements java.lang.Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_StringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public StringMap() {
    this(MintCoreJNI.new_StringMap__SWIG_0(), true);
  }

  public StringMap(StringMap other) {
    // Builds a new owned native map from other's handle; a null other contributes handle 0 through
    // getCPtr.
    this(MintCoreJNI.new_StringMap__SWIG_1(StringMap.getCPtr(other), other), true);
  }

  public boolean empty() {
    return MintCoreJNI.StringMap_empty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.StringMap_clear(swigCPtr, this);
  }

  public void set(String k, String v) {
    MintCoreJNI.StringMap_set(swigCPtr, this, k, v);
  }

  public String get(String k) {
    return MintCoreJNI.StringMap_get(swigCPtr, this, k);
  }

  public boolean has_key(String k) {
    return MintCoreJNI.StringMap_has_key(swigCPtr, this, k);
  }

  public void del(String k) {
    MintCoreJNI.StringMap_del(swigCPtr, this, k);
  }

  public long size() {
    return MintCoreJNI.StringMap_size(swigCPtr, this);
  }

  public StringMapIterator iterator() {
    long cPtr = MintCoreJNI.StringMap_iterator(swigCPtr, this);
    // A 0 handle from the native side yields null rather than a wrapper; any other handle becomes
    // an iterator that this map does not keep and that frees itself on delete or finalize.
    return (cPtr == 0) ? null : new StringMapIterator(cPtr, true);
  }

}
