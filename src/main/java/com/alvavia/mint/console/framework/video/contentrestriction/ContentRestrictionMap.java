/*
 * Wraps a native map from String keys to ContentRestriction values and can be iterated over its
 * keys. Lookups, inserts and removals forward the key to MintVideoContentRestrictionsJNI. Values
 * read back through get are non-owning wrappers, and iterator hands out an owning
 * ContentRestrictionMapIterator that walks the keys.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class ContentRestrictionMap implements Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ContentRestrictionMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ContentRestrictionMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_ContentRestrictionMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ContentRestrictionMap() {
    this(MintVideoContentRestrictionsJNI.new_ContentRestrictionMap__SWIG_0(), true);
  }
  
  /**
   * Builds a new owning wrapper from the native constructor, given the other map's pointer; a null
   * other becomes pointer 0.
   */
  public ContentRestrictionMap(ContentRestrictionMap other) {
    this(MintVideoContentRestrictionsJNI.new_ContentRestrictionMap__SWIG_1(ContentRestrictionMap.getCPtr(other), other), true);
  }
  
  public boolean empty() {
    return MintVideoContentRestrictionsJNI.ContentRestrictionMap_empty(swigCPtr, this);
  }
  
  public long size() {
    return MintVideoContentRestrictionsJNI.ContentRestrictionMap_size(swigCPtr, this);
  }
  
  public void clear() {
    MintVideoContentRestrictionsJNI.ContentRestrictionMap_clear(swigCPtr, this);
  }
  
  public ContentRestriction get(String key) {
    // The result does not own its pointer, so deleting it never calls delete_ContentRestriction.
    return new ContentRestriction(MintVideoContentRestrictionsJNI.ContentRestrictionMap_get(swigCPtr, this, key), false);
  }
  
  public boolean has_key(String key) {
    return MintVideoContentRestrictionsJNI.ContentRestrictionMap_has_key(swigCPtr, this, key);
  }
  
  public void del(String key) {
    MintVideoContentRestrictionsJNI.ContentRestrictionMap_del(swigCPtr, this, key);
  }
  
  public ContentRestrictionMapIterator iterator() {
    long cPtr = MintVideoContentRestrictionsJNI.ContentRestrictionMap_iterator(swigCPtr, this);
    // A native result of 0 yields null rather than a wrapper, so callers of iterator must check
    // for null.
    return (cPtr == 0) ? null : new ContentRestrictionMapIterator(cPtr, true);
  }
  
  public void set(String key, ContentRestriction x) {
    // x crosses as a pointer and a wrapper, and a null x becomes pointer 0.
    MintVideoContentRestrictionsJNI.ContentRestrictionMap_set(swigCPtr, this, key, ContentRestriction.getCPtr(x), x);
  }
  
}
