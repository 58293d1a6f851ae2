// Stand-in for the native middleware: the household's groups and their members (adding and removing profiles).
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

/** Changes of group membership on the {@link Account} (the caller holds the account's lock). */
public final class Groups {
  private Groups() {
  }

  /**
   * Creates a profile from a NewUser (displayName, emailAddress, avatarUrl, pin, username,
   * credential, attributes as ScopedAttributes) in a group with a role. Only an administrator of the group may;
   * the username must be new, the PIN 4 digits or empty, the group below "maxProfiles".
   */
  public static ResultCode addUser(Account a, Entity newUser, String role, BigInteger groupId, Entity[] created) {
    if (a.group(groupId) == null) {
      return ResultCode.NoCurrentGroupId;
    }
    if (!a.current.big("groupId").equals(groupId) || !Account.isAdmin(a.current)) {
      return ResultCode.LackOfPrivilege;
    }
    String username = newUser.str("username").trim();
    String displayName = newUser.str("displayName").trim();
    if (username.isEmpty()) {
      username = displayName;
    }
    if (username.isEmpty() || displayName.length() > 100) {
      return ResultCode.AddUserToGroupFailedInvalidFormat;
    }
    String pin = newUser.str("pin");
    if (!pin.isEmpty() && !pin.matches("\\d{4}")) {
      return ResultCode.AddUserToGroupFailedInvalidFormat;
    }
    if (!role.equals("mint.role.user") && !role.equals("mint.role.admin")) {
      return ResultCode.UnknownRole;
    }
    for (Entity u : a.users) {
      if (u.str("username").equalsIgnoreCase(username) || u.big("groupId").equals(groupId) && u.str("displayName").equalsIgnoreCase(displayName)) {
        return ResultCode.AddUserToGroupFailedUserNameDuplicated;
      }
    }
    long max = a.data.lng("maxProfiles");
    if (max > 0 && a.members(groupId).size() >= max) {
      return ResultCode.GroupUserLimitReached;
    }
    Values.Dict attributes = new Values.Dict();
    attributes.put("com.alvavia.mint.user.FirstLogin", "true");
    for (Object o : newUser.vec("attributes")) {
      Entity s = (Entity) o;
      attributes.put(s.str("name"), s.str("value"));
      ContentService.ratingsInStep(attributes, s.str("name"));
    }
    Entity u = new Entity("user")
        .with("userId", a.newId())
        .with("groupId", groupId)
        .with("role", role)
        .with("username", username)
        .with("emailAddress", newUser.str("emailAddress"))
        .with("password", newUser.str("credential"))
        .with("pin", pin)
        .with("displayName", displayName.isEmpty() ? username : displayName)
        .with("avatarUrl", newUser.str("avatarUrl"))
        .with("status", "Active")
        .with("type", "com.alvavia.mint.user.RegularUser")
        .with("switchProfileAuthentication", pin.isEmpty() ? "" : "pin")
        .with("termsAccepted", true)
        .with("attributes", attributes);
    a.users.add(u);
    created[0] = u;
    return null;
  }

  /** Adds an existing user (of no group any more) to a group with a role. */
  public static ResultCode addExisting(Account a, BigInteger userId, BigInteger groupId, String role) {
    Entity u = a.user(userId);
    if (u == null) {
      return ResultCode.UserIdNotFound;
    }
    if (a.group(groupId) == null) {
      return ResultCode.NoCurrentGroupId;
    }
    if (!a.current.big("groupId").equals(groupId) || !Account.isAdmin(a.current)) {
      return ResultCode.LackOfPrivilege;
    }
    if (u.big("groupId").equals(groupId)) {
      return ResultCode.DuplicateEntry;
    }
    u.with("groupId", groupId).with("role", role);
    return null;
  }

  /** Removes a profile from its group (and so from the household): an administrator, not itself, never the owner. */
  public static ResultCode remove(Account a, BigInteger userId, BigInteger groupId) {
    Entity u = a.user(userId);
    if (u == null || !u.big("groupId").equals(groupId)) {
      return ResultCode.UserIdNotFound;
    }
    if (u == a.current) {
      return ResultCode.CannotRemoveSelfFromGroup;
    }
    if (!Account.isAdmin(a.current) || !a.current.big("groupId").equals(groupId) || "mint.role.primary".equals(u.str("role"))) {
      return ResultCode.LackOfPrivilege;
    }
    a.users.remove(u);
    return null;
  }

  /** Changes a member's role (administrator or user); the owner's role stays. */
  public static ResultCode setRole(Account a, BigInteger userId, BigInteger groupId, String role) {
    Entity u = a.user(userId);
    if (u == null || !u.big("groupId").equals(groupId)) {
      return ResultCode.UserIdNotFound;
    }
    if (!Account.isAdmin(a.current) || "mint.role.primary".equals(u.str("role"))) {
      return ResultCode.LackOfPrivilege;
    }
    if (!role.equals("mint.role.user") && !role.equals("mint.role.admin")) {
      return ResultCode.UnknownRole;
    }
    u.with("role", role);
    return null;
  }
}
