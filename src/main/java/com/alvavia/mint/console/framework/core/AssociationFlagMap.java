/*
 * Maps string keys to AssociationFlag values kept in native memory, and each operation forwards
 * this map's address to MintCoreJNI. Iterating yields keys only, through
 * AssociationFlagMapIterator, and values are then fetched with get. size is reported as a long.
 */
package com.alvavia.mint.console.framework.core;

public class AssociationFlagMap implements Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AssociationFlagMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssociationFlagMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_AssociationFlagMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Copy constructor; a null copy is sent to native code as address 0.
   */
  public AssociationFlagMap(AssociationFlagMap copy) {
    this(MintCoreJNI.new_AssociationFlagMap__SWIG_1(AssociationFlagMap.getCPtr(copy), copy), true);
  }

  public long size() {
    return MintCoreJNI.AssociationFlagMap_size(swigCPtr, this);
  }

  public boolean has_key(String key) {
    return MintCoreJNI.AssociationFlagMap_has_key(swigCPtr, this, key);
  }

  public boolean empty() {
    return MintCoreJNI.AssociationFlagMap_empty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.AssociationFlagMap_clear(swigCPtr, this);
  }

  /**
   * Returns a wrapper built with ownership false, so its delete() never frees the flag; keep this
   * map alive while the returned flag is in use.
   */
  public AssociationFlag get(String key) {
    return new AssociationFlag(MintCoreJNI.AssociationFlagMap_get(swigCPtr, this, key), false);
  }

  /**
   * val is sent with its address, and a null val becomes address 0.
   */
  public void set(String key, AssociationFlag val) {
    MintCoreJNI.AssociationFlagMap_set(swigCPtr, this, key, AssociationFlag.getCPtr(val), val);
  }

  public void del(String key) {
    MintCoreJNI.AssociationFlagMap_del(swigCPtr, this, key);
  }

  /**
   * Returns null when the native call yields address 0, and a for-each loop over this map would
   * then throw NullPointerException; otherwise the iterator owns its native state.
   */
  public AssociationFlagMapIterator iterator() {
    long cPtr = MintCoreJNI.AssociationFlagMap_iterator(swigCPtr, this);
    return (cPtr == 0) ? null : new AssociationFlagMapIterator(cPtr, true);
  }

  /**
   * Creates a map through the native no-argument constructor, owned by this wrapper.
   */
  public AssociationFlagMap() {
    this(MintCoreJNI.new_AssociationFlagMap__SWIG_0(), true);
  }

}
