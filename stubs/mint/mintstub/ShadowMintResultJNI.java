// Stand-in for the native middleware: shadow of MintResultJNI (Result, ResultDetails, ResultCategory and the code getters).
package mintstub;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.result.MintResultJNI;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.result.ResultDetails;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Results over {@link Results.Data}. Each code and category getter answers its constant's
 * declaration index, so all codes are distinct and swigToEnum finds them directly.
 */
@Implements(MintResultJNI.class)
public class ShadowMintResultJNI {

  /**
   * A result; pointer 0 (what a native without a shadow returns) or a freed one reads as
   * NotImplemented, so a missing shadow never passes for a success.
   */
  private static Results.Data data(long ptr) {
    Results.Data d = Handles.get(ptr);
    return d != null ? d : new Results.Data(ResultCode.NotImplemented, ResultCategory.Value.Internal);
  }

  private static Results.Details details(long ptr) {
    Results.Details d = Handles.get(ptr);
    return d != null ? d : new Results.Details();
  }

  @Implementation
  public static long new_Result__SWIG_0(int code) {
    return Results.of(ResultCode.swigToEnum(code), ResultCategory.Value.General);
  }

  @Implementation
  public static long new_Result__SWIG_1() {
    return Results.ok();
  }

  @Implementation
  public static long new_Result__SWIG_2(long details, ResultDetails details_, int code) {
    Results.Data d = new Results.Data(ResultCode.swigToEnum(code), ResultCategory.Value.General);
    d.details = details(details).copy();
    return Handles.put(d);
  }

  @Implementation
  public static long new_Result__SWIG_3(long details, ResultDetails details_) {
    Results.Data d = new Results.Data(ResultCode.Success, ResultCategory.Value.General);
    d.details = details(details).copy();
    return Handles.put(d);
  }

  @Implementation
  public static void delete_Result(long ptr) {
    Handles.delete(ptr);
  }

  @Implementation
  public static String Result_getStringId__SWIG_1(int code) {
    return Results.stringId(ResultCode.swigToEnum(code));
  }

  @Implementation
  public static String getStringIdFromResult(long ptr, Result result) {
    return Results.stringId(data(ptr).code);
  }

  @Implementation
  public static int Result_getResultCode(long ptr, Result result) {
    return data(ptr).code.swigValue();
  }

  @Implementation
  public static long Result_getResultDetails(long ptr, Result result) {
    return Handles.put(data(ptr).details.copy());
  }

  @Implementation
  public static int Result_getResultCategory(long ptr, Result result) {
    return data(ptr).category.swigValue();
  }

  @Implementation
  public static String Result_getStringId__SWIG_0(long ptr, Result result) {
    return Results.stringId(data(ptr).code);
  }

  @Implementation
  public static String ResultDetails_getProviderError(long ptr, ResultDetails d) {
    return details(ptr).providerError;
  }

  @Implementation
  public static String ResultDetails_getProviderId(long ptr, ResultDetails d) {
    return details(ptr).providerId;
  }

  @Implementation
  public static String ResultDetails_getNodeId(long ptr, ResultDetails d) {
    return details(ptr).nodeId;
  }

  @Implementation
  public static String ResultDetails_getApiCallid(long ptr, ResultDetails d) {
    return details(ptr).apiCallid;
  }

  @Implementation
  public static String ResultDetails_getApiError(long ptr, ResultDetails d) {
    return details(ptr).apiError;
  }

  @Implementation
  public static void ResultDetails_setApiError(long ptr, ResultDetails d, String value) {
    details(ptr).apiError = value;
  }

  @Implementation
  public static String Result_getStringIdMessage__SWIG_1(long ptr, Result result) {
    return Results.text(Results.stringId(data(ptr).code));
  }

  @Implementation
  public static String Result_getStringIdMessage__SWIG_0(long ptr, Result result, String lang) {
    return Results.text(Results.stringId(data(ptr).code));
  }

  @Implementation
  public static long Result_getDebugInfo(long ptr, Result result) {
    return Handles.put(new Values.Dict(data(ptr).debugInfo));
  }

