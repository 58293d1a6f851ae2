/*
 * Walks the keys of an AssociationFlagMap through a native iterator. Both hasNext and nextImpl
 * query native state, and next guards nextImpl with hasNext so that the java.util.Iterator
 * contract holds.
 */
package com.alvavia.mint.console.framework.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class AssociationFlagMapIterator implements Iterator<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AssociationFlagMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssociationFlagMapIterator obj) {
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
        MintCoreJNI.delete_AssociationFlagMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Builds an owning iterator over map, and map is sent with its address so that it stays
   * referenced during construction.
   */
  public AssociationFlagMapIterator(AssociationFlagMap map) {
    this(MintCoreJNI.new_AssociationFlagMapIterator(AssociationFlagMap.getCPtr(map), map), true);
  }

  public boolean hasNext() {
    return MintCoreJNI.AssociationFlagMapIterator_hasNext(swigCPtr, this);
  }

  /**
   * Kept private so every caller goes through the hasNext check in next.
   */
  private String nextImpl() {
    return MintCoreJNI.AssociationFlagMapIterator_nextImpl(swigCPtr, this);
  }

  /**
   * hasNext is checked first, so once the keys run out, a call throws NoSuchElementException
   * instead of reaching the native nextImpl.
   */
  public String next() {
    if (!hasNext()) throw new NoSuchElementException();
    return nextImpl();
  }

  /**
   * Removal is not supported; remove keys with AssociationFlagMap.del.
   */
  public void remove() {
    throw new UnsupportedOperationException();
  }

}
