/*
 * Declares the static native entry points that the VideoEventAction, VideoEventActionVector and
 * VideoEventNotification wrappers call for construction, field access, list operations and
 * deletion. Each instance call takes the object's native address as a long, plus the Java wrapper
 * itself. Constructors return a new native address as a long, which the wrapper classes store
 * together with an ownership flag.
 */
package com.alvavia.mint.console.framework.bms.cds;

public class MintBMSVideoEventJNI {
  public final static native long new_VideoEventAction();
  /**
   * Accessors take the raw address in jarg1 and the wrapper in jarg1_. The method, name and uri
   * fields each have a get and set pair.
   */
  public final static native String VideoEventAction_method_get(long jarg1, VideoEventAction jarg1_);
  public final static native void VideoEventAction_method_set(long jarg1, VideoEventAction jarg1_, String jarg2);
  public final static native String VideoEventAction_name_get(long jarg1, VideoEventAction jarg1_);
  public final static native void VideoEventAction_name_set(long jarg1, VideoEventAction jarg1_, String jarg2);
  public final static native String VideoEventAction_uri_get(long jarg1, VideoEventAction jarg1_);
  public final static native void VideoEventAction_uri_set(long jarg1, VideoEventAction jarg1_, String jarg2);
  public final static native void delete_VideoEventAction(long jarg1);
  public final static native long new_VideoEventActionVector__SWIG_0();
  public final static native long new_VideoEventActionVector__SWIG_1(long jarg1);
  public final static native long VideoEventActionVector_size(long jarg1, VideoEventActionVector jarg1_);
  public final static native long VideoEventActionVector_capacity(long jarg1, VideoEventActionVector jarg1_);
  public final static native void VideoEventActionVector_reserve(long jarg1, VideoEventActionVector jarg1_, long jarg2);
  public final static native boolean VideoEventActionVector_isEmpty(long jarg1, VideoEventActionVector jarg1_);
  public final static native void VideoEventActionVector_clear(long jarg1, VideoEventActionVector jarg1_);
  public final static native void VideoEventActionVector_add(long jarg1, VideoEventActionVector jarg1_, long jarg2, VideoEventAction jarg2_);
  /**
   * Returns the address of element jarg2 inside the vector. VideoEventActionVector.get wraps that
   * address without ownership.
   */
  public final static native long VideoEventActionVector_get(long jarg1, VideoEventActionVector jarg1_, int jarg2);
  public final static native void VideoEventActionVector_set(long jarg1, VideoEventActionVector jarg1_, int jarg2, long jarg3, VideoEventAction jarg3_);
  public final static native void delete_VideoEventActionVector(long jarg1);
  public final static native long new_VideoEventNotification__SWIG_0();
  public final static native long new_VideoEventNotification__SWIG_1(String jarg1);
  public final static native long VideoEventNotification_getActions(long jarg1, VideoEventNotification jarg1_);
  public final static native boolean VideoEventNotification_isNull(long jarg1, VideoEventNotification jarg1_);
  public final static native void delete_VideoEventNotification(long jarg1);
  /**
   * Converts a VideoEventNotification address into the address passed to the NotificationMessage
   * base constructor.
   */
  public final static native long VideoEventNotification_SWIGUpcast(long jarg1);
}
