/*
 * Maps the two kinds of entity an access restriction can apply to, channel or schedule, to the
 * integer values used across JNI.
 */
package com.alvavia.mint.console.framework.epg;

public enum AccessRestrictedEntity {
  ChannelType,
  ScheduleType;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans every constant. For example, 1 hits
   * ScheduleType directly, while 5 matches nothing and throws IllegalArgumentException.
   */
  public static AccessRestrictedEntity swigToEnum(int swigValue) {
    AccessRestrictedEntity[] swigValues = AccessRestrictedEntity.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AccessRestrictedEntity swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AccessRestrictedEntity.class + " with value " + swigValue);
  }

  /**
   * Numbers the constants in declaration order from the shared counter, so ChannelType gets 0 and
   * ScheduleType gets 1.
   */
  private AccessRestrictedEntity() {
    this.swigValue = SwigNext.next++;
  }

  private AccessRestrictedEntity(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private AccessRestrictedEntity(AccessRestrictedEntity swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  // Holds the running counter, since enum constructors cannot touch the enum's own static fields.
  private static class SwigNext {
    private static int next = 0;
  }
}
