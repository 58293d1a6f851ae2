/*
 * Wraps a native key/value playback record in a Java proxy that holds a raw pointer and an
 * ownership flag. Each accessor forwards that pointer, together with the proxy itself, to the
 * native layer and wraps what comes back. Results and the map from getPairs are wrapped as owned,
 * so their own delete or finalization frees them.
 */
package com.alvavia.mint.console.framework.mediaplayerinfo;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.result.Result;

public class PlaybackInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public PlaybackInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PlaybackInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * The flag is cleared before the native free and the pointer is zeroed after it, so a second
   * call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintMediaPlayerInfoJNI.delete_PlaybackInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PlaybackInfo() {
    this(MintMediaPlayerInfoJNI.new_PlaybackInfo(), true);
  }

  public boolean empty() {
    return MintMediaPlayerInfoJNI.PlaybackInfo_empty(swigCPtr, this);
  }

  /**
   * The value is passed as an array because the return slot is already taken by the Result.
   */
  public Result getPairValue(String key, String[] sValue) {
    return new Result(MintMediaPlayerInfoJNI.PlaybackInfo_getPairValue(swigCPtr, this, key, sValue), true);
  }

  public StringMap getPairs() {
    return new StringMap(MintMediaPlayerInfoJNI.PlaybackInfo_getPairs(swigCPtr, this), true);
  }

  public Result setPairValue(String key, String sValue) {
    return new Result(MintMediaPlayerInfoJNI.PlaybackInfo_setPairValue(swigCPtr, this, key, sValue), true);
  }

  public Result setPairs(StringMap pairs) {
    return new Result(MintMediaPlayerInfoJNI.PlaybackInfo_setPairs(swigCPtr, this, StringMap.getCPtr(pairs), pairs), true);
  }

}
