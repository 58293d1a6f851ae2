/*
 * Maps string keys to Attribute values held natively, forwarding every operation to MintCoreJNI
 * with this map's address. Iteration yields keys through AttributeMapIterator, and get turns a key
 * into a non-owning Attribute.
 */
package com.alvavia.mint.console.framework.core;

public class AttributeMap implements Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AttributeMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AttributeMap obj) {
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
        MintCoreJNI.delete_AttributeMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Copy constructor; a null copy is passed to native code as address 0.
   */
  public AttributeMap(AttributeMap copy) {
    this(MintCoreJNI.new_AttributeMap__SWIG_1(AttributeMap.getCPtr(copy), copy), true);
  }

  public long size() {
    return MintCoreJNI.AttributeMap_size(swigCPtr, this);
  }

  public boolean has_key(String key) {
    return MintCoreJNI.AttributeMap_has_key(swigCPtr, this, key);
  }

  public boolean empty() {
    return MintCoreJNI.AttributeMap_empty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.AttributeMap_clear(swigCPtr, this);
  }

  /**
   * The returned Attribute does not own its pointer, so deleting it never frees map storage; do
   * not use it after this map is deleted.
   */
  public Attribute get(String key) {
    return new Attribute(MintCoreJNI.AttributeMap_get(swigCPtr, this, key), false);
  }

  /**
   * A null val reaches native code as address 0.
   */
  public void set(String key, Attribute val) {
    MintCoreJNI.AttributeMap_set(swigCPtr, this, key, Attribute.getCPtr(val), val);
  }

  public void del(String key) {
    MintCoreJNI.AttributeMap_del(swigCPtr, this, key);
  }

  /**
   * May return null when native code gives address 0, in which case a for-each loop over the map
   * throws NullPointerException.
   */
  public AttributeMapIterator iterator() {
    long cPtr = MintCoreJNI.AttributeMap_iterator(swigCPtr, this);
    return (cPtr == 0) ? null : new AttributeMapIterator(cPtr, true);
  }

  /**
   * The no-argument native constructor creates the map, and this wrapper owns it.
   */
  public AttributeMap() {
    this(MintCoreJNI.new_AttributeMap__SWIG_0(), true);
  }

}
