/*
 * Wraps a native map from string keys to SystemProperty records and makes it usable in a Java
 * for-each loop over its strings via SystemPropertyMapIterator. Lookups, updates, removal and size
 * queries forward to native code with this map's address; ownership and freeing follow the
 * flag-checked delete shared by the other wrappers.
 */
package com.alvavia.mint.console.framework.system;

public class SystemPropertyMap implements Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SystemPropertyMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SystemPropertyMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSystemJNI.delete_SystemPropertyMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null if the native call gives 0, otherwise an owning iterator that frees its native
   * state on delete or finalize.
   */
  public SystemPropertyMapIterator iterator() {
    long cPtr = MintSystemJNI.SystemPropertyMap_iterator(swigCPtr, this);
    return (cPtr == 0) ? null : new SystemPropertyMapIterator(cPtr, true);
  }

  /**
   * Non-owning, so deleting the returned SystemProperty leaves the map's entry in place.
   */
  public SystemProperty get(String key) {
    return new SystemProperty(MintSystemJNI.SystemPropertyMap_get(swigCPtr, this, key), false);
  }

  public void set(String key, SystemProperty value) {
    MintSystemJNI.SystemPropertyMap_set(swigCPtr, this, key, SystemProperty.getCPtr(value), value);
  }

  public void del(String key) {
    MintSystemJNI.SystemPropertyMap_del(swigCPtr, this, key);
  }

  public boolean has_key(String key) {
    return MintSystemJNI.SystemPropertyMap_has_key(swigCPtr, this, key);
  }

  public long size() {
    return MintSystemJNI.SystemPropertyMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return MintSystemJNI.SystemPropertyMap_empty(swigCPtr, this);
  }

  public void clear() {
    MintSystemJNI.SystemPropertyMap_clear(swigCPtr, this);
  }

  public SystemPropertyMap() {
    this(MintSystemJNI.new_SystemPropertyMap__SWIG_0(), true);
  }

  public SystemPropertyMap(SystemPropertyMap other) {
    this(MintSystemJNI.new_SystemPropertyMap__SWIG_1(SystemPropertyMap.getCPtr(other), other), true);
  }

}
