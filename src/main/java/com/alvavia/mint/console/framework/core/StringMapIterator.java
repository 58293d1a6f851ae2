/*
 * Steps through a StringMap as a Java Iterator of Strings, with the native iterator kept in
 * swigCPtr. next asks hasNext before calling nextImpl, so running past the end throws
 * NoSuchElementException. The iterator is owned when built from a map, and delete frees it at most
 * once.
 */
package com.alvavia.mint.console.framework.core;

public class StringMapIterator implements java.util.Iterator<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public StringMapIterator(StringMap map) {
    this(MintCoreJNI.new_StringMapIterator(StringMap.getCPtr(map), map), true);
  }

  private String nextImpl() {
    return MintCoreJNI.StringMapIterator_nextImpl(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_StringMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean hasNext() {
    return MintCoreJNI.StringMapIterator_hasNext(swigCPtr, this);
  }

  public String next() {
    // This guard is the only check before nextImpl; nextImpl alone has none.
    if (!hasNext())
      throw new java.util.NoSuchElementException();
    return nextImpl();
  }

  public void remove() {
    // Deleting entries through the iterator is never supported.
    throw new UnsupportedOperationException();
  }

}
