/*
 * Maps each result condition the framework reports to an int code and back. Every constant passes
 * the int returned by its own MintResultJNI getter to the int constructor, so each value is fixed
 * when the enum class is initialized, not by declaration order. swigValue() turns a constant into
 * its code. swigToEnum turns a code back into a constant: it first probes the array slot whose
 * index equals the code, then scans all constants, and throws if none matches. The constructors
 * also keep a running counter in SwigNext, which supplies the value for any constant declared
 * without an explicit one.
 */
package com.alvavia.mint.console.framework.result;

public enum ResultCode {
  /**
   * Each getter call runs once, during class initialization. If a getter throws, the enum fails to
   * initialize and every later use of ResultCode fails too. swigToEnum's fast path only hits when
   * the getter for the constant at position N returns N. Any other numbering still resolves,
   * through the linear scan.
   */
  Success(MintResultJNI.Success_get()),
  Failure(MintResultJNI.Failure_get()),
  ConsoleFrameworkNotInitialized(
      MintResultJNI.ConsoleFrameworkNotInitialized_get()),
  SystemMaintenance(MintResultJNI.SystemMaintenance_get()),
  MandatoryUpdate(MintResultJNI.MandatoryUpdate_get()),
  NetworkProblems(MintResultJNI.NetworkProblems_get()),
  AuthenticationInfoRequired(
      MintResultJNI.AuthenticationInfoRequired_get()),
  FeatureIdNotFound(MintResultJNI.FeatureIdNotFound_get()),
  FeatureIdFoundButDuplicate(
      MintResultJNI.FeatureIdFoundButDuplicate_get()),
  StepActionTargetNotFound(
      MintResultJNI.StepActionTargetNotFound_get()),
  JsonNotConform(MintResultJNI.JsonNotConform_get()),
  JsonParseError(MintResultJNI.JsonParseError_get()),
  JsonNotAnObject(MintResultJNI.JsonNotAnObject_get()),
  LackOfPrivilege(MintResultJNI.LackOfPrivilege_get()),
  ParentalRatingPinMismatch(
      MintResultJNI.ParentalRatingPinMismatch_get()),
  UnknownSystemApplication(
      MintResultJNI.UnknownSystemApplication_get()),
  AttributeNameNotFound(MintResultJNI.AttributeNameNotFound_get()),
  JsonNotAnArray(MintResultJNI.JsonNotAnArray_get()),
  StepActionRequired(MintResultJNI.StepActionRequired_get()),
  NoCurrentUser(MintResultJNI.NoCurrentUser_get()),
  JsonNotConformMissingCriticalElement(
      MintResultJNI.JsonNotConformMissingCriticalElement_get()),
  PersisterFailure(MintResultJNI.PersisterFailure_get()),
  AttributeFoundButDuplicate(
      MintResultJNI.AttributeFoundButDuplicate_get()),
  UpdateTokenFailure(MintResultJNI.UpdateTokenFailure_get()),
  DuplicateEntry(MintResultJNI.DuplicateEntry_get()),
  MintRequestFailure(MintResultJNI.MintRequestFailure_get()),
  FragmentAttributeNameNotFound(
      MintResultJNI.FragmentAttributeNameNotFound_get()),
  DuplicateAssociationFound(
      MintResultJNI.DuplicateAssociationFound_get()),
  InvalidSortOrder(MintResultJNI.InvalidSortOrder_get()),
  UnknownSortField(MintResultJNI.UnknownSortField_get()),
  BadResponseStream(MintResultJNI.BadResponseStream_get()),
  PooledRequestNotAvailable(
      MintResultJNI.PooledRequestNotAvailable_get()),
  NotImplemented(MintResultJNI.NotImplemented_get()),
  UserNotFound(MintResultJNI.UserNotFound_get()),
  ServerError(MintResultJNI.ServerError_get()),
  BadRequestStream(MintResultJNI.BadRequestStream_get()),
  NoConfiguratorLocation(MintResultJNI.NoConfiguratorLocation_get()),
  ConsoleFrameworkAlreadyInitialized(
      MintResultJNI.ConsoleFrameworkAlreadyInitialized_get()),
  Timeout(MintResultJNI.Timeout_get()),
  Unauthorized(MintResultJNI.Unauthorized_get()),
  FailedToConnectToBmsServer(
      MintResultJNI.FailedToConnectToBmsServer_get()),
  OfflineLoginWrongCredential(
      MintResultJNI.OfflineLoginWrongCredential_get()),
  HostNotFound(MintResultJNI.HostNotFound_get()),
  /**
   * Http403 and Http409 sit apart from the other HttpNNN constants. Because each value comes from
   * its own getter, position only changes which lookup path swigToEnum takes, not which value a
   * constant holds.
   */
  Http403(MintResultJNI.Http403_get()),
  Http409(MintResultJNI.Http409_get()),
  AlreadyLoggedIn(MintResultJNI.AlreadyLoggedIn_get()),
  CountryCodeNotValid(MintResultJNI.CountryCodeNotValid_get()),
  AutomaticLoginNotAvailable(
      MintResultJNI.AutomaticLoginNotAvailable_get()),
  AutomaticLoginNotEnabled(
      MintResultJNI.AutomaticLoginNotEnabled_get()),
  LastLoggedInUserUnavailable(
      MintResultJNI.LastLoggedInUserUnavailable_get()),
  Http204(MintResultJNI.Http204_get()),
  LoginFailure(MintResultJNI.LoginFailure_get()),
  UnableToCreateUserDirectory(
      MintResultJNI.UnableToCreateUserDirectory_get()),
  DeviceActivationFailed(
      MintResultJNI.DeviceActivationFailed_get()),
  NoAccountAssociation(MintResultJNI.NoAccountAssociation_get()),
  ActivatingUser(MintResultJNI.ActivatingUser_get()),
  NoDefaultCountry(MintResultJNI.NoDefaultCountry_get()),
  VideoSAMUnavailable(MintResultJNI.VideoSAMUnavailable_get()),
  DeviceActivationForbiddenByAdmin(
      MintResultJNI.DeviceActivationForbiddenByAdmin_get()),
  WrongDates(MintResultJNI.WrongDates_get()),
  CouldNotDefineEligibleChannels(
      MintResultJNI.CouldNotDefineEligibleChannels_get()),
  UnknownChannelId(MintResultJNI.UnknownChannelId_get()),
  InvalidLocalPath(MintResultJNI.InvalidLocalPath_get()),
  ProgramImageTypeNotFound(
      MintResultJNI.ProgramImageTypeNotFound_get()),
  StreamingUrlTypeNotFound(
      MintResultJNI.StreamingUrlTypeNotFound_get()),
  NoRatingSystemForUser(
      MintResultJNI.NoRatingSystemForUser_get()),
  RatingNameDoesNotExist(
      MintResultJNI.RatingNameDoesNotExist_get()),
  ParentalControlPinNotValid(
      MintResultJNI.ParentalControlPinNotValid_get()),
  MethodSubscriberAlreadyExists(
      MintResultJNI.MethodSubscriberAlreadyExists_get()),
  MethodSubscriberNotFound(
      MintResultJNI.MethodSubscriberNotFound_get()),
  RpcReplyNotConform(MintResultJNI.RpcReplyNotConform_get()),
  AlreadyConnectedToBmsServer(
      MintResultJNI.AlreadyConnectedToBmsServer_get()),
  NoSupportedBmsEndpointProtocol(
      MintResultJNI.NoSupportedBmsEndpointProtocol_get()),
  NetworkError(MintResultJNI.NetworkError_get()),
  InvalidToken(MintResultJNI.InvalidToken_get()),
  InvalidBmsAccessToken(MintResultJNI.InvalidBmsAccessToken_get()),
  InvalidBmsEndpoint(MintResultJNI.InvalidBmsEndpoint_get()),
  Http100(MintResultJNI.Http100_get()),
  Http101(MintResultJNI.Http101_get()),
  Http200(MintResultJNI.Http200_get()),
  Http201(MintResultJNI.Http201_get()),
  Http202(MintResultJNI.Http202_get()),
  Http203(MintResultJNI.Http203_get()),
  Http205(MintResultJNI.Http205_get()),
  Http206(MintResultJNI.Http206_get()),
  Http300(MintResultJNI.Http300_get()),
  Http301(MintResultJNI.Http301_get()),
  Http302(MintResultJNI.Http302_get()),
  Http303(MintResultJNI.Http303_get()),
  Http304(MintResultJNI.Http304_get()),
  Http305(MintResultJNI.Http305_get()),
  Http307(MintResultJNI.Http307_get()),
  Http400(MintResultJNI.Http400_get()),
  Http401(MintResultJNI.Http401_get()),
  Http402(MintResultJNI.Http402_get()),
  Http404(MintResultJNI.Http404_get()),
  Http405(MintResultJNI.Http405_get()),
  Http406(MintResultJNI.Http406_get()),
  Http407(MintResultJNI.Http407_get()),
  Http408(MintResultJNI.Http408_get()),
  Http410(MintResultJNI.Http410_get()),
  Http411(MintResultJNI.Http411_get()),
  Http412(MintResultJNI.Http412_get()),
  Http413(MintResultJNI.Http413_get()),
  Http414(MintResultJNI.Http414_get()),
  Http415(MintResultJNI.Http415_get()),
  Http416(MintResultJNI.Http416_get()),
  Http417(MintResultJNI.Http417_get()),
  Http500(MintResultJNI.Http500_get()),
  Http501(MintResultJNI.Http501_get()),
  Http502(MintResultJNI.Http502_get()),
  Http503(MintResultJNI.Http503_get()),
  Http504(MintResultJNI.Http504_get()),
  Http505(MintResultJNI.Http505_get()),
  NetException(MintResultJNI.NetException_get()),
  NoApplicationIdAvailable(
      MintResultJNI.NoApplicationIdAvailable_get()),
  UnknownHttpMethod(MintResultJNI.UnknownHttpMethod_get()),
  UnknownHttpMethodString(
      MintResultJNI.UnknownHttpMethodString_get()),
  RequestMockExistMoreThanOnce(
      MintResultJNI.RequestMockExistMoreThanOnce_get()),
  RequestMockDoesNotExist(
      MintResultJNI.RequestMockDoesNotExist_get()),
  TestNotFoundOnPlatform(
      MintResultJNI.TestNotFoundOnPlatform_get()),
  HttpCodeBase(MintResultJNI.HttpCodeBase_get()),
  HttpStatusIrrelevant(MintResultJNI.HttpStatusIrrelevant_get()),
  NotificationRegistrantExists(
      MintResultJNI.NotificationRegistrantExists_get()),
  NotificationRegistrantNotFound(
      MintResultJNI.NotificationRegistrantNotFound_get()),
  FlagNameDoesNotExist(MintResultJNI.FlagNameDoesNotExist_get()),
  AssociationNotFound(MintResultJNI.AssociationNotFound_get()),
  PropertyNotFound(MintResultJNI.PropertyNotFound_get()),
  ExceptionInvalidSQLStatement(
      MintResultJNI.ExceptionInvalidSQLStatement_get()),
  EntryNotFound(MintResultJNI.EntryNotFound_get()),
  BookmarkInvalidReferenceIdentifier(
      MintResultJNI.BookmarkInvalidReferenceIdentifier_get()),
  PairKeyDoesNotExist(MintResultJNI.PairKeyDoesNotExist_get()),
  AddUserToGroupFailedUserNameDuplicated(
      MintResultJNI.AddUserToGroupFailedUserNameDuplicated_get()),
  AddUserToGroupFailedInvalidFormat(
      MintResultJNI.AddUserToGroupFailedInvalidFormat_get()),
  GroupUserLimitReached(
      MintResultJNI.GroupUserLimitReached_get()),
  CannotRemoveSelfFromGroup(
      MintResultJNI.CannotRemoveSelfFromGroup_get()),
  FailureToCreateUser(MintResultJNI.FailureToCreateUser_get()),
  UnknownRole(MintResultJNI.UnknownRole_get()),
  CurrentUserDoesNotHaveRole(
      MintResultJNI.CurrentUserDoesNotHaveRole_get()),
  NoTargetRole(MintResultJNI.NoTargetRole_get()),
  UnknownScheduleId(MintResultJNI.UnknownScheduleId_get()),
  InfoKeyDoesNotExist(MintResultJNI.InfoKeyDoesNotExist_get()),
  NoNeedToPlayAdvisoryUrl(
      MintResultJNI.NoNeedToPlayAdvisoryUrl_get()),
  GeoIpBlocked(MintResultJNI.GeoIpBlocked_get()),
  GeoIpBlockedBtc(MintResultJNI.GeoIpBlockedBtc_get()),
  FlowToGoNotAvailable(MintResultJNI.FlowToGoNotAvailable_get()),
  DeviceLimitationInvalidRuntime(
      MintResultJNI.DeviceLimitationInvalidRuntime_get()),
  DeviceLimitationReached(
      MintResultJNI.DeviceLimitationReached_get()),
  PlaybackAccessDenied(
      MintResultJNI.PlaybackAccessDenied_get()),
  EspnFeatureIdNotFound(
      MintResultJNI.EspnFeatureIdNotFound_get()),
  ProfilePinMismatch(
      MintResultJNI.ProfilePinMismatch_get()),
  ProfilePinNotValid(
      MintResultJNI.ProfilePinNotValid_get()),
  PasswordMismatch(
      MintResultJNI.PasswordMismatch_get()),
  PVRRemoteServerTimeout(
      MintResultJNI.PVRRemoteServerTimeout_get()),
  RemoteDeviceIdle(
      MintResultJNI.RemoteDeviceIdle_get()),
  RemoteProductNotFound(
      MintResultJNI.RemoteProductNotFound_get()),
  RemoteContentNotPlayable(
      MintResultJNI.RemoteContentNotPlayable_get()),
  RemoteDeviceTypeInvalid(
      MintResultJNI.RemoteDeviceTypeInvalid_get()),
  RemoteContentRestrictedByParentalRating(
      MintResultJNI.RemoteContentRestrictedByParentalRating_get()),
  RatingIdNotAvailable(
      MintResultJNI.RatingIdNotAvailable_get()),
  EmptyQuery(
      MintResultJNI.EmptyQuery_get()),
  RatingSystemIdNotAvailable(
      MintResultJNI.RatingSystemIdNotAvailable_get()),
  NoGroupForCurrentUser(
      MintResultJNI.NoGroupForCurrentUser_get()),
  MoreThanOneGroupForCurrentUser(
      MintResultJNI.MoreThanOneGroupForCurrentUser_get()),
  UserIdNotFound(
      MintResultJNI.UserIdNotFound_get()),
  InvalidFormatForPassword(
      MintResultJNI.InvalidFormatForPassword_get()),
  InvalidFormatForPIN(
      MintResultJNI.InvalidFormatForPIN_get()),
  RatingSystemNotAvailable(
      MintResultJNI.RatingSystemNotAvailable_get()),
  NoCurrentGroupId(
      MintResultJNI.NoCurrentGroupId_get()),
  StringIdNotFound(
      MintResultJNI.StringIdNotFound_get()),
  LanguageNotAvailable(
      MintResultJNI.LanguageNotAvailable_get()),
  MultipleSystemApplications(
      MintResultJNI.MultipleSystemApplications_get()),
  IncompletePlatformSetup(
      MintResultJNI.IncompletePlatformSetup_get()),
  ServerYieldsIncorrectNumberOfResults(
      MintResultJNI.ServerYieldsIncorrectNumberOfResults_get()),
  MessageMapperExists(
      MintResultJNI.MessageMapperExists_get()),
  MessageMapperNotFound(
      MintResultJNI.MessageMapperNotFound_get()),
  MessageBusNotStarted(
      MintResultJNI.MessageBusNotStarted_get()),
  CryptoEncryptionFailed(
      MintResultJNI.CryptoEncryptionFailed_get()),
  CryptoDecryptionFailed(
      MintResultJNI.CryptoDecryptionFailed_get()),
  CryptoCipherTooShort(
      MintResultJNI.CryptoCipherTooShort_get()),
  CryptoKeyGenerationError(
      MintResultJNI.CryptoKeyGenerationError_get()),
  CryptoSessionPasswordEmpty(
      MintResultJNI.CryptoSessionPasswordEmpty_get()),
  SCFServerHttpError(
      MintResultJNI.SCFServerHttpError_get()),
  SCFServiceError(
      MintResultJNI.SCFServiceError_get()),
  SCFSessionNotFound(
      MintResultJNI.SCFSessionNotFound_get()),
  SCFSessionTypeConversionError(
      MintResultJNI.SCFSessionTypeConversionError_get()),
  SCFContentTypeConversionError(
      MintResultJNI.SCFContentTypeConversionError_get()),
  SCFSessionNotPaused(
      MintResultJNI.SCFSessionNotPaused_get()),
  EntitlementWrongPurchasePin(
      MintResultJNI.EntitlementWrongPurchasePin_get()),
  EntitlementDoesNotExist(
      MintResultJNI.EntitlementDoesNotExist_get()),
  EntitlementCancellationWindowExpired(
      MintResultJNI.EntitlementCancellationWindowExpired_get()),
  LineupNameCouldNotBeFound(
      MintResultJNI.LineupNameCouldNotBeFound_get()),
  ImageInvalidScalingParameters(
      MintResultJNI.ImageInvalidScalingParameters_get()),
  ImageServerTimeout(
      MintResultJNI.ImageServerTimeout_get()),
  ImageServerError(
      MintResultJNI.ImageServerError_get()),
  ImageNotFound(
      MintResultJNI.ImageNotFound_get()),
  ImageFileIOError(
      MintResultJNI.ImageFileIOError_get()),
  ImageHandlerNotFound(
      MintResultJNI.ImageHandlerNotFound_get()),
  FileUploadUrlExpired(
      MintResultJNI.FileUploadUrlExpired_get()),
  FileUploadUnauthorizedClientIp(
      MintResultJNI.FileUploadUnauthorizedClientIp_get()),
  FileUploadInvalidFormData(
      MintResultJNI.FileUploadInvalidFormData_get()),
  FileUploadNoFilesAttached(
      MintResultJNI.FileUploadNoFilesAttached_get()),
  FileUploadInvalidHash(
      MintResultJNI.FileUploadInvalidHash_get()),
  FileUploadInvalidRequestTokenParameters(
      MintResultJNI.FileUploadInvalidRequestTokenParameters_get()),
  FileUploadFileSizeTooLarge(
      MintResultJNI.FileUploadFileSizeTooLarge_get()),
  FileUploadTotalUploadSizeTooLarge(
      MintResultJNI.FileUploadTotalUploadSizeTooLarge_get()),
  FileUploadTotalNumberOfFilesTooLarge(
      MintResultJNI.FileUploadTotalNumberOfFilesTooLarge_get()),
  FileUploadOverwriteNotPermitted(
      MintResultJNI.FileUploadOverwriteNotPermitted_get()),
  FileUploadUnknownEntity(
      MintResultJNI.FileUploadUnknownEntity_get()),
  AssetInvalidCategoryIdParameter(
      MintResultJNI.AssetInvalidCategoryIdParameter_get()),
  AssetInvalidStateParameter(
      MintResultJNI.AssetInvalidStateParameter_get()),
  AssetsIncompleteGenres(
      MintResultJNI.AssetsIncompleteGenres_get()),
  ArrisHostPropertyNotFound(
      MintResultJNI.ArrisHostPropertyNotFound_get()),
  ArrisSubscriptionNumberNotFound(
      MintResultJNI.ArrisSubscriptionNumberNotFound_get()),
  ArrisSessionIdNotFound(
      MintResultJNI.ArrisSessionIdNotFound_get()),
  ArrisRecordingIdNotFound(
      MintResultJNI.ArrisRecordingIdNotFound_get()),
  ArrisRecordingSetIdNotFound(
      MintResultJNI.ArrisRecordingSetIdNotFound_get()),
  ArrisTimeoutWindowNotFound(
      MintResultJNI.ArrisTimeoutWindowNotFound_get()),
  ArrisTimeoutWindowInvalid(
      MintResultJNI.ArrisTimeoutWindowInvalid_get()),
  ArrisSessionNotFound(
      MintResultJNI.ArrisSessionNotFound_get()),
  /**
   * This is the last constant, and the semicolon ends the list. Constants appended after it leave
   * every existing ordinal unchanged, so codes that already match their slot keep the fast path.
   * Inserting a constant earlier shifts the ordinal of every constant after it.
   */
  CubiwareError(
      MintResultJNI.CubiwareError_get());

