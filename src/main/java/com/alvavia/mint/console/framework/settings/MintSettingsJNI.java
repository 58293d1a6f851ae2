/*
 * Declares every native entry point for the settings module, and holds the static methods that
 * native code calls back into Java. Each instance operation takes a raw native address as a long,
 * together with the Java wrapper that owns it. The wrapper classes SettingVector,
 * SettingsCallbackInterface, User, UserSetting and UserVector forward their calls through these
 * methods. The begin* calls take a SettingsCallbackInterface and return nothing, so their outcome
 * comes back only through the SwigDirector_* methods below, which wrap native addresses and
 * dispatch to the callback's overridable methods. The static initializer must finish before any
 * other native method here is used.
 */
package com.alvavia.mint.console.framework.settings;

import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.group.GroupList;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

/**
 * Holds only static members, so every caller reaches native code through the class name.
 */
public class MintSettingsJNI {
   static {
      // A static initializer runs once, when the class is first used, so module setup always comes
      // before the first native call made through this class.
      swig_module_init();
   }

   /**
    * In each instance method the long is the native address and the following parameter is its
    * Java wrapper; passing the wrapper as a JNI argument keeps it reachable, so it cannot be
    * finalized and freed during the call.
    */
   public final static native void SettingVector_add(long jarg1, SettingVector jarg1_, long jarg2, UserSetting jarg2_);
   public final static native long SettingVector_capacity(long jarg1, SettingVector jarg1_);
   public final static native void SettingVector_clear(long jarg1, SettingVector jarg1_);
   /**
    * The int index comes from SettingVector.get, which wraps the returned address without taking
    * ownership of the element.
    */
   public final static native long SettingVector_get(long jarg1, SettingVector jarg1_, int jarg2);
   public final static native boolean SettingVector_isEmpty(long jarg1, SettingVector jarg1_);
   public final static native void SettingVector_reserve(long jarg1, SettingVector jarg1_, long jarg2);
   public final static native void SettingVector_set(long jarg1, SettingVector jarg1_, int jarg2, long jarg3, UserSetting jarg3_);
   public final static native long SettingVector_size(long jarg1, SettingVector jarg1_);
   /**
    * Reached only from swigReleaseOwnership (flag false) and swigTakeOwnership (flag true), each
    * after it has updated the Java-side ownership flag.
    */
   public final static native void SettingsCallbackInterface_change_ownership(SettingsCallbackInterface jarg1, long jarg2, boolean jarg3);
   /**
    * Called once from the SettingsCallbackInterface no-argument constructor, after the native
    * object exists, with weak_global passed as true and mem_own set to the wrapper's current
    * ownership flag.
    */
   public final static native void SettingsCallbackInterface_director_connect(SettingsCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
   public final static native long SettingsCallbackInterface_groups_get(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_groups_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, GroupList jarg2_);
   /**
    * Each callback has two entry points; SettingsCallbackInterface picks the plain one when the
    * object's class is exactly the base class, and the SwigExplicit variant otherwise.
    */
   public final static native void SettingsCallbackInterface_onChallengeRequired(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onChallengeRequiredSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onGetGroupsFailed(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onGetGroupsFailedSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onGetGroupsSucceeded(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onGetGroupsSucceededSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onGetUserFailed(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onGetUserFailedSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onGetUserSucceeded(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onGetUserSucceededSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onGetUsersFailed(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onGetUsersFailedSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onGetUsersSucceeded(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onGetUsersSucceededSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onLocalChallengeRequired(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, LocalChallenge jarg2_);
   public final static native void SettingsCallbackInterface_onLocalChallengeRequiredSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, LocalChallenge jarg2_);
   public final static native void SettingsCallbackInterface_onUpdateSettingFailed(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onUpdateSettingFailedSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, Result jarg2_);
   public final static native void SettingsCallbackInterface_onUpdateSettingSucceeded(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onUpdateSettingSucceededSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onValueRequired(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_onValueRequiredSwigExplicitSettingsCallbackInterface(long jarg1, SettingsCallbackInterface jarg1_);
   /**
    * Accessor pair for a plain int field on the native callback object; the other *_get and *_set
    * pairs read and replace object-valued fields by address.
    */
   public final static native int SettingsCallbackInterface_remainingUsers_get(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_remainingUsers_set(long jarg1, SettingsCallbackInterface jarg1_, int jarg2);
   public final static native long SettingsCallbackInterface_stepAction_get(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_stepAction_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, StepAction jarg2_);
   public final static native long SettingsCallbackInterface_user_get(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_user_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, User jarg2_);
   public final static native long SettingsCallbackInterface_users_get(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void SettingsCallbackInterface_users_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, UserVector jarg2_);
   public final static native long UserSetting_getAvailableValues(long jarg1, UserSetting jarg1_);
   public final static native String UserSetting_getCategory(long jarg1, UserSetting jarg1_);
   public final static native String UserSetting_getCurrentValue(long jarg1, UserSetting jarg1_);
   public final static native String UserSetting_getDisplayName(long jarg1, UserSetting jarg1_);
   public final static native boolean UserSetting_getReadOnly(long jarg1, UserSetting jarg1_);
   public final static native String UserSetting_getUpdateToken(long jarg1, UserSetting jarg1_);
   /**
    * The int returned here can be turned into text with getValueRangeAsString.
    */
   public final static native int UserSetting_getValueRange(long jarg1, UserSetting jarg1_);
   public final static native void UserVector_add(long jarg1, UserVector jarg1_, long jarg2, User jarg2_);
   public final static native long UserVector_capacity(long jarg1, UserVector jarg1_);
   public final static native void UserVector_clear(long jarg1, UserVector jarg1_);
   public final static native long UserVector_get(long jarg1, UserVector jarg1_, int jarg2);
   public final static native boolean UserVector_isEmpty(long jarg1, UserVector jarg1_);
   public final static native void UserVector_reserve(long jarg1, UserVector jarg1_, long jarg2);
   public final static native void UserVector_set(long jarg1, UserVector jarg1_, int jarg2, long jarg3, User jarg3_);
   public final static native long UserVector_size(long jarg1, UserVector jarg1_);
   public final static native boolean User_emptyPin(long jarg1, User jarg1_);
   public final static native long User_getAttribute(long jarg1, User jarg1_, String jarg2, String[] jarg3);
   public final static native long User_getAttributes(long jarg1, User jarg1_);
   public final static native String User_getAvatarUrl(long jarg1, User jarg1_);
   public final static native String User_getEmail(long jarg1, User jarg1_);
   public final static native String User_getName(long jarg1, User jarg1_);
   public final static native String User_getRole(long jarg1, User jarg1_);
   public final static native long User_getSettings(long jarg1, User jarg1_);
   public final static native String User_getSwitchProfileAuthentication(long jarg1, User jarg1_);
   public final static native String User_getType(long jarg1, User jarg1_);
   /**
    * User ids cross the boundary as BigInteger, the same type taken by getUser, beginGetUser,
    * beginSubmitChallengeAnswer, beginSubmitValue and beginUpdateSetting.
    */
   public final static native BigInteger User_getUserId(long jarg1, User jarg1_);
   public final static native String User_getUserName(long jarg1, User jarg1_);
   public final static native boolean User_hasPin(long jarg1, User jarg1_);
   /**
    * The begin* methods return void, so a caller only learns the result through the on*Succeeded
    * or on*Failed methods of the callback it passes.
    */
   public final static native void beginGetGroups(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void beginGetUser(BigInteger jarg1, long jarg2, SettingsCallbackInterface jarg2_);
   /**
    * These three overloads differ only in how many trailing boolean flags they pass (two, one or
    * none); getUsers below follows the same pattern.
    */
   public final static native void beginGetUsers__SWIG_0(long jarg1, SettingsCallbackInterface jarg1_, boolean jarg2, boolean jarg3);
   public final static native void beginGetUsers__SWIG_1(long jarg1, SettingsCallbackInterface jarg1_, boolean jarg2);
   public final static native void beginGetUsers__SWIG_2(long jarg1, SettingsCallbackInterface jarg1_);
   public final static native void beginSubmitChallengeAnswer(BigInteger jarg1, long jarg2, StepAction jarg2_, String jarg3, long jarg4, SettingsCallbackInterface jarg4_);
   public final static native void beginSubmitLocalChallenge(long jarg1, LocalChallenge jarg1_, long jarg2, SettingsCallbackInterface jarg2_);
   public final static native void beginSubmitValue(BigInteger jarg1, String jarg2, String jarg3, long jarg4, SettingsCallbackInterface jarg4_);
   public final static native void beginUpdateSetting(BigInteger jarg1, String jarg2, long jarg3, SettingsCallbackInterface jarg3_);
   /**
    * The delete_* functions free native objects; the wrappers call them only while they still own
    * their memory, and only once, because they clear the flag first.
    */
   public final static native void delete_SettingVector(long jarg1);
   public final static native void delete_SettingsCallbackInterface(long jarg1);
   public final static native void delete_User(long jarg1);
   public final static native void delete_UserSetting(long jarg1);
   public final static native void delete_UserVector(long jarg1);
   /**
    * Synchronous counterparts to the begin* methods: each fills a caller-supplied GroupList, User
    * or UserVector, passed by address, and returns a long.
    */
   public final static native long getGroups(long jarg1, GroupList jarg1_);
   public final static native long getUser(BigInteger jarg1, long jarg2, User jarg2_);
   public final static native long getUsers__SWIG_0(int[] jarg1, long jarg2, UserVector jarg2_, boolean jarg3, boolean jarg4);
   public final static native long getUsers__SWIG_1(int[] jarg1, long jarg2, UserVector jarg2_, boolean jarg3);
   public final static native long getUsers__SWIG_2(int[] jarg1, long jarg2, UserVector jarg2_);
   public final static native String getValueRangeAsString(int jarg1);
   /**
    * The no-argument form backs new SettingVector(), and the long form backs new SettingVector(n);
    * both return an address that the wrapper then owns.
    */
   public final static native long new_SettingVector__SWIG_0();
   public final static native long new_SettingVector__SWIG_1(long jarg1);
   public final static native long new_SettingsCallbackInterface();
   public final static native long new_UserSetting__SWIG_0();
   public final static native long new_UserSetting__SWIG_1(String jarg1, String jarg2, String jarg3, long jarg4, StringVector jarg4_, int jarg5, String jarg6, boolean jarg7);
   public final static native long new_UserVector__SWIG_0();
   public final static native long new_UserVector__SWIG_1(long jarg1);
   public final static native long new_User__SWIG_0();
   public final static native long new_User__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, long jarg4, SettingVector jarg4_, String jarg5, String jarg6, String jarg7, String jarg8);

  /**
   * Director callbacks invoked from native code; they forward to the Java callback object.
   */
   public static void SwigDirector_SettingsCallbackInterface_onChallengeRequired(SettingsCallbackInterface callback) {
    // Virtual dispatch here reaches any subclass override, which is how native events land in user
    // code.
    callback.onChallengeRequired();
  }

  /**
   * The false flag wraps the native Result without taking ownership, matching the non-owning
   * convention of the wrapper constructors in this package.
   */
  public static void SwigDirector_SettingsCallbackInterface_onGetGroupsFailed(SettingsCallbackInterface callback, long jarg1) {
    callback.onGetGroupsFailed(new Result(jarg1, false));
  }

  public static void SwigDirector_SettingsCallbackInterface_onGetGroupsSucceeded(SettingsCallbackInterface callback) {
    callback.onGetGroupsSucceeded();
  }

  public static void SwigDirector_SettingsCallbackInterface_onGetUserFailed(SettingsCallbackInterface callback, long jarg1) {
    callback.onGetUserFailed(new Result(jarg1, false));
  }

  public static void SwigDirector_SettingsCallbackInterface_onGetUserSucceeded(SettingsCallbackInterface callback) {
    callback.onGetUserSucceeded();
  }

  public static void SwigDirector_SettingsCallbackInterface_onGetUsersFailed(SettingsCallbackInterface callback, long jarg1) {
    callback.onGetUsersFailed(new Result(jarg1, false));
  }

  public static void SwigDirector_SettingsCallbackInterface_onGetUsersSucceeded(SettingsCallbackInterface callback) {
    callback.onGetUsersSucceeded();
  }

  /**
   * Same pattern as the failure callbacks: the native LocalChallenge address is wrapped as
   * non-owning before the Java handler sees it.
   */
  public static void SwigDirector_SettingsCallbackInterface_onLocalChallengeRequired(SettingsCallbackInterface callback, long jarg1) {
    callback.onLocalChallengeRequired(new LocalChallenge(jarg1, false));
  }

  public static void SwigDirector_SettingsCallbackInterface_onUpdateSettingFailed(SettingsCallbackInterface callback, long jarg1) {
    callback.onUpdateSettingFailed(new Result(jarg1, false));
  }

  public static void SwigDirector_SettingsCallbackInterface_onUpdateSettingSucceeded(SettingsCallbackInterface callback) {
    callback.onUpdateSettingSucceeded();
  }

  public static void SwigDirector_SettingsCallbackInterface_onValueRequired(SettingsCallbackInterface callback) {
    callback.onValueRequired();
  }

  /**
   * Private, so the static initializer is its only caller.
   */
  private final static native void swig_module_init();
}
