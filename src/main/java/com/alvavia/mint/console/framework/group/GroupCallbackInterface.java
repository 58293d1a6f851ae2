/*
 * Wraps a native callback object that reports the outcomes of group operations: listing groups,
 * listing a group's users, adding a user, removing a user and updating a user's role. The
 * no-argument constructor creates the native object and registers this instance with it, and a
 * subclass overrides the on...Succeeded and on...Failed methods. Results travel in three native
 * fields, groups, groupUsers and newUserId, which are read and written through the getter and
 * setter pairs. Ownership decides whether delete frees the native object, and it can be moved with
 * swigReleaseOwnership and swigTakeOwnership.
 */
package com.alvavia.mint.console.framework.group;

import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
 * Callback interface implementation for Group APIs
 */
public class GroupCallbackInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GroupCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GroupCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears ownership before freeing and then zeroes the pointer, so a second call, including one
   * from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintGroupJNI.delete_GroupCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public GroupCallbackInterface() {
    this(MintGroupJNI.new_GroupCallbackInterface(), true);
    // Registration must follow the delegating constructor, because it needs the native pointer
    // that call just stored.
    MintGroupJNI.GroupCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public GroupList getGroups() {
    long cPtr = MintGroupJNI.GroupCallbackInterface_groups_get(swigCPtr, this);
    // The wrapper borrows the native field and never frees it. A zero native pointer yields null.
    return (cPtr == 0) ? null : new GroupList(cPtr, false);
  }

  public UserProfileList getGroupUsers() {
    long cPtr = MintGroupJNI.GroupCallbackInterface_groupUsers_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UserProfileList(cPtr, false);
  }

  public BigInteger getNewUserId() {
    return MintGroupJNI.GroupCallbackInterface_newUserId_get(swigCPtr, this);
  }

  public void onAddUserToGroupFailed(Result reason) {
    // Exact base instances call the native method. Subclasses use the explicit variant, so a super
    // call from an override reaches the native base code rather than dispatching back into the
    // override. The same test guards every callback below.
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onAddUserToGroupFailed(swigCPtr, this, Result.getCPtr(reason), reason); else MintGroupJNI.GroupCallbackInterface_onAddUserToGroupFailedSwigExplicitGroupCallbackInterface(swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onAddUserToGroupSucceeded() {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onAddUserToGroupSucceeded(swigCPtr, this); else MintGroupJNI.GroupCallbackInterface_onAddUserToGroupSucceededSwigExplicitGroupCallbackInterface(swigCPtr, this);
  }

  public void onGetGroupsFailed(Result reason) {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onGetGroupsFailed(swigCPtr, this, Result.getCPtr(reason), reason); else MintGroupJNI.GroupCallbackInterface_onGetGroupsFailedSwigExplicitGroupCallbackInterface(swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onGetGroupsSucceeded() {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onGetGroupsSucceeded(swigCPtr, this); else MintGroupJNI.GroupCallbackInterface_onGetGroupsSucceededSwigExplicitGroupCallbackInterface(swigCPtr, this);
  }

  public void onGetGroupUsersFailed(Result reason) {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onGetGroupUsersFailed(swigCPtr, this, Result.getCPtr(reason), reason); else MintGroupJNI.GroupCallbackInterface_onGetGroupUsersFailedSwigExplicitGroupCallbackInterface(swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onGetGroupUsersSucceeded() {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onGetGroupUsersSucceeded(swigCPtr, this); else MintGroupJNI.GroupCallbackInterface_onGetGroupUsersSucceededSwigExplicitGroupCallbackInterface(swigCPtr, this);
  }

  public void onRemoveUserFromGroupFailed(Result reason) {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onRemoveUserFromGroupFailed(swigCPtr, this, Result.getCPtr(reason), reason); else MintGroupJNI.GroupCallbackInterface_onRemoveUserFromGroupFailedSwigExplicitGroupCallbackInterface(swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onRemoveUserFromGroupSucceeded() {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onRemoveUserFromGroupSucceeded(swigCPtr, this); else MintGroupJNI.GroupCallbackInterface_onRemoveUserFromGroupSucceededSwigExplicitGroupCallbackInterface(swigCPtr, this);
  }

  public void onUpdateUserRoleFailed(Result reason) {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onUpdateUserRoleFailed(swigCPtr, this, Result.getCPtr(reason), reason); else MintGroupJNI.GroupCallbackInterface_onUpdateUserRoleFailedSwigExplicitGroupCallbackInterface(swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onUpdateUserRoleSucceeded() {
    if (getClass() == GroupCallbackInterface.class) MintGroupJNI.GroupCallbackInterface_onUpdateUserRoleSucceeded(swigCPtr, this); else MintGroupJNI.GroupCallbackInterface_onUpdateUserRoleSucceededSwigExplicitGroupCallbackInterface(swigCPtr, this);
  }

  public void setGroups(GroupList value) {
    // Passes the list's native pointer, or 0 for null, to the native field setter.
    MintGroupJNI.GroupCallbackInterface_groups_set(swigCPtr, this, GroupList.getCPtr(value), value);
  }

  public void setGroupUsers(UserProfileList value) {
    MintGroupJNI.GroupCallbackInterface_groupUsers_set(swigCPtr, this, UserProfileList.getCPtr(value), value);
  }

  public void setNewUserId(BigInteger value) {
    MintGroupJNI.GroupCallbackInterface_newUserId_set(swigCPtr, this, value);
  }

  /**
   * Drops ownership before calling delete, so delete only clears the pointer and does not free the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Marks the native object as not owned by Java, both here and on the native side, so delete and
   * finalize will not free it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MintGroupJNI.GroupCallbackInterface_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses a release, so delete will free the native object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MintGroupJNI.GroupCallbackInterface_change_ownership(this, swigCPtr, true);
  }

}
