/*
 * Exposes group membership operations as static calls, and each one hands its arguments straight
 * to the matching native method in MintGroupJNI. Every operation comes in two forms. The blocking
 * form wraps the returned native handle in a Result. The begin form returns nothing and takes a
 * GroupCallbackInterface. Object arguments are sent both as their native pointer and as the Java
 * object itself.
 */
package com.alvavia.mint.console.framework.group;

import com.alvavia.mint.console.framework.profile.NewUser;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintGroup {
  /**
   * This overload takes a NewUser with an email, a password value and a profile array, and maps to
   * the _1 native variant. The overload below takes ids and a role and maps to _0. Every blocking
   * call here gives Result true as its second argument, whereas the failure forwarders in
   * MintGroupJNI give it false.
   */
  public static Result addUserToGroup(NewUser user, String emailAddr, BigInteger passwd, BigInteger[] profile) {
    return new Result(MintGroupJNI.addUserToGroup__SWIG_1(NewUser.getCPtr(user), user, emailAddr, passwd, profile), true);
  }

  public static Result addUserToGroup(BigInteger userId, BigInteger groupId, String role) {
    return new Result(MintGroupJNI.addUserToGroup__SWIG_0(userId, groupId, role), true);
  }

  /**
   * Gives no result back to the caller. The callback is passed both as its native pointer and as
   * the Java object, the same pairing that every begin method in this class uses.
   */
  public static void beginAddUserToGroup(NewUser user, String emailAddr, BigInteger passwd, GroupCallbackInterface callback) {
    MintGroupJNI.beginAddUserToGroup__SWIG_1(NewUser.getCPtr(user), user, emailAddr, passwd, GroupCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginAddUserToGroup(BigInteger userId, BigInteger groupId, String role, GroupCallbackInterface callback) {
    MintGroupJNI.beginAddUserToGroup__SWIG_0(userId, groupId, role, GroupCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * This overload, without the flag, calls the _1 native. The overload below, with
   * callbackResources, calls _0, so any default for the flag comes from the native side rather
   * than from Java.
   */
  public static void beginGetGroupUsers(BigInteger groupId, GroupCallbackInterface callback) {
    MintGroupJNI.beginGetGroupUsers__SWIG_1(groupId, GroupCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetGroupUsers(BigInteger groupId, GroupCallbackInterface callback, boolean callbackResources) {
    MintGroupJNI.beginGetGroupUsers__SWIG_0(groupId, GroupCallbackInterface.getCPtr(callback), callback, callbackResources);
  }

  public static void beginGetGroups(GroupCallbackInterface callback) {
    MintGroupJNI.beginGetGroups__SWIG_1(GroupCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * The extra userId selects the _0 native variant, and the callback-only overload above uses _1.
   * The blocking getGroups pair below splits the same way.
   */
  public static void beginGetGroups(GroupCallbackInterface callback, BigInteger userId) {
    MintGroupJNI.beginGetGroups__SWIG_0(GroupCallbackInterface.getCPtr(callback), callback, userId);
  }

  public static void beginRemoveUserFromGroup(BigInteger userId, BigInteger groupId, GroupCallbackInterface callback) {
    MintGroupJNI.beginRemoveUserFromGroup(userId, groupId, GroupCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginUpdateUserRole(BigInteger userId, BigInteger groupId, String role, GroupCallbackInterface callback) {
    MintGroupJNI.beginUpdateUserRole(userId, groupId, role, GroupCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * The list goes in as UserProfileList.getCPtr(responseCallback). That is 0 for a null list and
   * also 0 for a list that has already been deleted, because delete zeroes the stored pointer.
   */
  public static Result getGroupUsers(BigInteger groupId, UserProfileList responseCallback) {
    return new Result(MintGroupJNI.getGroupUsers__SWIG_1(groupId, UserProfileList.getCPtr(responseCallback), responseCallback), true);
  }

  public static Result getGroupUsers(BigInteger groupId, UserProfileList responseCallback, boolean callbackResources) {
    return new Result(MintGroupJNI.getGroupUsers__SWIG_0(groupId, UserProfileList.getCPtr(responseCallback), responseCallback, callbackResources), true);
  }

  public static Result getGroups(GroupList responseCallback) {
    return new Result(MintGroupJNI.getGroups__SWIG_1(GroupList.getCPtr(responseCallback), responseCallback), true);
  }

  public static Result getGroups(GroupList responseCallback, BigInteger userId) {
    return new Result(MintGroupJNI.getGroups__SWIG_0(GroupList.getCPtr(responseCallback), responseCallback, userId), true);
  }

  public static Result removeUserFromGroup(BigInteger userId, BigInteger groupId) {
    return new Result(MintGroupJNI.removeUserFromGroup(userId, groupId), true);
  }

  public static Result updateUserRole(BigInteger userId, BigInteger groupId, String role) {
    return new Result(MintGroupJNI.updateUserRole(userId, groupId, role), true);
  }

}
