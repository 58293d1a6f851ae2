/*
 * Iterates over the keys of a ContentRestrictionMap through a native iterator object. next guards
 * nextImpl with hasNext, so going past the end throws NoSuchElementException in Java before any
 * native read. remove is unsupported.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class ContentRestrictionMapIterator implements java.util.Iterator<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ContentRestrictionMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ContentRestrictionMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_ContentRestrictionMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ContentRestrictionMapIterator(ContentRestrictionMap obj) {
    // The iterator is built from the map's pointer and owns the native iterator it gets back.
    this(MintVideoContentRestrictionsJNI.new_ContentRestrictionMapIterator(ContentRestrictionMap.getCPtr(obj), obj), true);
  }
  
  private String nextImpl() {
    return MintVideoContentRestrictionsJNI.ContentRestrictionMapIterator_nextImpl(swigCPtr, this);
  }
  
  public boolean hasNext() {
    return MintVideoContentRestrictionsJNI.ContentRestrictionMapIterator_hasNext(swigCPtr, this);
  }
  
  public String next() {
    // Each next makes two native calls, hasNext and then nextImpl.
    if (!hasNext()) throw new java.util.NoSuchElementException();
    return nextImpl();
  }
  
  public void remove() {
    throw new UnsupportedOperationException();
  }
  
}