  @Implementation
  public static void Result_setDebugInfo(long ptr, Result result, long map, StringMap map_) {
    Results.Data d = data(ptr);
    d.debugInfo.clear();
    for (java.util.Map.Entry<String, Object> e : Values.dict(map).entrySet()) {
      d.debugInfo.put(e.getKey(), String.valueOf(e.getValue()));
    }
  }

  @Implementation
  public static void Result_setOperationMessage(long ptr, Result result, String value) {
    data(ptr).operationMessage = value;
  }

  @Implementation
  public static void Result_setOperationCode(long ptr, Result result, String value) {
    data(ptr).operationCode = value;
  }

  @Implementation
  public static String Result_getUniqueErrorCode(long ptr, Result result) {
    return Results.uniqueErrorCode(data(ptr));
  }

  @Implementation
  public static void Result_setResultDetails(long ptr, Result result, long details, ResultDetails details_) {
    data(ptr).details = details(details).copy();
  }

  /**
   * SWIG-generated new_ wrappers return the address of a newly built C++ object; this stub returns
   * a handle to a bare Object that holds no category data.
   */
  @Implementation
  public static long new_ResultCategory() {
    return Handles.put(new Object());
  }

  @Implementation
  public static void delete_ResultCategory(long ptr) {
    Handles.delete(ptr);
  }

  @Implementation
  public static long new_ResultDetails__SWIG_0() {
    return Handles.put(new Results.Details());
  }

  @Implementation
  public static long new_ResultDetails__SWIG_1(String apiCallid, String apiError, String nodeId, String providerError, String providerId) {
    Results.Details d = new Results.Details();
    d.apiCallid = apiCallid;
    d.apiError = apiError;
    d.nodeId = nodeId;
    d.providerError = providerError;
    d.providerId = providerId;
    return Handles.put(d);
  }

  @Implementation
  public static void delete_ResultDetails(long ptr) {
    Handles.delete(ptr);
  }

  // ---- category getters: declaration index of ResultCategory.Value
  @Implementation public static int ResultCategory_General_get() { return 0; }
  @Implementation public static int ResultCategory_Login_get() { return 1; }
  @Implementation public static int ResultCategory_EPG_get() { return 2; }
  @Implementation public static int ResultCategory_BMS_get() { return 3; }
  @Implementation public static int ResultCategory_Internal_get() { return 4; }
  @Implementation public static int ResultCategory_Core_get() { return 5; }
  @Implementation public static int ResultCategory_Bookmark_get() { return 6; }
  @Implementation public static int ResultCategory_Discovery_get() { return 7; }
  @Implementation public static int ResultCategory_Facilities_get() { return 8; }
  @Implementation public static int ResultCategory_Groups_get() { return 9; }
  @Implementation public static int ResultCategory_MediaPlayerInfo_get() { return 10; }
  @Implementation public static int ResultCategory_Products_get() { return 11; }
  @Implementation public static int ResultCategory_Profile_get() { return 12; }
  @Implementation public static int ResultCategory_PVR_get() { return 13; }
  @Implementation public static int ResultCategory_RememberMe_get() { return 14; }
  @Implementation public static int ResultCategory_Remote_get() { return 15; }
  @Implementation public static int ResultCategory_RuntimeSettings_get() { return 16; }
  @Implementation public static int ResultCategory_Search_get() { return 17; }
  @Implementation public static int ResultCategory_Settings_get() { return 18; }
  @Implementation public static int ResultCategory_StringTable_get() { return 19; }
  @Implementation public static int ResultCategory_System_get() { return 20; }
  @Implementation public static int ResultCategory_VideoSearch_get() { return 21; }
  @Implementation public static int ResultCategory_MessageBus_get() { return 22; }
  @Implementation public static int ResultCategory_Crypto_get() { return 23; }
  @Implementation public static int ResultCategory_SCF_get() { return 24; }
  @Implementation public static int ResultCategory_Entitlements_get() { return 25; }
  @Implementation public static int ResultCategory_Lineup_get() { return 26; }
  @Implementation public static int ResultCategory_ImageRetrieval_get() { return 27; }
  @Implementation public static int ResultCategory_FileUpload_get() { return 28; }
  @Implementation public static int ResultCategory_Assets_get() { return 29; }
  @Implementation public static int ResultCategory_Arris_get() { return 30; }
  @Implementation public static int ResultCategory_Cubiware_get() { return 31; }
  @Implementation public static int ResultCategory_Last_get() { return 32; }

