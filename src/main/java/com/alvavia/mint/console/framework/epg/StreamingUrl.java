/*
 * Holds a native pair of type and URL strings behind a long handle; the two-argument constructor
 * creates and owns it, and each getter reads its string back through MintEPGJNI on every call.
 */
package com.alvavia.mint.console.framework.epg;

public class StreamingUrl {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public StreamingUrl(long cPtr, boolean cMemoryOwn) {    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StreamingUrl obj) {    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {    delete();
  }

  /**
   * Clearing the ownership flag and zeroing the handle makes a second delete(), such as the one
   * from finalize(), do nothing.
   */
  public synchronized void delete() {    if (swigCPtr != 0) {      if (swigCMemOwn) {        swigCMemOwn = false;
        MintEPGJNI.delete_StreamingUrl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StreamingUrl() {    this(MintEPGJNI.new_StreamingUrl__SWIG_0(), true);
  }

  public StreamingUrl(String type, String url) {    this(MintEPGJNI.new_StreamingUrl__SWIG_1(type, url), true);
  }

  public String getType() {    return MintEPGJNI.StreamingUrl_getType(swigCPtr, this);
  }

  public String getUrl() {    return MintEPGJNI.StreamingUrl_getUrl(swigCPtr, this);
  }

}