  /**
   * Returns the code stored at construction. For a constant c, swigToEnum(c.swigValue()) returns c
   * whenever no other constant holds the same code.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Returns the constant whose code equals swigValue. Trace for code 3: if the constant at index 3
   * holds 3, it is returned at once. If it holds something else, or the code is negative or at
   * least the number of constants, every constant is compared in declaration order. A code that no
   * constant holds ends in an IllegalArgumentException rather than null.
   */
  public static ResultCode swigToEnum(int swigValue) {
    // getEnumConstants lists constants in declaration order, so index i is ordinal i. In the
    // following condition the range tests come before the array access, and && short-circuiting
    // keeps an out-of-range code such as -1 from indexing the array.
    ResultCode[] swigValues = ResultCode.class.getEnumConstants();
    // Fast path: the constant usually sits at the index equal to its value.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      // This return needs a single comparison, however many constants the enum has.
      return swigValues[swigValue];
    }
    // The fallback's cost grows with the number of constants. If two constants share a code, the
    // first declared one wins here, while the fast path could return a later one that sits at the
    // matching index.
    for (ResultCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only when neither path matches. The message names the enum class and the requested
    // code.
    throw new IllegalArgumentException(
        "No enum " + ResultCode.class + " with value " + swigValue);
  }

  /**
   * Gives the constant the counter's current value and then advances the counter. A constant
   * following one built with code 41 would therefore get 42.
   */
  @SuppressWarnings("unused")
  private ResultCode() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Stores the given code and sets the counter to code + 1, so numbering for constants without an
   * argument restarts after each explicit value. A code of Integer.MAX_VALUE makes the counter
   * wrap to Integer.MIN_VALUE.
   */
  @SuppressWarnings("unused")
  private ResultCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }

  /**
   * Makes an alias that carries another constant's code, and moves the counter to that code + 1,
   * as the int constructor does. The alias and the original then share a code, so swigToEnum may
   * return either one.
   */
  @SuppressWarnings("unused")
  private ResultCode(ResultCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }

  /**
   * Set exactly once, by whichever constructor built the constant. It is the only value that
   * swigValue() and swigToEnum read or compare.
   */
  private final int swigValue;

  // Holds the value given to the next constant declared without an explicit one.
  private static class SwigNext {
    /**
     * The counter lives in a nested class because Java forbids an enum constructor from referring
     * to the enum's own non-constant static fields. The nested class is initialized on its first
     * access from a constructor, so the counter starts at 0.
     */
    private static int next = 0;
  }
}
