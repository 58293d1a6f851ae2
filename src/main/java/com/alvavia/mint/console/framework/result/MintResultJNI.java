/*
 * Declares the JNI entry points behind the result wrappers: integer getters for every result
 * category and result code, plus native functions that create, query, change and free Result,
 * ResultDetails and ResultCategory objects living in native memory. Native objects cross the
 * boundary as long pointers, and Result and ResultCategory in this package hold such a pointer and
 * pass it here together with themselves on each call. Each new_ function returns a fresh pointer
 * that the caller owns, and the matching delete_ function must run at most once per pointer. No
 * method has a Java body, so the native library must be loaded before any of them is called.
 */
package com.alvavia.mint.console.framework.result;

import com.alvavia.mint.console.framework.core.StringMap;

/**
 * Only static native methods and no fields, so nothing here keeps state between calls; a call
 * whose native symbol cannot be found throws UnsatisfiedLinkError.
 */
public class MintResultJNI {
  /**
   * Category getters return one native integer per category. ResultCategory.Value calls every one
   * of them while its constants are built, so the first use of that enum makes all these calls at
   * once.
   */
  public final static native int ResultCategory_General_get();
  public final static native int ResultCategory_Login_get();
  public final static native int ResultCategory_EPG_get();
  public final static native int ResultCategory_BMS_get();
  public final static native int ResultCategory_Internal_get();
  public final static native int ResultCategory_Core_get();
  public final static native int ResultCategory_Bookmark_get();
  public final static native int ResultCategory_Discovery_get();
  public final static native int ResultCategory_Facilities_get();
  public final static native int ResultCategory_Groups_get();
  public final static native int ResultCategory_MediaPlayerInfo_get();
  public final static native int ResultCategory_Products_get();
  public final static native int ResultCategory_Profile_get();
  public final static native int ResultCategory_PVR_get();
  public final static native int ResultCategory_RememberMe_get();
  public final static native int ResultCategory_Remote_get();
  public final static native int ResultCategory_RuntimeSettings_get();
  public final static native int ResultCategory_Search_get();
  public final static native int ResultCategory_Settings_get();
  public final static native int ResultCategory_StringTable_get();
  public final static native int ResultCategory_System_get();
  public final static native int ResultCategory_VideoSearch_get();
  public final static native int ResultCategory_MessageBus_get();
  public final static native int ResultCategory_Crypto_get();
  public final static native int ResultCategory_SCF_get();
  public final static native int ResultCategory_Entitlements_get();
  public final static native int ResultCategory_Lineup_get();
  public final static native int ResultCategory_ImageRetrieval_get();
  public final static native int ResultCategory_FileUpload_get();
  public final static native int ResultCategory_Assets_get();
  public final static native int ResultCategory_Arris_get();
  public final static native int ResultCategory_Cubiware_get();
  /**
   * Last is read the same way as the other categories, and ResultCategory.Value.swigToEnum treats
   * it as an ordinary constant: a native category int equal to it maps to Last rather than
   * throwing.
   */
  public final static native int ResultCategory_Last_get();
  /**
   * Builds a native Result from a code's integer and returns its raw pointer; Result(ResultCode)
   * wraps it with ownership true, so that wrapper later frees it through delete_Result.
   */
  public final static native long new_Result__SWIG_0(int jarg1);
  /**
   * No-argument form behind the default Result constructor; the code it starts with is set on the
   * native side.
   */
  public final static native long new_Result__SWIG_1();
  /**
   * Takes the details both as a pointer and as the Java wrapper. The wrapper is a live argument
   * for the whole call, so its finalizer cannot free the native details while this call still uses
   * them.
   */
  public final static native long new_Result__SWIG_2(long jarg1, ResultDetails jarg1_, int jarg2);
  /**
   * Details-only form without a code; the __SWIG_n suffixes only keep the native symbol names
   * apart, and which one runs depends on the Result constructor used.
   */
  public final static native long new_Result__SWIG_3(long jarg1, ResultDetails jarg1_);
  /**
   * Frees a native Result. Result.delete calls it only while it owns the pointer and clears that
   * ownership first, so neither a second delete nor the finalizer frees the same pointer again.
   */
  public final static native void delete_Result(long jarg1);
  /**
   * Looks up a string id from a code integer alone, with no Result pointer; it backs the static
   * Result.getStringId(ResultCode).
   */
  public final static native String Result_getStringId__SWIG_1(int jarg1);
  /**
   * Free-function form taking a Result pointer; MintResult.getStringIdFromResult forwards here,
   * while Result.getStringId() uses the member form further down.
   */
  public final static native String getStringIdFromResult(long jarg1, Result jarg1_);
  /**
   * Returns the code as a raw int, which Result maps back to a constant through
   * ResultCode.swigToEnum.
   */
  public final static native int Result_getResultCode(long jarg1, Result jarg1_);
  /**
   * Returns a pointer to result details; Result.getResultDetails wraps it with ownership true, so
   * every call yields a separate wrapper that deletes the pointer it was handed.
   */
  public final static native long Result_getResultDetails(long jarg1, Result jarg1_);
  /**
   * Returns the category int, which Result turns into a constant with
   * ResultCategory.Value.swigToEnum; an int carried by no constant makes that throw
   * IllegalArgumentException.
   */
  public final static native int Result_getResultCategory(long jarg1, Result jarg1_);
  /**
   * Member form of the string id lookup, answering for this one Result instance.
   */
  public final static native String Result_getStringId__SWIG_0(long jarg1, Result jarg1_);
  /**
   * ResultDetails reads take the details pointer and its wrapper, in the same shape as the Result
   * functions, and each returns one string.
   */
  public final static native String ResultDetails_getProviderError(long jarg1, ResultDetails jarg1_);
  public final static native String ResultDetails_getProviderId(long jarg1, ResultDetails jarg1_);
  public final static native String ResultDetails_getNodeId(long jarg1, ResultDetails jarg1_);
  public final static native String ResultDetails_getApiCallid(long jarg1, ResultDetails jarg1_);
  public final static native String ResultDetails_getApiError(long jarg1, ResultDetails jarg1_);
  /**
   * The only ResultDetails setter declared here; the other fields can be read from Java but not
   * changed after construction.
   */
  public final static native void ResultDetails_setApiError(long jarg1, ResultDetails jarg1_, String jarg2);
  /**
   * Message lookup with no language argument; the overload below takes the language string that
   * Result.getStringIdMessage(String) passes through.
   */
  public final static native String Result_getStringIdMessage__SWIG_1(long jarg1, Result jarg1_);
  public final static native String Result_getStringIdMessage__SWIG_0(long jarg1, Result jarg1_, String jarg2);
  /**
   * Returns a pointer to a string map; Result.getDebugInfo wraps it as an owning StringMap, which
   * then frees that pointer when deleted.
   */
  public final static native long Result_getDebugInfo(long jarg1, Result jarg1_);
  /**
   * Takes the StringMap as pointer plus wrapper, keeping the wrapper reachable for the length of
   * the call.
   */
  public final static native void Result_setDebugInfo(long jarg1, Result jarg1_, long jarg2, StringMap jarg2_);
  /**
   * This setter and the next take plain Java strings, which JNI converts to native strings for the
   * call.
   */
  public final static native void Result_setOperationMessage(long jarg1, Result jarg1_, String jarg2);
  public final static native void Result_setOperationCode(long jarg1, Result jarg1_, String jarg2);
  /**
   * Returns the unique error code string of one Result, read natively.
   */
  public final static native String Result_getUniqueErrorCode(long jarg1, Result jarg1_);
  /**
   * Puts new details on a native Result, given the details pointer and its wrapper.
   */
  public final static native void Result_setResultDetails(long jarg1, Result jarg1_, long jarg2, ResultDetails jarg2_);
  /**
   * Creates and, on the next line, frees the native object that the ResultCategory class wraps;
   * the category numbers themselves come from the getters above, not from this object.
   */
  public final static native long new_ResultCategory();
  public final static native void delete_ResultCategory(long jarg1);
  /**
   * Empty and five-string constructors for native ResultDetails, each returning a new pointer that
   * the caller owns.
   */
  public final static native long new_ResultDetails__SWIG_0();
  public final static native long new_ResultDetails__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  /**
   * Frees native ResultDetails at the given pointer.
   */
  public final static native void delete_ResultDetails(long jarg1);
  /**
   * Result code getters start here. Each returns one code's integer from the native library, so no
   * code number is fixed in this class and none can drift from the native side.
   */
  public final static native int Success_get();
  public final static native int Failure_get();
  public final static native int MintRequestFailure_get();
  public final static native int NotImplemented_get();
  public final static native int ServerError_get();
  public final static native int NetException_get();
  /**
   * HTTP-named codes; like every other code their integers come from native calls, so compare them
   * through these getters or ResultCode rather than assuming they equal the status numbers in
   * their names.
   */
  public final static native int HttpCodeBase_get();
  public final static native int Http100_get();
  public final static native int Http101_get();
  public final static native int Http200_get();
  public final static native int Http201_get();
  public final static native int Http202_get();
  public final static native int Http203_get();
  public final static native int Http204_get();
  public final static native int Http205_get();
  public final static native int Http206_get();
  public final static native int Http300_get();
  public final static native int Http301_get();
  public final static native int Http302_get();
  public final static native int Http303_get();
  public final static native int Http304_get();
  public final static native int Http305_get();
  public final static native int Http307_get();
  public final static native int Http400_get();
  public final static native int Http401_get();
  public final static native int Http402_get();
  public final static native int Http403_get();
  public final static native int Http404_get();
  public final static native int Http405_get();
  public final static native int Http406_get();
  public final static native int Http407_get();
  public final static native int Http408_get();
  public final static native int Http409_get();
  public final static native int Http410_get();
  public final static native int Http411_get();
  public final static native int Http412_get();
  public final static native int Http413_get();
  public final static native int Http414_get();
  public final static native int Http415_get();
  public final static native int Http416_get();
  public final static native int Http417_get();
  public final static native int Http500_get();
  public final static native int Http501_get();
  public final static native int Http502_get();
  public final static native int Http503_get();
  public final static native int Http504_get();
  public final static native int Http505_get();
  /**
   * Domain failure codes follow. Each getter is its own JNI call, so code that needs one value
   * many times can read it once and keep it.
   */
  public final static native int LoginFailure_get();
  public final static native int MandatoryUpdate_get();
  public final static native int DeviceLimitationReached_get();
  public final static native int DeviceLimitationInvalidRuntime_get();
  public final static native int ProfilePinNotValid_get();
  public final static native int ProfilePinMismatch_get();
  public final static native int ParentalControlPinNotValid_get();
  public final static native int ParentalRatingPinMismatch_get();
  public final static native int DeviceActivationFailed_get();
  public final static native int DeviceActivationForbiddenByAdmin_get();
  public final static native int InvalidToken_get();
  public final static native int FlagNameDoesNotExist_get();
  public final static native int InfoKeyDoesNotExist_get();
  public final static native int ActivatingUser_get();
  public final static native int RatingNameDoesNotExist_get();
  public final static native int ImageNotFound_get();
  public final static native int StringIdNotFound_get();
  public final static native int WrongDates_get();
  public final static native int IncompletePlatformSetup_get();
  public final static native int EntryNotFound_get();
  public final static native int EmptyQuery_get();
  public final static native int CouldNotDefineEligibleChannels_get();
  public final static native int RemoteProductNotFound_get();
  public final static native int EspnFeatureIdNotFound_get();
  public final static native int PropertyNotFound_get();
  public final static native int AttributeNameNotFound_get();
  public final static native int FeatureIdNotFound_get();
  public final static native int FragmentAttributeNameNotFound_get();
  public final static native int AuthenticationInfoRequired_get();
  public final static native int ServerYieldsIncorrectNumberOfResults_get();
  public final static native int NoSupportedBmsEndpointProtocol_get();
  public final static native int CountryCodeNotValid_get();
  public final static native int NetworkError_get();
  public final static native int RemoteContentNotPlayable_get();
  public final static native int RemoteContentRestrictedByParentalRating_get();
  public final static native int NoDefaultCountry_get();
  public final static native int TestNotFoundOnPlatform_get();
  public final static native int JsonNotConform_get();
  public final static native int JsonNotConformMissingCriticalElement_get();
  public final static native int JsonParseError_get();
  public final static native int JsonNotAnObject_get();
  public final static native int JsonNotAnArray_get();
  public final static native int AlreadyConnectedToBmsServer_get();
  public final static native int FailedToConnectToBmsServer_get();
  public final static native int NoTargetRole_get();
  public final static native int AlreadyLoggedIn_get();
  public final static native int AutomaticLoginNotAvailable_get();
  public final static native int AutomaticLoginNotEnabled_get();
  public final static native int NoConfiguratorLocation_get();
  public final static native int LastLoggedInUserUnavailable_get();
  public final static native int GroupUserLimitReached_get();
  public final static native int RatingIdNotAvailable_get();
  public final static native int RatingSystemIdNotAvailable_get();
  public final static native int NoNeedToPlayAdvisoryUrl_get();
  public final static native int RatingSystemNotAvailable_get();
  public final static native int LanguageNotAvailable_get();
  public final static native int StreamingUrlTypeNotFound_get();
  public final static native int ProgramImageTypeNotFound_get();
  public final static native int NoRatingSystemForUser_get();
  public final static native int HostNotFound_get();
  public final static native int AttributeFoundButDuplicate_get();
  public final static native int FeatureIdFoundButDuplicate_get();
  public final static native int PairKeyDoesNotExist_get();
  public final static native int FailureToCreateUser_get();
  public final static native int UserNotFound_get();
  public final static native int UserIdNotFound_get();
  public final static native int LackOfPrivilege_get();
  public final static native int NotificationRegistrantNotFound_get();
  public final static native int StepActionTargetNotFound_get();
  public final static native int AssociationNotFound_get();
  public final static native int DuplicateAssociationFound_get();
  public final static native int RequestMockDoesNotExist_get();
  public final static native int RequestMockExistMoreThanOnce_get();
  public final static native int NotificationRegistrantExists_get();
  public final static native int StepActionRequired_get();
  public final static native int GeoIpBlocked_get();
  public final static native int GeoIpBlockedBtc_get();
  public final static native int SystemMaintenance_get();
  public final static native int NoApplicationIdAvailable_get();
  public final static native int Unauthorized_get();
  public final static native int ImageHandlerNotFound_get();
  public final static native int ImageInvalidScalingParameters_get();
  public final static native int ImageServerError_get();
  public final static native int ImageServerTimeout_get();
  public final static native int LineupNameCouldNotBeFound_get();
  /**
   * File upload codes; a Result's category is not derived from a code's name prefix here, it is
   * read only through Result_getResultCategory.
   */
  public final static native int FileUploadInvalidHash_get();
  public final static native int FileUploadFileSizeTooLarge_get();
  public final static native int FileUploadTotalUploadSizeTooLarge_get();
  public final static native int FileUploadTotalNumberOfFilesTooLarge_get();
  public final static native int FileUploadInvalidRequestTokenParameters_get();
  public final static native int FileUploadOverwriteNotPermitted_get();
  public final static native int FileUploadUnauthorizedClientIp_get();
  public final static native int FileUploadInvalidFormData_get();
  public final static native int FileUploadNoFilesAttached_get();
  public final static native int FileUploadUrlExpired_get();
  public final static native int FileUploadUnknownEntity_get();
  public final static native int MessageMapperExists_get();
  public final static native int MessageMapperNotFound_get();
  public final static native int MethodSubscriberAlreadyExists_get();
  public final static native int MethodSubscriberNotFound_get();
  public final static native int UnknownSystemApplication_get();
  public final static native int MultipleSystemApplications_get();
  public final static native int ImageFileIOError_get();
  public final static native int InvalidLocalPath_get();
  public final static native int UnableToCreateUserDirectory_get();
  public final static native int RemoteDeviceIdle_get();
  public final static native int RemoteDeviceTypeInvalid_get();
  public final static native int MessageBusNotStarted_get();
  public final static native int UnknownHttpMethodString_get();
  public final static native int UnknownHttpMethod_get();
  public final static native int SCFSessionNotFound_get();
  public final static native int SCFSessionNotPaused_get();
  public final static native int PooledRequestNotAvailable_get();
  public final static native int SCFContentTypeConversionError_get();
  public final static native int SCFSessionTypeConversionError_get();
  public final static native int SCFServiceError_get();
  public final static native int SCFServerHttpError_get();
  public final static native int UnknownRole_get();
  public final static native int CurrentUserDoesNotHaveRole_get();
  public final static native int NoGroupForCurrentUser_get();
  public final static native int MoreThanOneGroupForCurrentUser_get();
  public final static native int NoCurrentGroupId_get();
  public final static native int NoAccountAssociation_get();
  public final static native int RpcReplyNotConform_get();
  public final static native int UnknownSortField_get();
  public final static native int InvalidSortOrder_get();
  public final static native int NoCurrentUser_get();
  public final static native int PersisterFailure_get();
  public final static native int CryptoKeyGenerationError_get();
  public final static native int CryptoEncryptionFailed_get();
  public final static native int CryptoDecryptionFailed_get();
  public final static native int CryptoCipherTooShort_get();
  public final static native int CryptoSessionPasswordEmpty_get();
  public final static native int InvalidBmsAccessToken_get();
  public final static native int InvalidBmsEndpoint_get();
  public final static native int VideoSAMUnavailable_get();
  public final static native int HttpStatusIrrelevant_get();
  public final static native int EntitlementDoesNotExist_get();
  public final static native int EntitlementWrongPurchasePin_get();
  public final static native int EntitlementCancellationWindowExpired_get();
  public final static native int BadResponseStream_get();
  public final static native int BadRequestStream_get();
  public final static native int PlaybackAccessDenied_get();
  public final static native int UnknownScheduleId_get();
  public final static native int UnknownChannelId_get();
  public final static native int DuplicateEntry_get();
  public final static native int UpdateTokenFailure_get();
  public final static native int AssetsIncompleteGenres_get();
  public final static native int FlowToGoNotAvailable_get();
  public final static native int OfflineLoginWrongCredential_get();
  public final static native int PasswordMismatch_get();
  public final static native int AssetInvalidCategoryIdParameter_get();
  public final static native int InvalidFormatForPIN_get();
  public final static native int InvalidFormatForPassword_get();
  public final static native int CubiwareError_get();
  public final static native int AddUserToGroupFailedUserNameDuplicated_get();
  public final static native int AddUserToGroupFailedInvalidFormat_get();
  public final static native int CannotRemoveSelfFromGroup_get();
  public final static native int BookmarkInvalidReferenceIdentifier_get();
  public final static native int ExceptionInvalidSQLStatement_get();
  public final static native int Timeout_get();
  public final static native int AssetInvalidStateParameter_get();
  public final static native int NetworkProblems_get();
  public final static native int PVRRemoteServerTimeout_get();
  public final static native int ConsoleFrameworkAlreadyInitialized_get();
  public final static native int ConsoleFrameworkNotInitialized_get();
  /**
   * Arris codes share a name prefix with the Arris category, yet nothing in this class ties a code
   * to a category.
   */
  public final static native int ArrisSessionNotFound_get();
  public final static native int ArrisTimeoutWindowInvalid_get();
  public final static native int ArrisRecordingIdNotFound_get();
  public final static native int ArrisRecordingSetIdNotFound_get();
  public final static native int ArrisSessionIdNotFound_get();
  public final static native int ArrisSubscriptionNumberNotFound_get();
  public final static native int ArrisTimeoutWindowNotFound_get();
  /**
   * Last code getter. JNI resolves each native method by its exact class and method name on the
   * first call, so adding a code needs a matching native symbol.
   */
  public final static native int ArrisHostPropertyNotFound_get();
}
