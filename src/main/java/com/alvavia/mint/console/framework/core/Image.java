/*
 * Holds an image type string and URL in native memory, with the same owned-address lifecycle as
 * the other core wrappers.
 */
package com.alvavia.mint.console.framework.core;

public class Image {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Image(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Image obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The native image is freed only when owned, the address is zeroed after that, and repeated
   * calls do nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_Image(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Image() {
    this(MintCoreJNI.new_Image__SWIG_0(), true);
  }

  /**
   * Both strings are passed to native code as given, with no check in Java.
   */
  public Image(String type, String url) {
    this(MintCoreJNI.new_Image__SWIG_1(type, url), true);
  }

  public String getType() {
    return MintCoreJNI.Image_getType(swigCPtr, this);
  }

  public String getUrl() {
    return MintCoreJNI.Image_getUrl(swigCPtr, this);
  }

}