  // ---- code getters: declaration index of ResultCode
  @Implementation public static int Success_get() { return 0; }
  @Implementation public static int Failure_get() { return 1; }
  @Implementation public static int ConsoleFrameworkNotInitialized_get() { return 2; }
  @Implementation public static int SystemMaintenance_get() { return 3; }
  @Implementation public static int MandatoryUpdate_get() { return 4; }
  @Implementation public static int NetworkProblems_get() { return 5; }
  @Implementation public static int AuthenticationInfoRequired_get() { return 6; }
  @Implementation public static int FeatureIdNotFound_get() { return 7; }
  @Implementation public static int FeatureIdFoundButDuplicate_get() { return 8; }
  @Implementation public static int StepActionTargetNotFound_get() { return 9; }
  @Implementation public static int JsonNotConform_get() { return 10; }
  @Implementation public static int JsonParseError_get() { return 11; }
  @Implementation public static int JsonNotAnObject_get() { return 12; }
  @Implementation public static int LackOfPrivilege_get() { return 13; }
  @Implementation public static int ParentalRatingPinMismatch_get() { return 14; }
  @Implementation public static int UnknownSystemApplication_get() { return 15; }
  @Implementation public static int AttributeNameNotFound_get() { return 16; }
  @Implementation public static int JsonNotAnArray_get() { return 17; }
  @Implementation public static int StepActionRequired_get() { return 18; }
  @Implementation public static int NoCurrentUser_get() { return 19; }
  @Implementation public static int JsonNotConformMissingCriticalElement_get() { return 20; }
  @Implementation public static int PersisterFailure_get() { return 21; }
  @Implementation public static int AttributeFoundButDuplicate_get() { return 22; }
  @Implementation public static int UpdateTokenFailure_get() { return 23; }
  @Implementation public static int DuplicateEntry_get() { return 24; }
  @Implementation public static int MintRequestFailure_get() { return 25; }
  @Implementation public static int FragmentAttributeNameNotFound_get() { return 26; }
  @Implementation public static int DuplicateAssociationFound_get() { return 27; }
  @Implementation public static int InvalidSortOrder_get() { return 28; }
  @Implementation public static int UnknownSortField_get() { return 29; }
  @Implementation public static int BadResponseStream_get() { return 30; }
  @Implementation public static int PooledRequestNotAvailable_get() { return 31; }
  @Implementation public static int NotImplemented_get() { return 32; }
  @Implementation public static int UserNotFound_get() { return 33; }
  @Implementation public static int ServerError_get() { return 34; }
  @Implementation public static int BadRequestStream_get() { return 35; }
  @Implementation public static int NoConfiguratorLocation_get() { return 36; }
  @Implementation public static int ConsoleFrameworkAlreadyInitialized_get() { return 37; }
  @Implementation public static int Timeout_get() { return 38; }
  @Implementation public static int Unauthorized_get() { return 39; }
  @Implementation public static int FailedToConnectToBmsServer_get() { return 40; }
  @Implementation public static int OfflineLoginWrongCredential_get() { return 41; }
  @Implementation public static int HostNotFound_get() { return 42; }
  @Implementation public static int Http403_get() { return 43; }
  @Implementation public static int Http409_get() { return 44; }
  @Implementation public static int AlreadyLoggedIn_get() { return 45; }
  @Implementation public static int CountryCodeNotValid_get() { return 46; }
  @Implementation public static int AutomaticLoginNotAvailable_get() { return 47; }
  @Implementation public static int AutomaticLoginNotEnabled_get() { return 48; }
  @Implementation public static int LastLoggedInUserUnavailable_get() { return 49; }
  @Implementation public static int Http204_get() { return 50; }
  @Implementation public static int LoginFailure_get() { return 51; }
  @Implementation public static int UnableToCreateUserDirectory_get() { return 52; }
  @Implementation public static int DeviceActivationFailed_get() { return 53; }
  @Implementation public static int NoAccountAssociation_get() { return 54; }
  @Implementation public static int ActivatingUser_get() { return 55; }
  @Implementation public static int NoDefaultCountry_get() { return 56; }
  @Implementation public static int VideoSAMUnavailable_get() { return 57; }
  @Implementation public static int DeviceActivationForbiddenByAdmin_get() { return 58; }
  @Implementation public static int WrongDates_get() { return 59; }
  @Implementation public static int CouldNotDefineEligibleChannels_get() { return 60; }
  @Implementation public static int UnknownChannelId_get() { return 61; }
  @Implementation public static int InvalidLocalPath_get() { return 62; }
  @Implementation public static int ProgramImageTypeNotFound_get() { return 63; }
  @Implementation public static int StreamingUrlTypeNotFound_get() { return 64; }
  @Implementation public static int NoRatingSystemForUser_get() { return 65; }
  @Implementation public static int RatingNameDoesNotExist_get() { return 66; }
  @Implementation public static int ParentalControlPinNotValid_get() { return 67; }
  @Implementation public static int MethodSubscriberAlreadyExists_get() { return 68; }
  @Implementation public static int MethodSubscriberNotFound_get() { return 69; }
  @Implementation public static int RpcReplyNotConform_get() { return 70; }
  @Implementation public static int AlreadyConnectedToBmsServer_get() { return 71; }
  @Implementation public static int NoSupportedBmsEndpointProtocol_get() { return 72; }
  @Implementation public static int NetworkError_get() { return 73; }
  @Implementation public static int InvalidToken_get() { return 74; }
  @Implementation public static int InvalidBmsAccessToken_get() { return 75; }
  @Implementation public static int InvalidBmsEndpoint_get() { return 76; }
  @Implementation public static int Http100_get() { return 77; }
  @Implementation public static int Http101_get() { return 78; }
  @Implementation public static int Http200_get() { return 79; }
  @Implementation public static int Http201_get() { return 80; }
  @Implementation public static int Http202_get() { return 81; }
  @Implementation public static int Http203_get() { return 82; }
  @Implementation public static int Http205_get() { return 83; }
  @Implementation public static int Http206_get() { return 84; }
  @Implementation public static int Http300_get() { return 85; }
  @Implementation public static int Http301_get() { return 86; }
  @Implementation public static int Http302_get() { return 87; }
  @Implementation public static int Http303_get() { return 88; }
  @Implementation public static int Http304_get() { return 89; }
  @Implementation public static int Http305_get() { return 90; }
  @Implementation public static int Http307_get() { return 91; }
  @Implementation public static int Http400_get() { return 92; }
  @Implementation public static int Http401_get() { return 93; }
  @Implementation public static int Http402_get() { return 94; }
  @Implementation public static int Http404_get() { return 95; }
  @Implementation public static int Http405_get() { return 96; }
  @Implementation public static int Http406_get() { return 97; }
  @Implementation public static int Http407_get() { return 98; }
  @Implementation public static int Http408_get() { return 99; }
  @Implementation public static int Http410_get() { return 100; }
  @Implementation public static int Http411_get() { return 101; }
  @Implementation public static int Http412_get() { return 102; }
  @Implementation public static int Http413_get() { return 103; }
  @Implementation public static int Http414_get() { return 104; }
  @Implementation public static int Http415_get() { return 105; }
  @Implementation public static int Http416_get() { return 106; }
  @Implementation public static int Http417_get() { return 107; }
  @Implementation public static int Http500_get() { return 108; }
  @Implementation public static int Http501_get() { return 109; }
  @Implementation public static int Http502_get() { return 110; }
  @Implementation public static int Http503_get() { return 111; }
  @Implementation public static int Http504_get() { return 112; }
  @Implementation public static int Http505_get() { return 113; }
  @Implementation public static int NetException_get() { return 114; }
  @Implementation public static int NoApplicationIdAvailable_get() { return 115; }
  @Implementation public static int UnknownHttpMethod_get() { return 116; }
  @Implementation public static int UnknownHttpMethodString_get() { return 117; }
  @Implementation public static int RequestMockExistMoreThanOnce_get() { return 118; }
  @Implementation public static int RequestMockDoesNotExist_get() { return 119; }
  @Implementation public static int TestNotFoundOnPlatform_get() { return 120; }
  @Implementation public static int HttpCodeBase_get() { return 121; }
  @Implementation public static int HttpStatusIrrelevant_get() { return 122; }
  @Implementation public static int NotificationRegistrantExists_get() { return 123; }
  @Implementation public static int NotificationRegistrantNotFound_get() { return 124; }
  @Implementation public static int FlagNameDoesNotExist_get() { return 125; }
  @Implementation public static int AssociationNotFound_get() { return 126; }
  @Implementation public static int PropertyNotFound_get() { return 127; }
  @Implementation public static int ExceptionInvalidSQLStatement_get() { return 128; }
  @Implementation public static int EntryNotFound_get() { return 129; }
  @Implementation public static int BookmarkInvalidReferenceIdentifier_get() { return 130; }
  @Implementation public static int PairKeyDoesNotExist_get() { return 131; }
  @Implementation public static int AddUserToGroupFailedUserNameDuplicated_get() { return 132; }
  @Implementation public static int AddUserToGroupFailedInvalidFormat_get() { return 133; }
  @Implementation public static int GroupUserLimitReached_get() { return 134; }
  @Implementation public static int CannotRemoveSelfFromGroup_get() { return 135; }
  @Implementation public static int FailureToCreateUser_get() { return 136; }
  @Implementation public static int UnknownRole_get() { return 137; }
  @Implementation public static int CurrentUserDoesNotHaveRole_get() { return 138; }
  @Implementation public static int NoTargetRole_get() { return 139; }
  @Implementation public static int UnknownScheduleId_get() { return 140; }
  @Implementation public static int InfoKeyDoesNotExist_get() { return 141; }
  @Implementation public static int NoNeedToPlayAdvisoryUrl_get() { return 142; }
  @Implementation public static int GeoIpBlocked_get() { return 143; }
  @Implementation public static int GeoIpBlockedBtc_get() { return 144; }
  @Implementation public static int FlowToGoNotAvailable_get() { return 145; }
  @Implementation public static int DeviceLimitationInvalidRuntime_get() { return 146; }
  @Implementation public static int DeviceLimitationReached_get() { return 147; }
  @Implementation public static int PlaybackAccessDenied_get() { return 148; }
  @Implementation public static int EspnFeatureIdNotFound_get() { return 149; }
  @Implementation public static int ProfilePinMismatch_get() { return 150; }
  @Implementation public static int ProfilePinNotValid_get() { return 151; }
  @Implementation public static int PasswordMismatch_get() { return 152; }
  @Implementation public static int PVRRemoteServerTimeout_get() { return 153; }
  @Implementation public static int RemoteDeviceIdle_get() { return 154; }
  @Implementation public static int RemoteProductNotFound_get() { return 155; }
  @Implementation public static int RemoteContentNotPlayable_get() { return 156; }
  @Implementation public static int RemoteDeviceTypeInvalid_get() { return 157; }
  @Implementation public static int RemoteContentRestrictedByParentalRating_get() { return 158; }
  @Implementation public static int RatingIdNotAvailable_get() { return 159; }
  @Implementation public static int EmptyQuery_get() { return 160; }
  @Implementation public static int RatingSystemIdNotAvailable_get() { return 161; }
  @Implementation public static int NoGroupForCurrentUser_get() { return 162; }
  @Implementation public static int MoreThanOneGroupForCurrentUser_get() { return 163; }
  @Implementation public static int UserIdNotFound_get() { return 164; }
  @Implementation public static int InvalidFormatForPassword_get() { return 165; }
  @Implementation public static int InvalidFormatForPIN_get() { return 166; }
  @Implementation public static int RatingSystemNotAvailable_get() { return 167; }
  @Implementation public static int NoCurrentGroupId_get() { return 168; }
  @Implementation public static int StringIdNotFound_get() { return 169; }
  @Implementation public static int LanguageNotAvailable_get() { return 170; }
  @Implementation public static int MultipleSystemApplications_get() { return 171; }
  @Implementation public static int IncompletePlatformSetup_get() { return 172; }
  @Implementation public static int ServerYieldsIncorrectNumberOfResults_get() { return 173; }
  @Implementation public static int MessageMapperExists_get() { return 174; }
  @Implementation public static int MessageMapperNotFound_get() { return 175; }
  @Implementation public static int MessageBusNotStarted_get() { return 176; }
  @Implementation public static int CryptoEncryptionFailed_get() { return 177; }
  @Implementation public static int CryptoDecryptionFailed_get() { return 178; }
  @Implementation public static int CryptoCipherTooShort_get() { return 179; }
  @Implementation public static int CryptoKeyGenerationError_get() { return 180; }
  @Implementation public static int CryptoSessionPasswordEmpty_get() { return 181; }
  @Implementation public static int SCFServerHttpError_get() { return 182; }
  @Implementation public static int SCFServiceError_get() { return 183; }
  @Implementation public static int SCFSessionNotFound_get() { return 184; }
  @Implementation public static int SCFSessionTypeConversionError_get() { return 185; }
  @Implementation public static int SCFContentTypeConversionError_get() { return 186; }
  @Implementation public static int SCFSessionNotPaused_get() { return 187; }
  @Implementation public static int EntitlementWrongPurchasePin_get() { return 188; }
  @Implementation public static int EntitlementDoesNotExist_get() { return 189; }
  @Implementation public static int EntitlementCancellationWindowExpired_get() { return 190; }
  @Implementation public static int LineupNameCouldNotBeFound_get() { return 191; }
  @Implementation public static int ImageInvalidScalingParameters_get() { return 192; }
  @Implementation public static int ImageServerTimeout_get() { return 193; }
  @Implementation public static int ImageServerError_get() { return 194; }
  @Implementation public static int ImageNotFound_get() { return 195; }
  @Implementation public static int ImageFileIOError_get() { return 196; }
  @Implementation public static int ImageHandlerNotFound_get() { return 197; }
  @Implementation public static int FileUploadUrlExpired_get() { return 198; }
  @Implementation public static int FileUploadUnauthorizedClientIp_get() { return 199; }
  @Implementation public static int FileUploadInvalidFormData_get() { return 200; }
  @Implementation public static int FileUploadNoFilesAttached_get() { return 201; }
  @Implementation public static int FileUploadInvalidHash_get() { return 202; }
  @Implementation public static int FileUploadInvalidRequestTokenParameters_get() { return 203; }
  @Implementation public static int FileUploadFileSizeTooLarge_get() { return 204; }
  @Implementation public static int FileUploadTotalUploadSizeTooLarge_get() { return 205; }
  @Implementation public static int FileUploadTotalNumberOfFilesTooLarge_get() { return 206; }
  @Implementation public static int FileUploadOverwriteNotPermitted_get() { return 207; }
  @Implementation public static int FileUploadUnknownEntity_get() { return 208; }
  @Implementation public static int AssetInvalidCategoryIdParameter_get() { return 209; }
  @Implementation public static int AssetInvalidStateParameter_get() { return 210; }
  @Implementation public static int AssetsIncompleteGenres_get() { return 211; }
  @Implementation public static int ArrisHostPropertyNotFound_get() { return 212; }
  @Implementation public static int ArrisSubscriptionNumberNotFound_get() { return 213; }
  @Implementation public static int ArrisSessionIdNotFound_get() { return 214; }
  @Implementation public static int ArrisRecordingIdNotFound_get() { return 215; }
  @Implementation public static int ArrisRecordingSetIdNotFound_get() { return 216; }
  @Implementation public static int ArrisTimeoutWindowNotFound_get() { return 217; }
  @Implementation public static int ArrisTimeoutWindowInvalid_get() { return 218; }
  @Implementation public static int ArrisSessionNotFound_get() { return 219; }
  @Implementation public static int CubiwareError_get() { return 220; }
}
