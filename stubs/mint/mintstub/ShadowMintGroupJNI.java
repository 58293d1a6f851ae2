// Stand-in for the native middleware: shadow of MintGroupJNI (groups, members, adding and removing profiles).
package mintstub;

import com.alvavia.mint.console.framework.group.*;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.profile.NewUser;
import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintGroupJNI.class)
public class ShadowMintGroupJNI {
  @Implementation
  public static long new_Group__SWIG_0() {
    return Handles.put(new Entity("Group"));
  }

  @Implementation
  public static long new_Group__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, AttributeMap jarg7_) {
    Entity e = new Entity("Group");
    e.set("groupId", jarg1);
    e.set("displayName", jarg2);
    e.set("activatedDate", jarg3);
    e.set("status", jarg4);
    e.set("memberClass", jarg5);
    e.set("type", jarg6);
    e.set("attributes", Values.copyOf(jarg7));
    return Handles.put(e);
  }

  @Implementation
  public static BigInteger Group_getGroupId(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).big("groupId");
  }

  @Implementation
  public static String Group_getDisplayName(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String Group_getActivatedDate(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).str("activatedDate");
  }

  @Implementation
  public static String Group_getMemberClass(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).str("memberClass");
  }

  @Implementation
  public static String Group_getStatus(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String Group_getType(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static long Group_getEntityIdentifier(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).out("entityIdentifier", new Entity("EntityIdentifier"));
  }

  @Implementation
  public static long Group_getAttributes(long jarg1, Group jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static void delete_Group(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_GroupCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void GroupCallbackInterface_groups_set(long jarg1, GroupCallbackInterface jarg1_, long jarg2, GroupList jarg2_) {
    Callbacks.setSlot(jarg1, "groups", Values.copyOf(jarg2));
  }

  @Implementation
  public static long GroupCallbackInterface_groups_get(long jarg1, GroupCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "groups"));
  }

  @Implementation
  public static void GroupCallbackInterface_groupUsers_set(long jarg1, GroupCallbackInterface jarg1_, long jarg2, UserProfileList jarg2_) {
    Callbacks.setSlot(jarg1, "groupUsers", Values.copyOf(jarg2));
  }

  @Implementation
  public static long GroupCallbackInterface_groupUsers_get(long jarg1, GroupCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "groupUsers"));
  }

  @Implementation
  public static void GroupCallbackInterface_newUserId_set(long jarg1, GroupCallbackInterface jarg1_, BigInteger jarg2) {
    Callbacks.setSlot(jarg1, "newUserId", jarg2);
  }

  @Implementation
  public static BigInteger GroupCallbackInterface_newUserId_get(long jarg1, GroupCallbackInterface jarg1_) {
    java.math.BigInteger v = Callbacks.slot(jarg1, "newUserId");
    return v == null ? java.math.BigInteger.ZERO : v;
  }

  /**
   * mem_own and weak_ref are ignored in this stub; in SWIG-generated director code they are handed
   * to the C++ director, where the weak flag decides whether it keeps a weak or a strong global
   * reference to the Java callback.
   */
  @Implementation
  public static void GroupCallbackInterface_director_connect(GroupCallbackInterface obj, long cptr, boolean mem_own, boolean weak_ref) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * This body is empty in this stub, so taking or releasing ownership has no effect;
   * SWIG-generated director code switches the director's reference to the Java object between weak
   * and strong here.
   */
  @Implementation
  public static void GroupCallbackInterface_change_ownership(GroupCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static void delete_GroupCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_GroupList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_GroupList__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long GroupList_size(long jarg1, GroupList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long GroupList_capacity(long jarg1, GroupList jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void GroupList_reserve(long jarg1, GroupList jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static boolean GroupList_isEmpty(long jarg1, GroupList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void GroupList_clear(long jarg1, GroupList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void GroupList_add(long jarg1, GroupList jarg1_, long jarg2, Group jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long GroupList_get(long jarg1, GroupList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void GroupList_set(long jarg1, GroupList jarg1_, int jarg2, long jarg3, Group jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_GroupList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_UserProfileList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_UserProfileList__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long UserProfileList_size(long jarg1, UserProfileList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long UserProfileList_capacity(long jarg1, UserProfileList jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void UserProfileList_reserve(long jarg1, UserProfileList jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static boolean UserProfileList_isEmpty(long jarg1, UserProfileList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void UserProfileList_clear(long jarg1, UserProfileList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void UserProfileList_add(long jarg1, UserProfileList jarg1_, long jarg2, User jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long UserProfileList_get(long jarg1, UserProfileList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void UserProfileList_set(long jarg1, UserProfileList jarg1_, int jarg2, long jarg3, User jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_UserProfileList(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * This body is empty in this stub; in SWIG-generated code this native initializer caches the
   * Java SwigDirector_ methods that the C++ directors call back.
   */
  @Implementation
  public static void swig_module_init() {
  }

  // ---- the group module (hand-written): groups, members, adding and removing profiles

  private static final ResultCategory.Value GROUPS = ResultCategory.Value.Groups;

  private static long fail(ResultCode code, String reason) {
    return Results.fail(code, GROUPS, reason);
  }

  private interface Op {
    ResultCode run(Account a);
  }

  /** Runs an operation with a valid session; its Result. */
  private static long run(Op op) {
    Account a = Service.account();
    synchronized (a) {
      ResultCode problem = a.sessionProblem();
      if (problem == null) {
        problem = op.run(a);
      }
      return problem == null ? Results.ok() : fail(problem, "group operation");
    }
  }

  @Implementation
  public static long Group_getAttribute(long group, Group group_, String name, String[] out) {
    return ContentService.lookup(Entity.of(group).dict("attributes"), name, out, GROUPS);
  }

  /** The groups of a user (the current one when no id is given). */
  private static long getGroups(long out, BigInteger userId) {
    return run(a -> {
      Entity u = userId == null ? a.current : a.user(userId);
      if (u == null) {
        return ResultCode.UserIdNotFound;
      }
      Values.Vec v = Values.vec(out);
      v.clear();
      Entity g = a.group(u.big("groupId"));
      if (g != null) {
        v.add(Model.group(g));
      }
      return null;
    });
  }

  @Implementation
  public static long getGroups__SWIG_0(long out, GroupList out_, BigInteger userId) {
    return getGroups(out, userId);
  }

  @Implementation
  public static long getGroups__SWIG_1(long out, GroupList out_) {
    return getGroups(out, null);
  }

  private static void beginGetGroups(long cb, final GroupCallbackInterface cb_, BigInteger userId) {
    Callbacks.answer(cb, "groups", new Values.Vec(), h -> getGroups(h, userId),
        () -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onGetGroupsSucceeded(cb_),
        result -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onGetGroupsFailed(cb_, result));
  }

  @Implementation
  public static void beginGetGroups__SWIG_0(long cb, GroupCallbackInterface cb_, BigInteger userId) {
    beginGetGroups(cb, cb_, userId);
  }

  @Implementation
  public static void beginGetGroups__SWIG_1(long cb, GroupCallbackInterface cb_) {
    beginGetGroups(cb, cb_, null);
  }

  /** The members of a group (the owner first); with {@code all} false only the others than the current user. */
  private static long getGroupUsers(BigInteger groupId, long out, boolean all) {
    return run(a -> {
      if (a.group(groupId) == null || !groupId.equals(a.current.big("groupId"))) {
        return ResultCode.NoCurrentGroupId;
      }
      Values.Vec v = Values.vec(out);
      v.clear();
      for (Entity u : a.members(groupId)) {
        if (all || u != a.current) {
          v.add(Model.user(a, u));
        }
      }
      return null;
    });
  }

  @Implementation
  public static long getGroupUsers__SWIG_0(BigInteger groupId, long out, UserProfileList out_, boolean includeSelf) {
    return getGroupUsers(groupId, out, includeSelf);
  }

  @Implementation
  public static long getGroupUsers__SWIG_1(BigInteger groupId, long out, UserProfileList out_) {
    return getGroupUsers(groupId, out, true);
  }

  private static void beginGetGroupUsers(BigInteger groupId, long cb, final GroupCallbackInterface cb_, boolean all) {
    Callbacks.answer(cb, "groupUsers", new Values.Vec(), h -> getGroupUsers(groupId, h, all),
        () -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onGetGroupUsersSucceeded(cb_),
        result -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onGetGroupUsersFailed(cb_, result));
  }

  @Implementation
  public static void beginGetGroupUsers__SWIG_0(BigInteger groupId, long cb, GroupCallbackInterface cb_, boolean includeSelf) {
    beginGetGroupUsers(groupId, cb, cb_, includeSelf);
  }

  @Implementation
  public static void beginGetGroupUsers__SWIG_1(BigInteger groupId, long cb, GroupCallbackInterface cb_) {
    beginGetGroupUsers(groupId, cb, cb_, true);
  }

  @Implementation
  public static long addUserToGroup__SWIG_0(BigInteger userId, BigInteger groupId, String role) {
    return run(a -> Groups.addExisting(a, userId, groupId, role));
  }

  @Implementation
  public static long addUserToGroup__SWIG_1(long newUser, NewUser newUser_, String role, BigInteger groupId, BigInteger[] newUserId) {
    final Entity spec = Values.copyOf(newUser);
    return run(a -> {
      Entity[] created = new Entity[1];
      ResultCode problem = Groups.addUser(a, spec == null ? new Entity("NewUser") : spec, role, groupId, created);
      if (problem == null) {
        newUserId[0] = created[0].big("userId");
      }
      return problem;
    });
  }

  private static void answerAdd(long cb, final GroupCallbackInterface cb_, final long result, BigInteger id) {
    if (Results.succeeded(result)) {
      if (id != null) {
        Callbacks.setSlot(cb, "newUserId", id);
      }
      Callbacks.post(() -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onAddUserToGroupSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onAddUserToGroupFailed(cb_, result));
    }
  }

  @Implementation
  public static void beginAddUserToGroup__SWIG_0(BigInteger userId, BigInteger groupId, String role, long cb, GroupCallbackInterface cb_) {
    answerAdd(cb, cb_, addUserToGroup__SWIG_0(userId, groupId, role), null);
  }

  @Implementation
  public static void beginAddUserToGroup__SWIG_1(long newUser, NewUser newUser_, String role, BigInteger groupId, long cb, GroupCallbackInterface cb_) {
    BigInteger[] id = new BigInteger[1];
    answerAdd(cb, cb_, addUserToGroup__SWIG_1(newUser, newUser_, role, groupId, id), id[0]);
  }

  @Implementation
  public static long removeUserFromGroup(BigInteger userId, BigInteger groupId) {
    return run(a -> Groups.remove(a, userId, groupId));
  }

  @Implementation
  public static void beginRemoveUserFromGroup(BigInteger userId, BigInteger groupId, long cb, final GroupCallbackInterface cb_) {
    final long result = removeUserFromGroup(userId, groupId);
    if (Results.succeeded(result)) {
      Callbacks.post(() -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onRemoveUserFromGroupSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onRemoveUserFromGroupFailed(cb_, result));
    }
  }

  @Implementation
  public static long updateUserRole(BigInteger userId, BigInteger groupId, String role) {
    return run(a -> Groups.setRole(a, userId, groupId, role));
  }

  @Implementation
  public static void beginUpdateUserRole(BigInteger userId, BigInteger groupId, String role, long cb, final GroupCallbackInterface cb_) {
    final long result = updateUserRole(userId, groupId, role);
    if (Results.succeeded(result)) {
      Callbacks.post(() -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onUpdateUserRoleSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintGroupJNI.SwigDirector_GroupCallbackInterface_onUpdateUserRoleFailed(cb_, result));
    }
  }
}
