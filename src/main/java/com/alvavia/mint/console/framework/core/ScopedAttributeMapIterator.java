/*
 * Presents a native iteration over a ScopedAttributeMap as a Java Iterator of Strings, with the
 * native iterator held as the handle swigCPtr. hasNext and nextImpl each pass that handle to
 * MintCoreJNI. next calls hasNext first, so an exhausted iterator throws NoSuchElementException
 * instead of reaching nextImpl. delete, or finalize at garbage collection, frees the native
 * iterator at most once, and only when this wrapper owns it.
 */
package com.alvavia.mint.console.framework.core;

public class ScopedAttributeMapIterator implements java.util.Iterator<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScopedAttributeMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScopedAttributeMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public ScopedAttributeMapIterator(ScopedAttributeMap map) {
    this(MintCoreJNI.new_ScopedAttributeMapIterator(ScopedAttributeMap.getCPtr(map), map), true);
  }

  private String nextImpl() {
    return MintCoreJNI.ScopedAttributeMapIterator_nextImpl(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_ScopedAttributeMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean hasNext() {
    return MintCoreJNI.ScopedAttributeMapIterator_hasNext(swigCPtr, this);
  }

  public String next() {
    if (!hasNext())
      throw new java.util.NoSuchElementException();
    return nextImpl();
  }

  public void remove() {
    // Removal through the iterator is never supported; the map itself must be changed instead.
    throw new UnsupportedOperationException();
  }

}
