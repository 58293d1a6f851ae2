/*
 * Walks a StreamingURLMap on the native side and exposes it as a Java Iterator of strings. The
 * handle comes either from StreamingURLMap.iterator() or from the constructor that takes the map.
 * Ownership and release follow the same once-only delete() pattern as the other wrappers.
 */
package com.alvavia.mint.console.framework.epg;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class StreamingURLMapIterator implements Iterator<String> {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public StreamingURLMapIterator(long cPtr, boolean cMemoryOwn) {    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StreamingURLMapIterator obj) {    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {    delete();
  }

  public synchronized void delete() {    if (swigCPtr != 0) {      if (swigCMemOwn) {        swigCMemOwn = false;
        MintEPGJNI.delete_StreamingURLMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StreamingURLMapIterator(StreamingURLMap collection) {    this(MintEPGJNI.new_StreamingURLMapIterator(StreamingURLMap.getCPtr(collection), collection), true);
  }

  public boolean hasNext() {    return MintEPGJNI.StreamingURLMapIterator_hasNext(swigCPtr, this);
  }

  /**
   * Checks hasNext() first so that running past the end throws NoSuchElementException instead of
   * reaching the native nextImpl.
   */
  public String next() {    if (!hasNext()) throw new NoSuchElementException();
    return nextImpl();
  }

  private String nextImpl() {    return MintEPGJNI.StreamingURLMapIterator_nextImpl(swigCPtr, this);
  }

  public void remove() {    throw new UnsupportedOperationException();
  }

}
