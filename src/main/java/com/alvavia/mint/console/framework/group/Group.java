/*
 * Wraps a native group record: its id, display name, activation date, status, member class, type
 * and attribute map. Each getter forwards the stored pointer to MintGroupJNI. The string and
 * BigInteger getters return values directly, while getAttributes and getEntityIdentifier return
 * wrappers that own their native results. The public constructors create and own a new native
 * group. The pointer constructor wraps an existing one, as GroupList.get does without ownership.
 */
package com.alvavia.mint.console.framework.group;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.EntityIdentifier;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class Group {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Group(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Group obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintGroupJNI.delete_Group(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public Group() {
    this(MintGroupJNI.new_Group__SWIG_0(), true);
  }

  public Group(BigInteger groupId, String displayName, String activatedDate, String status, String memberClass, String type, AttributeMap attributes) {
    this(MintGroupJNI.new_Group__SWIG_1(groupId, displayName, activatedDate, status, memberClass, type, AttributeMap.getCPtr(attributes), attributes), true);
  }

  public String getActivatedDate() {
    return MintGroupJNI.Group_getActivatedDate(swigCPtr, this);
  }

  /**
   * value is an array rather than a String, which lets the native call write a string back through
   * it. The returned Result owns its native object.
   */
  public Result getAttribute(String key, String[] value) {
    return new Result(MintGroupJNI.Group_getAttribute(swigCPtr, this, key, value), true);
  }

  public AttributeMap getAttributes() {
    return new AttributeMap(MintGroupJNI.Group_getAttributes(swigCPtr, this), true);
  }

  public String getDisplayName() {
    return MintGroupJNI.Group_getDisplayName(swigCPtr, this);
  }

  public EntityIdentifier getEntityIdentifier() {
    return new EntityIdentifier(MintGroupJNI.Group_getEntityIdentifier(swigCPtr, this), true);
  }

  public BigInteger getGroupId() {
    return MintGroupJNI.Group_getGroupId(swigCPtr, this);
  }

  public String getMemberClass() {
    return MintGroupJNI.Group_getMemberClass(swigCPtr, this);
  }

  public String getStatus() {
    return MintGroupJNI.Group_getStatus(swigCPtr, this);
  }

  public String getType() {
    return MintGroupJNI.Group_getType(swigCPtr, this);
  }

}
