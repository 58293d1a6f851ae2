/*
 * Native-backed callback object for settings requests: a Java subclass overrides the on* methods
 * to receive results of the begin* calls in MintSettingsJNI. Constructing it with no arguments
 * creates the native object and connects it to this Java instance, so that native events call back
 * through the static SwigDirector_* methods. It also exposes fields that live on the native side:
 * groups, user, users, step action and a remaining-users count. The getters wrap those fields
 * without taking ownership, and the ownership methods decide whether delete frees the native
 * object.
 */
package com.alvavia.mint.console.framework.settings;

import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.group.GroupList;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

public class SettingsCallbackInterface {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   /**
    * Wraps an existing native address; cMemoryOwn true makes this object responsible for freeing
    * it in delete.
    */
   public SettingsCallbackInterface(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

   public static long getCPtr(SettingsCallbackInterface obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   /**
    * The connect call must follow this(...), because it needs swigCPtr and swigCMemOwn already set
    * from the new native object.
    */
   public SettingsCallbackInterface() {
      this(MintSettingsJNI.new_SettingsCallbackInterface(), true);
      MintSettingsJNI.SettingsCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
   }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only while owned, then clears swigCPtr, so later calls pass address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSettingsJNI.delete_SettingsCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

   public GroupList getGroups() {
      long cPtr = MintSettingsJNI.SettingsCallbackInterface_groups_get(swigCPtr, this);
      // Address 0 becomes null; any other address is wrapped as non-owning, so the returned
      // GroupList stays valid only while this object's native field does.
      return (cPtr == 0) ? null : new GroupList(cPtr, false);
   }

   public int getRemainingUsers() {
      return MintSettingsJNI.SettingsCallbackInterface_remainingUsers_get(swigCPtr, this);
   }

   public StepAction getStepAction() {
      long cPtr = MintSettingsJNI.SettingsCallbackInterface_stepAction_get(swigCPtr, this);
      return (cPtr == 0) ? null : new StepAction(cPtr, false);
   }

   public User getUser() {
      long cPtr = MintSettingsJNI.SettingsCallbackInterface_user_get(swigCPtr, this);
      return (cPtr == 0) ? null : new User(cPtr, false);
   }

   public UserVector getUsers() {
      long cPtr = MintSettingsJNI.SettingsCallbackInterface_users_get(swigCPtr, this);
      return (cPtr == 0) ? null : new UserVector(cPtr, false);
   }

   /**
    * When the object is exactly the base class, the normal native call is made. From a subclass
    * that doesn't override this method, the explicit variant is called instead, so it reaches the
    * native base behaviour rather than dispatching back into Java.
    */
   public void onChallengeRequired() {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onChallengeRequired(swigCPtr, this); else MintSettingsJNI.SettingsCallbackInterface_onChallengeRequiredSwigExplicitSettingsCallbackInterface(swigCPtr, this);
   }

   public void onGetGroupsFailed(Result responseObj) {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onGetGroupsFailed(swigCPtr, this, Result.getCPtr(responseObj), responseObj); else MintSettingsJNI.SettingsCallbackInterface_onGetGroupsFailedSwigExplicitSettingsCallbackInterface(swigCPtr, this, Result.getCPtr(responseObj), responseObj);
   }

   public void onGetGroupsSucceeded() {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onGetGroupsSucceeded(swigCPtr, this); else MintSettingsJNI.SettingsCallbackInterface_onGetGroupsSucceededSwigExplicitSettingsCallbackInterface(swigCPtr, this);
   }

   public void onGetUserFailed(Result responseObj) {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onGetUserFailed(swigCPtr, this, Result.getCPtr(responseObj), responseObj); else MintSettingsJNI.SettingsCallbackInterface_onGetUserFailedSwigExplicitSettingsCallbackInterface(swigCPtr, this, Result.getCPtr(responseObj), responseObj);
   }

   public void onGetUserSucceeded() {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onGetUserSucceeded(swigCPtr, this); else MintSettingsJNI.SettingsCallbackInterface_onGetUserSucceededSwigExplicitSettingsCallbackInterface(swigCPtr, this);
   }

   public void onGetUsersFailed(Result responseObj) {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onGetUsersFailed(swigCPtr, this, Result.getCPtr(responseObj), responseObj); else MintSettingsJNI.SettingsCallbackInterface_onGetUsersFailedSwigExplicitSettingsCallbackInterface(swigCPtr, this, Result.getCPtr(responseObj), responseObj);
   }

   public void onGetUsersSucceeded() {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onGetUsersSucceeded(swigCPtr, this); else MintSettingsJNI.SettingsCallbackInterface_onGetUsersSucceededSwigExplicitSettingsCallbackInterface(swigCPtr, this);
   }

   public void onLocalChallengeRequired(LocalChallenge challenge) {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onLocalChallengeRequired(swigCPtr, this, LocalChallenge.getCPtr(challenge), challenge); else MintSettingsJNI.SettingsCallbackInterface_onLocalChallengeRequiredSwigExplicitSettingsCallbackInterface(swigCPtr, this, LocalChallenge.getCPtr(challenge), challenge);
   }

   public void onUpdateSettingFailed(Result responseObj) {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onUpdateSettingFailed(swigCPtr, this, Result.getCPtr(responseObj), responseObj); else MintSettingsJNI.SettingsCallbackInterface_onUpdateSettingFailedSwigExplicitSettingsCallbackInterface(swigCPtr, this, Result.getCPtr(responseObj), responseObj);
   }

   public void onUpdateSettingSucceeded() {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onUpdateSettingSucceeded(swigCPtr, this); else MintSettingsJNI.SettingsCallbackInterface_onUpdateSettingSucceededSwigExplicitSettingsCallbackInterface(swigCPtr, this);
   }

   public void onValueRequired() {
      if (getClass() == SettingsCallbackInterface.class) MintSettingsJNI.SettingsCallbackInterface_onValueRequired(swigCPtr, this); else MintSettingsJNI.SettingsCallbackInterface_onValueRequiredSwigExplicitSettingsCallbackInterface(swigCPtr, this);
   }

   /**
    * Passes the GroupList by address; a null argument becomes address 0 through GroupList.getCPtr.
    */
   public void setGroups(GroupList groups) {
      MintSettingsJNI.SettingsCallbackInterface_groups_set(swigCPtr, this, GroupList.getCPtr(groups), groups);
   }

   public void setRemainingUsers(int remainingUsers) {
      MintSettingsJNI.SettingsCallbackInterface_remainingUsers_set(swigCPtr, this, remainingUsers);
   }

   public void setStepAction(StepAction stepAction) {
      MintSettingsJNI.SettingsCallbackInterface_stepAction_set(swigCPtr, this, StepAction.getCPtr(stepAction), stepAction);
   }

   public void setUser(User user) {
      MintSettingsJNI.SettingsCallbackInterface_user_set(swigCPtr, this, User.getCPtr(user), user);
   }

   public void setUsers(UserVector users) {
      MintSettingsJNI.SettingsCallbackInterface_users_set(swigCPtr, this, UserVector.getCPtr(users), users);
   }

   /**
    * Clearing ownership first makes delete reset swigCPtr without freeing the native object.
    */
   protected void swigDirectorDisconnect() {
      swigCMemOwn = false;
      delete();
   }

   /**
    * After release, delete no longer frees the native object; swigTakeOwnership reverses both the
    * Java flag and the native side.
    */
   public void swigReleaseOwnership() {
      swigCMemOwn = false;
      MintSettingsJNI.SettingsCallbackInterface_change_ownership(this, swigCPtr, false);
   }

   public void swigTakeOwnership() {
      swigCMemOwn = true;
      MintSettingsJNI.SettingsCallbackInterface_change_ownership(this, swigCPtr, true);
   }

}
