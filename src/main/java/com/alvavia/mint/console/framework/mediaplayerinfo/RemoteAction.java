/*
 * Java mirror of a native enumeration: five constants take their numbers from native getters, and
 * swigToEnum maps a number back to its constant.
 */
package com.alvavia.mint.console.framework.mediaplayerinfo;

public enum RemoteAction {
  OnRemoteSuccess(MintMediaPlayerInfoJNI.OnRemoteSuccess_get()),
  TuneChannel(MintMediaPlayerInfoJNI.TuneChannel_get()),
  PlayOnRemote(MintMediaPlayerInfoJNI.PlayOnRemote_get()),
  PlayTSTV(MintMediaPlayerInfoJNI.PlayTSTV_get()),
  BookmarkPlay(MintMediaPlayerInfoJNI.BookmarkPlay_get()),
  /**
   * Built with the no-argument constructor, so it takes the counter left by BookmarkPlay, which is
   * one past that value; if BookmarkPlay were 4, this would be 5.
   */
  OnRemoteError;

  public final int swigValue() {
    return swigValue;
  }

  public static RemoteAction swigToEnum(int swigValue) {
    RemoteAction[] swigValues = RemoteAction.class.getEnumConstants();
    // When a value equals its declaration position, the array index finds it directly; otherwise a
    // linear scan runs, and an unknown number raises an exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RemoteAction swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RemoteAction.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RemoteAction() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RemoteAction(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RemoteAction(RemoteAction swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
