/*
 * Exposes settings operations as static methods that forward to MintSettingsJNI. The begin methods
 * return nothing and give the native side both the callback object and its address from getCPtr.
 * The get methods take a caller-supplied GroupList, User or UserVector and return a Result owned
 * by this Java side. The overloads of beginGetUsers and getUsers differ only in which optional
 * flags are passed, and each goes to its own native entry point.
 */
package com.alvavia.mint.console.framework.settings;

import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.group.GroupList;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

public class MintSettings {
  public static void beginGetGroups(SettingsCallbackInterface callbackInterface)  {
		MintSettingsJNI.beginGetGroups(SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  public static void beginGetUser(BigInteger userID,  SettingsCallbackInterface callbackInterface)  {
		MintSettingsJNI.beginGetUser(userID,  SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  /**
   * Omits both flags; the native entry point chosen here, not Java code, decides their values.
   */
  public static void beginGetUsers(SettingsCallbackInterface callbackInterface)  {
		MintSettingsJNI.beginGetUsers__SWIG_2(SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  public static void beginGetUsers(SettingsCallbackInterface callbackInterface,  boolean includeImage)  {
		MintSettingsJNI.beginGetUsers__SWIG_1(SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface,  includeImage);
	}

  /**
   * Supplying both flags selects the native overload with the most parameters.
   */
  public static void beginGetUsers(SettingsCallbackInterface callbackInterface,  boolean includeImage,  boolean addCurrentUserID)  {
		MintSettingsJNI.beginGetUsers__SWIG_0(SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface,  includeImage,  addCurrentUserID);
	}

  public static void beginSubmitChallengeAnswer(BigInteger userID,  StepAction stepAction,  String answer,  SettingsCallbackInterface callbackInterface)  {
		// Sends the user ID, the step action address and object, the answer text and the callback
		// in one native call; nothing is checked here first.
		MintSettingsJNI.beginSubmitChallengeAnswer(userID,  StepAction.getCPtr(stepAction),  stepAction,  answer,  SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  public static void beginSubmitLocalChallenge(LocalChallenge challenge,  SettingsCallbackInterface callbackInterface)  {
		MintSettingsJNI.beginSubmitLocalChallenge(LocalChallenge.getCPtr(challenge),  challenge,  SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  public static void beginSubmitValue(BigInteger userID,  String name,  String value,  SettingsCallbackInterface callbackInterface)  {
		MintSettingsJNI.beginSubmitValue(userID,  name,  value,  SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  public static void beginUpdateSetting(BigInteger userID,  String name,  SettingsCallbackInterface callbackInterface)  {
		MintSettingsJNI.beginUpdateSetting(userID,  name,  SettingsCallbackInterface.getCPtr(callbackInterface),  callbackInterface);
	}

  public static Result getGroups(GroupList groups)  {
		// The true flag makes the returned Result own its native result, so the caller's delete or
		// the finalizer frees it.
		return new Result(MintSettingsJNI.getGroups(GroupList.getCPtr(groups),  groups), true);
	}

  public static Result getUser(BigInteger userID,  User user)  {
		return new Result(MintSettingsJNI.getUser(userID,  User.getCPtr(user),  user), true);
	}

  public static Result getUsers(int[] roles,  UserVector users)  {
		// The roles array goes to native code unchanged; an empty array is not rejected here.
		return new Result(MintSettingsJNI.getUsers__SWIG_2(roles,  UserVector.getCPtr(users),  users), true);
	}

  public static Result getUsers(int[] roles,  UserVector users,  boolean includeImage)  {
		return new Result(MintSettingsJNI.getUsers__SWIG_1(roles,  UserVector.getCPtr(users),  users,  includeImage), true);
	}

  public static Result getUsers(int[] roles,  UserVector users,  boolean includeImage,  boolean addCurrentUserID)  {
		return new Result(MintSettingsJNI.getUsers__SWIG_0(roles,  UserVector.getCPtr(users),  users,  includeImage,  addCurrentUserID), true);
	}

  public static String getValueRangeAsString(ValueRange value)  {
		// Only the enum's swigValue reaches native code, so a null value throws
		// NullPointerException before any native call.
		return MintSettingsJNI.getValueRangeAsString(value.swigValue());
	}
}
