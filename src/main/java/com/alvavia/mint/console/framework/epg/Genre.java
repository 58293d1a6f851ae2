/*
 * Wraps a native genre whose BigInteger id and name are only readable from Java; the value
 * constructor sets both, and delete frees the native object only when this wrapper owns it.
 */
package com.alvavia.mint.console.framework.epg;

import java.math.BigInteger;

public class Genre {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Genre(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Genre obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_Genre(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public BigInteger getId() {
    return MintEPGJNI.Genre_getId(swigCPtr, this);
  }

  public String getName() {
    return MintEPGJNI.Genre_getName(swigCPtr, this);
  }

  public Genre() {
    this(MintEPGJNI.new_Genre__SWIG_0(), true);
  }

  /**
   * Creates an owned native genre from id and name in one call; with no setters, this is the only
   * way to give a Genre values from Java.
   */
  public Genre(BigInteger id, String name) {
    this(MintEPGJNI.new_Genre__SWIG_1(id, name), true);
  }

}
