/*
 * Iterates the string keys of an AttributeMap through native state. next checks hasNext before the
 * private nextImpl advances, and removal is rejected.
 */
package com.alvavia.mint.console.framework.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class AttributeMapIterator implements Iterator<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AttributeMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AttributeMapIterator obj) {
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
        MintCoreJNI.delete_AttributeMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The new iterator owns its native state, which delete() or finalization frees.
   */
  public AttributeMapIterator(AttributeMap map) {
    this(MintCoreJNI.new_AttributeMapIterator(AttributeMap.getCPtr(map), map), true);
  }

  public boolean hasNext() {
    return MintCoreJNI.AttributeMapIterator_hasNext(swigCPtr, this);
  }

  private String nextImpl() {
    return MintCoreJNI.AttributeMapIterator_nextImpl(swigCPtr, this);
  }

  /**
   * Throws NoSuchElementException when no key remains instead of calling nextImpl.
   */
  public String next() {
    if (!hasNext()) throw new NoSuchElementException();
    return nextImpl();
  }

  /**
   * Always throws; to remove keys, use AttributeMap.del.
   */
  public void remove() {
    throw new UnsupportedOperationException();
  }

}
