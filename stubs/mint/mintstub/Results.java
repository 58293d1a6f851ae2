// Stand-in for the native middleware: Result objects, their codes, categories, string ids and message texts.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Makes the native Result objects that natives return (owned: {@code return Results.ok();}) or pass
 * to a failure callback. A result carries a {@link ResultCode}, a {@link ResultCategory.Value} (the
 * module that answered), debug info and details. Code and category numbers are the constants'
 * declaration indexes (ShadowMintResultJNI answers the {@code *_get} getters with them), so every
 * code is distinct. String ids are {@code "result.<Code>"}; {@link #text} gives their plain message,
 * which {@code MintStringTable.lookup} answers.
 */
public final class Results {
  private static volatile String language = "en";
  private static final Map<String, String> texts = new HashMap<>();

  private Results() {
  }

  /** The native Result. */
  public static final class Data {
    public ResultCode code;
    public ResultCategory.Value category;
    public Map<String, String> debugInfo = new LinkedHashMap<>();
    public Details details = new Details();
    public String operationMessage = "";
    public String operationCode = "";

    public Data(ResultCode code, ResultCategory.Value category) {
      this.code = code;
      this.category = category;
    }

    public boolean succeeded() {
      return code == ResultCode.Success;
    }
  }

  /** The native ResultDetails. */
  public static final class Details {
    public String apiCallid = "";
    public String apiError = "";
    public String nodeId = "";
    public String providerError = "";
    public String providerId = "";

    public Details copy() {
      Details d = new Details();
      d.apiCallid = apiCallid;
      d.apiError = apiError;
      d.nodeId = nodeId;
      d.providerError = providerError;
      d.providerId = providerId;
      return d;
    }
  }

  /** A new Success result (category General); its handle. */
  public static long ok() {
    return of(ResultCode.Success, ResultCategory.Value.General);
  }

  /** A new result with this code and category; its handle. */
  public static long of(ResultCode code, ResultCategory.Value category) {
    return Handles.put(new Data(code, category));
  }

  /** A new failure with this code and category, the reason kept as debug info "reason"; its handle. */
  public static long fail(ResultCode code, ResultCategory.Value category, String reason) {
    Data data = new Data(code, category);
    if (reason != null) {
      data.debugInfo.put("reason", reason);
    }
    return Handles.put(data);
  }

  /** A copy of the result behind {@code handle} (a Success when there is none). */
  public static Data copy(long handle) {
    Data d = Handles.get(handle);
    if (d == null) {
      return new Data(ResultCode.Success, ResultCategory.Value.General);
    }
    Data c = new Data(d.code, d.category);
    c.debugInfo.putAll(d.debugInfo);
    c.details = d.details.copy();
    c.operationMessage = d.operationMessage;
    c.operationCode = d.operationCode;
    return c;
  }

  /** The result behind {@code handle}, or null. */
  public static Data get(long handle) {
    return Handles.get(handle);
  }

  /** True when {@code handle} is a Success result. */
  public static boolean succeeded(long handle) {
    Data d = Handles.get(handle);
    return d != null && d.succeeded();
  }

  /** The string id of a code: "result.Name". */
  public static String stringId(ResultCode code) {
    return "result." + code.name();
  }

  /** The unique error code the error map is keyed by: "MINT-category-code". */
  public static String uniqueErrorCode(Data data) {
    return String.format(Locale.US, "MINT-%03d-%04d", data.category.swigValue(), data.code.swigValue());
  }

  /** The language that {@code MintStringTable.setLanguage} set. */
  public static String language() {
    return language;
  }

  public static void setLanguage(String lang) {
    language = lang == null || lang.isEmpty() ? "en" : lang;
  }

  /** The plain message of a string id, or null when the table has none. */
  public static String text(String stringId) {
    if (stringId == null) {
      return null;
    }
    synchronized (texts) {
      if (texts.isEmpty()) {
        fill();
      }
      String text = texts.get(stringId);
      if (text != null) {
        return text;
      }
    }
    if (stringId.startsWith("result.")) {
      try {
        return sentence(ResultCode.valueOf(stringId.substring(7)).name());
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

  /** "NoCurrentUser" becomes "No current user." */
  private static String sentence(String name) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      if (i > 0 && Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
        b.append(' ').append(Character.toLowerCase(c));
      } else {
        b.append(c);
      }
    }
    return b.append('.').toString();
  }

  private static void put(ResultCode code, String text) {
    texts.put(stringId(code), text);
  }

  private static void fill() {
    put(ResultCode.Success, "The operation succeeded.");
    put(ResultCode.Failure, "The operation failed. Please try again.");
    put(ResultCode.NetworkProblems, "The service cannot be reached. Check your network connection.");
    put(ResultCode.Unauthorized, "The user name or password is incorrect.");
    put(ResultCode.LoginFailure, "Login failed. Please try again.");
    put(ResultCode.UserNotFound, "The user was not found.");
    put(ResultCode.NoCurrentUser, "Nobody is logged in.");
    put(ResultCode.AuthenticationInfoRequired, "Please log in again.");
    put(ResultCode.AutomaticLoginNotAvailable, "Automatic login is not available.");
    put(ResultCode.AutomaticLoginNotEnabled, "Automatic login is not enabled.");
    put(ResultCode.LastLoggedInUserUnavailable, "No user has logged in on this device yet.");
    put(ResultCode.ProfilePinMismatch, "The PIN is incorrect.");
    put(ResultCode.ProfilePinNotValid, "The PIN must be four digits.");
    put(ResultCode.InvalidFormatForPIN, "The PIN must be four digits.");
    put(ResultCode.PasswordMismatch, "The password is incorrect.");
    put(ResultCode.InvalidFormatForPassword, "The password does not meet the rules.");
    put(ResultCode.ParentalRatingPinMismatch, "The parental control PIN is incorrect.");
    put(ResultCode.DuplicateEntry, "An entry with this name already exists.");
    put(ResultCode.LackOfPrivilege, "You are not allowed to do this.");
    put(ResultCode.UnknownSystemApplication, "This application is not set up for the service.");
    put(ResultCode.Timeout, "The service did not answer in time.");
    put(ResultCode.ServerError, "The service had a problem. Please try again later.");
    put(ResultCode.Http400, "The value is not valid.");
    put(ResultCode.GroupUserLimitReached, "No more profiles can be added.");
    put(ResultCode.CannotRemoveSelfFromGroup, "You cannot remove your own profile.");
    put(ResultCode.AddUserToGroupFailedUserNameDuplicated, "A profile with this name already exists.");
    put(ResultCode.DeviceLimitationReached, "The maximum number of devices is reached.");
    put(ResultCode.FileUploadNoFilesAttached, "No file was chosen.");
    put(ResultCode.NotImplemented, "This function is not available.");
    put(ResultCode.StepActionRequired, "Please confirm this action.");
    put(ResultCode.EntitlementWrongPurchasePin, "The purchase PIN is incorrect.");
    put(ResultCode.Http402, "The payment was not accepted. No purchase was made.");
    put(ResultCode.EntitlementCancellationWindowExpired, "This purchase can no longer be cancelled.");
    put(ResultCode.PlaybackAccessDenied, "You are not allowed to watch this.");
    put(ResultCode.DeviceLimitationReached, "Too many devices are watching at the same time.");
    put(ResultCode.RemoteDeviceIdle, "The set-top box is in standby.");
    put(Recordings.NO_NAME, "Please enter a name for the folder.");
    // the prompt of the local challenge that a parental-PIN setting change asks for (ShadowMintSettingsJNI)
    texts.put("challenge.parentalPIN", "Enter the parental control PIN to change this setting.");
    // the prompt of the local challenge that unlocking a channel or a programme asks for (ContentService)
    texts.put("challenge.accessRestriction", "Enter the parental control PIN to unlock this content.");
  }
}
