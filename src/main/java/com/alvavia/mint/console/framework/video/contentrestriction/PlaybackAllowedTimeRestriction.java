/*
 * Wraps a native PlaybackAllowedTimeRestriction whose getAllowedTimeSecs returns an int straight
 * from native code. Both constructors that take no pointer argument mark the native memory as
 * owned, and delete frees the derived object before base cleanup.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class PlaybackAllowedTimeRestriction extends ContentRestriction {
  private long swigCPtr;

  public PlaybackAllowedTimeRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.PlaybackAllowedTimeRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlaybackAllowedTimeRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * This class's pointer is zeroed before super.delete() runs. A second call does nothing here
   * because the zero check fails.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_PlaybackAllowedTimeRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PlaybackAllowedTimeRestriction() {
    this(MintVideoContentRestrictionsJNI.new_PlaybackAllowedTimeRestriction__SWIG_0(), true);
  }

  public PlaybackAllowedTimeRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_PlaybackAllowedTimeRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public int getAllowedTimeSecs() {
    return MintVideoContentRestrictionsJNI.PlaybackAllowedTimeRestriction_getAllowedTimeSecs(swigCPtr, this);
  }

}
