/*
 * Declares the native entry points behind the group API and the native-backed Group,
 * GroupCallbackInterface, GroupList and UserProfileList types. It also holds the static methods
 * that forward notifications to Java callback objects. Calls on a native object take its pointer
 * as a long, followed by the Java object, and constructors return the new pointer as a long.
 * Loading the class runs swig_module_init once, before any of these methods can be used.
 */
package com.alvavia.mint.console.framework.group;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.profile.NewUser;
import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintGroupJNI {
  static {
    // Runs during class initialization, so it completes before the first native call below. If it
    // throws, the class fails to initialize and every later use of it fails too.
    swig_module_init();
  }

  /**
   * Overloads carry _0 and _1 suffixes. In this pair, _0 takes two ids and a role, while _1 takes
   * a NewUser pointer and object, an email, a password value and a profile array. Both return a
   * handle that MintGroup wraps in a Result.
   */
  public final static native long addUserToGroup__SWIG_0(BigInteger jarg1, BigInteger jarg2, String jarg3);
  public final static native long addUserToGroup__SWIG_1(long jarg1, NewUser jarg1_, String jarg2, BigInteger jarg3, BigInteger[] jarg4);
  /**
   * The begin variants return void and take the callback as a pointer followed by the object
   * (jarg4_ and so on), matching the blocking variants above them argument for argument otherwise.
   */
  public final static native void beginAddUserToGroup__SWIG_0(BigInteger jarg1, BigInteger jarg2, String jarg3, long jarg4, GroupCallbackInterface jarg4_);
  public final static native void beginAddUserToGroup__SWIG_1(long jarg1, NewUser jarg1_, String jarg2, BigInteger jarg3, long jarg4, GroupCallbackInterface jarg4_);
  /**
   * _0 is the variant with the extra boolean argument, and _1 omits it. The same split holds for
   * getGroupUsers below.
   */
  public final static native void beginGetGroupUsers__SWIG_0(BigInteger jarg1, long jarg2, GroupCallbackInterface jarg2_, boolean jarg3);
  public final static native void beginGetGroupUsers__SWIG_1(BigInteger jarg1, long jarg2, GroupCallbackInterface jarg2_);
  /**
   * _0 takes an extra user id after the callback, and _1 takes only the callback.
   */
  public final static native void beginGetGroups__SWIG_0(long jarg1, GroupCallbackInterface jarg1_, BigInteger jarg2);
  public final static native void beginGetGroups__SWIG_1(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void beginRemoveUserFromGroup(BigInteger jarg1, BigInteger jarg2, long jarg3, GroupCallbackInterface jarg3_);
  public final static native void beginUpdateUserRole(BigInteger jarg1, BigInteger jarg2, String jarg3, long jarg4, GroupCallbackInterface jarg4_);
  public final static native long getGroupUsers__SWIG_0(BigInteger jarg1, long jarg2, UserProfileList jarg2_, boolean jarg3);
  public final static native long getGroupUsers__SWIG_1(BigInteger jarg1, long jarg2, UserProfileList jarg2_);
  public final static native long getGroups__SWIG_0(long jarg1, GroupList jarg1_, BigInteger jarg2);
  public final static native long getGroups__SWIG_1(long jarg1, GroupList jarg1_);
  public final static native long removeUserFromGroup(BigInteger jarg1, BigInteger jarg2);
  public final static native long updateUserRole(BigInteger jarg1, BigInteger jarg2, String jarg3);
  /**
   * The Group constructors: _0 takes nothing, and _1 takes an id, five strings, and an
   * AttributeMap pointer with its object. Both return the new native pointer as a long.
   */
  public final static native long new_Group__SWIG_0();
  public final static native long new_Group__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, AttributeMap jarg7_);
  /**
   * Each Group accessor takes the group's pointer followed by the object. The ones returning long
   * give back native pointers rather than Java objects.
   */
  public final static native BigInteger Group_getGroupId(long jarg1, Group jarg1_);
  public final static native String Group_getDisplayName(long jarg1, Group jarg1_);
  public final static native String Group_getActivatedDate(long jarg1, Group jarg1_);
  public final static native String Group_getMemberClass(long jarg1, Group jarg1_);
  public final static native String Group_getStatus(long jarg1, Group jarg1_);
  public final static native String Group_getType(long jarg1, Group jarg1_);
  public final static native long Group_getEntityIdentifier(long jarg1, Group jarg1_);
  public final static native long Group_getAttributes(long jarg1, Group jarg1_);
  /**
   * Besides the attribute name, this takes a String array. Because Java arrays are passed by
   * reference, native code can write into that array's slots.
   */
  public final static native long Group_getAttribute(long jarg1, Group jarg1_, String jarg2, String[] jarg3);
  /**
   * Frees by pointer alone, so the wrapper holding that pointer must not pass it to any other
   * method afterwards.
   */
  public final static native void delete_Group(long jarg1);
  public final static native long new_GroupCallbackInterface();
  /**
   * Each callback event has two natives: a plain one and one ending in
   * SwigExplicitGroupCallbackInterface. The failure variants of both also take a Result pointer
   * with its object.
   */
  public final static native void GroupCallbackInterface_onAddUserToGroupSucceeded(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onAddUserToGroupSucceededSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onAddUserToGroupFailed(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onAddUserToGroupFailedSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onGetGroupUsersSucceeded(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onGetGroupUsersSucceededSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onGetGroupUsersFailed(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onGetGroupUsersFailedSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onGetGroupsSucceeded(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onGetGroupsSucceededSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onGetGroupsFailed(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onGetGroupsFailedSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onRemoveUserFromGroupSucceeded(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onRemoveUserFromGroupSucceededSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onRemoveUserFromGroupFailed(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onRemoveUserFromGroupFailedSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onUpdateUserRoleSucceeded(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onUpdateUserRoleSucceededSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_onUpdateUserRoleFailed(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void GroupCallbackInterface_onUpdateUserRoleFailedSwigExplicitGroupCallbackInterface(long jarg1, GroupCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Fields held on the native callback object: groups and groupUsers are set and read as native
   * list pointers, and newUserId is set and read as a BigInteger.
   */
  public final static native void GroupCallbackInterface_groups_set(long jarg1, GroupCallbackInterface jarg1_, long jarg2, GroupList jarg2_);
  public final static native long GroupCallbackInterface_groups_get(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_groupUsers_set(long jarg1, GroupCallbackInterface jarg1_, long jarg2, UserProfileList jarg2_);
  public final static native long GroupCallbackInterface_groupUsers_get(long jarg1, GroupCallbackInterface jarg1_);
  public final static native void GroupCallbackInterface_newUserId_set(long jarg1, GroupCallbackInterface jarg1_, BigInteger jarg2);
  public final static native BigInteger GroupCallbackInterface_newUserId_get(long jarg1, GroupCallbackInterface jarg1_);
  /**
   * director_connect ties a Java callback object to its native pointer, with the mem_own and
   * weak_ref flags. change_ownership changes which side owns it according to take_or_release.
   */
  public final static native void GroupCallbackInterface_director_connect(GroupCallbackInterface obj, long cptr, boolean mem_own, boolean weak_ref);
  public final static native void GroupCallbackInterface_change_ownership(GroupCallbackInterface obj, long cptr, boolean take_or_release);
  public final static native void delete_GroupCallbackInterface(long jarg1);
  /**
   * GroupList natives. size, capacity and reserve use long, but get and set take an int index, so
   * Java cannot address positions above Integer.MAX_VALUE through them.
   */
  public final static native long new_GroupList__SWIG_0();
  public final static native long new_GroupList__SWIG_1(long jarg1);
  public final static native long GroupList_size(long jarg1, GroupList jarg1_);
  public final static native long GroupList_capacity(long jarg1, GroupList jarg1_);
  public final static native void GroupList_reserve(long jarg1, GroupList jarg1_, long jarg2);
  public final static native boolean GroupList_isEmpty(long jarg1, GroupList jarg1_);
  public final static native void GroupList_clear(long jarg1, GroupList jarg1_);
  /**
   * Elements are passed as a Group pointer plus the object, and get returns a pointer that the
   * caller wraps.
   */
  public final static native void GroupList_add(long jarg1, GroupList jarg1_, long jarg2, Group jarg2_);
  public final static native long GroupList_get(long jarg1, GroupList jarg1_, int jarg2);
  public final static native void GroupList_set(long jarg1, GroupList jarg1_, int jarg2, long jarg3, Group jarg3_);
  public final static native void delete_GroupList(long jarg1);
  /**
   * These mirror the GroupList natives one for one, with User elements in place of Group.
   */
  public final static native long new_UserProfileList__SWIG_0();
  public final static native long new_UserProfileList__SWIG_1(long jarg1);
  public final static native long UserProfileList_size(long jarg1, UserProfileList jarg1_);
  public final static native long UserProfileList_capacity(long jarg1, UserProfileList jarg1_);
  public final static native void UserProfileList_reserve(long jarg1, UserProfileList jarg1_, long jarg2);
  public final static native boolean UserProfileList_isEmpty(long jarg1, UserProfileList jarg1_);
  public final static native void UserProfileList_clear(long jarg1, UserProfileList jarg1_);
  public final static native void UserProfileList_add(long jarg1, UserProfileList jarg1_, long jarg2, User jarg2_);
  public final static native long UserProfileList_get(long jarg1, UserProfileList jarg1_, int jarg2);
  public final static native void UserProfileList_set(long jarg1, UserProfileList jarg1_, int jarg2, long jarg3, User jarg3_);
  public final static native void delete_UserProfileList(long jarg1);
  /**
   * Forwards to the object's own method, so an override in a GroupCallbackInterface subclass runs.
   * Success notifications carry no data.
   */
  public static void SwigDirector_GroupCallbackInterface_onAddUserToGroupSucceeded(GroupCallbackInterface jself) {
    jself.onAddUserToGroupSucceeded();
  }

  /**
   * Wraps the raw failure handle jresp in a Result, with false as the second argument. That
   * differs from the true used by MintGroup's blocking calls. The wrapped Result is then handed to
   * the callback's override.
   */
  public static void SwigDirector_GroupCallbackInterface_onAddUserToGroupFailed(GroupCallbackInterface jself, long jresp) {
    jself.onAddUserToGroupFailed(new Result(jresp, false));
  }

  public static void SwigDirector_GroupCallbackInterface_onGetGroupUsersSucceeded(GroupCallbackInterface jself) {
    jself.onGetGroupUsersSucceeded();
  }

  /**
   * The remaining events follow the same two patterns: success forwarders take no data, and
   * failure forwarders wrap jresp with false.
   */
  public static void SwigDirector_GroupCallbackInterface_onGetGroupUsersFailed(GroupCallbackInterface jself, long jresp) {
    jself.onGetGroupUsersFailed(new Result(jresp, false));
  }

  public static void SwigDirector_GroupCallbackInterface_onGetGroupsSucceeded(GroupCallbackInterface jself) {
    jself.onGetGroupsSucceeded();
  }

  public static void SwigDirector_GroupCallbackInterface_onGetGroupsFailed(GroupCallbackInterface jself, long jresp) {
    jself.onGetGroupsFailed(new Result(jresp, false));
  }

  public static void SwigDirector_GroupCallbackInterface_onRemoveUserFromGroupSucceeded(GroupCallbackInterface jself) {
    jself.onRemoveUserFromGroupSucceeded();
  }

  public static void SwigDirector_GroupCallbackInterface_onRemoveUserFromGroupFailed(GroupCallbackInterface jself, long jresp) {
    jself.onRemoveUserFromGroupFailed(new Result(jresp, false));
  }

  public static void SwigDirector_GroupCallbackInterface_onUpdateUserRoleSucceeded(GroupCallbackInterface jself) {
    jself.onUpdateUserRoleSucceeded();
  }

  public static void SwigDirector_GroupCallbackInterface_onUpdateUserRoleFailed(GroupCallbackInterface jself, long jresp) {
    jself.onUpdateUserRoleFailed(new Result(jresp, false));
  }

  /**
   * Private, so within this class it is reached only from the static initializer above.
   */
  private final static native void swig_module_init();
}
