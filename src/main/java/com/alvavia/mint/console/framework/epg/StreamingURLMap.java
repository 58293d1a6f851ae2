/*
 * Wraps a native map from String keys to StreamingUrl values behind a long handle; lookups,
 * updates and removal pass the handle, this wrapper and the key to MintEPGJNI. Iteration yields
 * strings through StreamingURLMapIterator, which iterator() hands out as an owning wrapper. The
 * copy constructor and set() read the other object's handle with getCPtr, which turns null into 0.
 */
package com.alvavia.mint.console.framework.epg;

public class StreamingURLMap implements Iterable<String> {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public StreamingURLMap(long cPtr, boolean cMemoryOwn) {    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StreamingURLMap obj) {    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {    delete();
  }

  public synchronized void delete() {    if (swigCPtr != 0) {      if (swigCMemOwn) {        swigCMemOwn = false;
        MintEPGJNI.delete_StreamingURLMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StreamingURLMap() {    this(MintEPGJNI.new_StreamingURLMap__SWIG_0(), true);
  }

  public StreamingURLMap(StreamingURLMap other) {    this(MintEPGJNI.new_StreamingURLMap__SWIG_1(getCPtr(other), other), true);
  }

  /**
   * The result is built with ownership false, so deleting it never releases the stored value.
   */
  public StreamingUrl get(String key) {    return new StreamingUrl(MintEPGJNI.StreamingURLMap_get(swigCPtr, this, key), false);
  }

  public boolean has_key(String key) {    return MintEPGJNI.StreamingURLMap_has_key(swigCPtr, this, key);
  }

  public long size() {    return MintEPGJNI.StreamingURLMap_size(swigCPtr, this);
  }

  public boolean empty() {    return MintEPGJNI.StreamingURLMap_empty(swigCPtr, this);
  }

  public void clear() {    MintEPGJNI.StreamingURLMap_clear(swigCPtr, this);
  }

  /**
   * A zero handle from the native call yields null instead of an iterator.
   */
  public StreamingURLMapIterator iterator() {    long cPtr = MintEPGJNI.StreamingURLMap_iterator(swigCPtr, this);
    return (cPtr == 0) ? null : new StreamingURLMapIterator(cPtr, true);
  }

  public void del(String key) {    MintEPGJNI.StreamingURLMap_del(swigCPtr, this, key);
  }

  public void set(String key, StreamingUrl value) {    MintEPGJNI.StreamingURLMap_set(swigCPtr, this, key, StreamingUrl.getCPtr(value), value);
  }

}
