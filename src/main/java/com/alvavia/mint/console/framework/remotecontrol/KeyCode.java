/*
 * Lists remote-control keys, each carrying an int code that swigToEnum maps back to a constant.
 * The shared SwigNext counter numbers the codes in declaration order from zero, so Key0 is 0,
 * KeyVolumeUp is 10 and KeyPower is 31.
 */
package com.alvavia.mint.console.framework.remotecontrol;

public enum KeyCode {
  Key0,
  Key1,
  Key2,
  Key3,
  Key4,
  Key5,
  Key6,
  Key7,
  Key8,
  Key9,
  KeyVolumeUp,
  KeyVolumeDown,
  KeyMute,
  KeyForward,
  KeyPause,
  KeyPlay,
  KeyRecord,
  KeyRewind,
  KeyStop,
  KeyChannelUp,
  KeyChannelDown,
  KeyDown,
  KeyLeft,
  KeyRight,
  KeyUp,
  KeyEnter,
  KeyEpg,
  KeyInfo,
  KeyLast,
  KeyMenu,
  KeyOk,
  KeyPower;

  public final int swigValue() {
    return swigValue;
  }

  public static KeyCode swigToEnum(int swigValue) {
    KeyCode[] swigValues = KeyCode.class.getEnumConstants();
    // When codes match positions, the code indexes the array directly; otherwise a linear scan
    // runs, and an unknown code such as 32 throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KeyCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KeyCode.class + " with value " + swigValue);
  }

  private KeyCode() {
    this.swigValue = SwigNext.next++;
  }

  private KeyCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private KeyCode(KeyCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
