/*
 * Walks a SystemPropertyMap through a native iterator, adapting it to java.util.Iterator so the
 * map works in for-each loops.
 */
package com.alvavia.mint.console.framework.system;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SystemPropertyMapIterator implements Iterator<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SystemPropertyMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SystemPropertyMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSystemJNI.delete_SystemPropertyMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean hasNext() {
    return MintSystemJNI.SystemPropertyMapIterator_hasNext(swigCPtr, this);
  }

  private String nextImpl() {
    return MintSystemJNI.SystemPropertyMapIterator_nextImpl(swigCPtr, this);
  }

  /**
   * Checks hasNext first, so an exhausted iterator throws NoSuchElementException instead of
   * calling nextImpl.
   */
  public String next() {
    if (!hasNext())
    throw new NoSuchElementException();
    return nextImpl();
  }

  /**
   * Removal is not supported here; entries can be removed through SystemPropertyMap.del instead.
   */
  public void remove() {
    throw new UnsupportedOperationException();
  }

  /**
   * Builds an owning iterator directly from a map's address, the same kind
   * SystemPropertyMap.iterator yields.
   */
  public SystemPropertyMapIterator(SystemPropertyMap m) {
    this(MintSystemJNI.new_SystemPropertyMapIterator(SystemPropertyMap.getCPtr(m), m), true);
  }

}
