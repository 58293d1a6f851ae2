/*
 * Java handle for a native String-keyed map of ScopedAttribute values. Reads return non-owning
 * attribute wrappers, and iteration yields the String keys through a ScopedAttributeMapIterator,
 * which the Iterable contract requires to be an Iterator<String>. The map owns its native storage
 * only when swigCMemOwn is true.
 */
package com.alvavia.mint.console.framework.core;

public class ScopedAttributeMap implements Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScopedAttributeMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScopedAttributeMap obj) {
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
        MintCoreJNI.delete_ScopedAttributeMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScopedAttributeMap() {
    this(MintCoreJNI.new_ScopedAttributeMap__SWIG_0(), true);
  }

  public ScopedAttributeMap(ScopedAttributeMap other) {
    // A null other becomes pointer 0 through getCPtr; the result always owns its own native copy.
    this(MintCoreJNI.new_ScopedAttributeMap__SWIG_1(ScopedAttributeMap.getCPtr(other), other), true);
  }

  public long size() {
    return MintCoreJNI.ScopedAttributeMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return MintCoreJNI.ScopedAttributeMap_empty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.ScopedAttributeMap_clear(swigCPtr, this);
  }

  public void set(String key, ScopedAttribute x) {
    MintCoreJNI.ScopedAttributeMap_set(swigCPtr, this, key, ScopedAttribute.getCPtr(x), x);
  }

  public ScopedAttribute get(String key) {
    // The wrapper is created with ownership false, so deleting or finalizing it frees nothing. The
    // attribute stays owned by the map.
    return new ScopedAttribute(MintCoreJNI.ScopedAttributeMap_get(swigCPtr, this, key), false);
  }

  public void del(String key) {
    MintCoreJNI.ScopedAttributeMap_del(swigCPtr, this, key);
  }

  public boolean has_key(String key) {
    return MintCoreJNI.ScopedAttributeMap_has_key(swigCPtr, this, key);
  }

  public ScopedAttributeMapIterator iterator() {
    long cPtr = MintCoreJNI.ScopedAttributeMap_iterator(swigCPtr, this);
    // If the native side returns pointer 0, this returns null, so a for-each loop over the map
    // would then throw NullPointerException. Otherwise the iterator owns its native object.
    return (cPtr == 0) ? null : new ScopedAttributeMapIterator(cPtr, true);
  }

}
