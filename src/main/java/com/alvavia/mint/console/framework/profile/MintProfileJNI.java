/*
 * Declares the JNI bridge between the profile package's Java wrappers and a native library, in
 * both directions. Java wrappers call the static native methods downward, passing each native
 * object as a raw long address, usually together with its Java wrapper. The begin* operations also
 * take a ProfileCallbackInterface, whose director link lets native code call back into Java. Those
 * calls arrive through the static SwigDirector_ methods, each of which forwards one event to the
 * matching method of the Java callback object. The static initializer runs swig_module_init when
 * the class is first used, so that setup is in place before any native call or upcall.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.Attribute;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ScopedAttributeVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

/**
 * Holds no state and has only static members, so it acts purely as a namespace for native
 * declarations and director upcall trampolines.
 */
public class MintProfileJNI {
  /**
   * Overload __SWIG_0 builds an empty native FeatureVector and returns its address as a long,
   * which the caller wraps in a FeatureVector proxy.
   */
  public final static native long new_FeatureVector__SWIG_0();
  /**
   * Overload __SWIG_1 takes one count passed as long. size, capacity and reserve also carry counts
   * as long, while get and set index with int, so an element beyond Integer.MAX_VALUE cannot be
   * addressed from Java.
   */
  public final static native long new_FeatureVector__SWIG_1(long jarg1);
  /**
   * Instance operations take the native address first and the Java proxy second. The proxy
   * argument keeps the wrapper reachable for the length of the native call, so the garbage
   * collector cannot finalize it and release the native object while the call is still running.
   */
  public final static native long FeatureVector_size(long jarg1, FeatureVector jarg1_);
  public final static native long FeatureVector_capacity(long jarg1, FeatureVector jarg1_);
  public final static native void FeatureVector_reserve(long jarg1, FeatureVector jarg1_, long jarg2);
  public final static native boolean FeatureVector_isEmpty(long jarg1, FeatureVector jarg1_);
  public final static native void FeatureVector_clear(long jarg1, FeatureVector jarg1_);
  /**
   * add passes both the container and the element as address plus proxy, so both wrappers stay
   * reachable until the native add returns.
   */
  public final static native void FeatureVector_add(long jarg1, FeatureVector jarg1_, long jarg2, Feature jarg2_);
  /**
   * get returns the raw native address of the element at the given int index, not a Java object.
   * The FeatureVector proxy turns that address into a Feature wrapper.
   */
  public final static native long FeatureVector_get(long jarg1, FeatureVector jarg1_, int jarg2);
  public final static native void FeatureVector_set(long jarg1, FeatureVector jarg1_, int jarg2, long jarg3, Feature jarg3_);
  /**
   * Each delete_ function takes only an address. Passing the same address twice deletes the same
   * native object twice, so a caller must stop using an address once it has been deleted.
   */
  public final static native void delete_FeatureVector(long jarg1);
  public final static native long new_Feature__SWIG_0();
  /**
   * SWIG maps an unsigned 64-bit native integer to BigInteger, so an id such as
   * 18446744073709551615 keeps its value, whereas as a Java long it would read as -1. The
   * ServiceAvailability argument goes over as address plus proxy.
   */
  public final static native long new_Feature__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, long jarg4, ServiceAvailability jarg4_);
  public final static native void delete_Feature(long jarg1);
  public final static native BigInteger Feature_getId(long jarg1, Feature jarg1_);
  public final static native String Feature_getType(long jarg1, Feature jarg1_);
  public final static native String Feature_getStatus(long jarg1, Feature jarg1_);
  /**
   * The attributes, entity identifier and service availability getters return native addresses
   * rather than Java values. The Feature proxy decides how to wrap each one.
   */
  public final static native long Feature_getAttributes(long jarg1, Feature jarg1_);
  public final static native long Feature_getEntityIdentifier(long jarg1, Feature jarg1_);
  public final static native long Feature_getServiceAvailability(long jarg1, Feature jarg1_);
  public final static native long new_NewUser__SWIG_0();
  /**
   * Takes five strings and a ScopedAttributeVector passed as address plus proxy. The NewUser_get*
   * functions that follow read each value back on its own.
   */
  public final static native long new_NewUser__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, long jarg6, ScopedAttributeVector jarg6_);
  public final static native void delete_NewUser(long jarg1);
  public final static native String NewUser_getUsername(long jarg1, NewUser jarg1_);
  public final static native String NewUser_getCredential(long jarg1, NewUser jarg1_);
  public final static native String NewUser_getDisplayName(long jarg1, NewUser jarg1_);
  public final static native String NewUser_getEmailAddress(long jarg1, NewUser jarg1_);
  public final static native String NewUser_getPin(long jarg1, NewUser jarg1_);
  public final static native long NewUser_getAttributes(long jarg1, NewUser jarg1_);
  /**
   * ProfileCallbackInterface is a director class. new_ creates the native object, and
   * director_connect then binds it to a Java instance, so virtual calls made on the native side
   * can reach Java overrides.
   */
  public final static native long new_ProfileCallbackInterface();
  public final static native void delete_ProfileCallbackInterface(long jarg1);
  /**
   * Links the native director at cptr to obj. mem_own records whether Java owns the native object.
   * weak_global chooses a weak rather than a strong JNI global reference to obj, which decides
   * whether the native side keeps the Java object alive.
   */
  public final static native void ProfileCallbackInterface_director_connect(ProfileCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Switches ownership after connection. With true, Java takes ownership of the native object and
   * the director keeps only a weak reference to obj. With false, ownership passes to native code
   * and the reference becomes strong, so obj stays alive while native code still uses it.
   */
  public final static native void ProfileCallbackInterface_change_ownership(ProfileCallbackInterface obj, long cptr, boolean take_or_release);
  public final static native long new_ServiceAvailability__SWIG_0();
  /**
   * Takes a boolean availability flag and an action string. getActionParameters returns a native
   * address, while the flag and the action come back as plain Java values.
   */
  public final static native long new_ServiceAvailability__SWIG_1(boolean jarg1, String jarg2);
  public final static native void delete_ServiceAvailability(long jarg1);
  public final static native boolean ServiceAvailability_isServiceAvailable(long jarg1, ServiceAvailability jarg1_);
  public final static native String ServiceAvailability_getAction(long jarg1, ServiceAvailability jarg1_);
  public final static native long ServiceAvailability_getActionParameters(long jarg1, ServiceAvailability jarg1_);
  public final static native long new_Subscription__SWIG_0();
  /**
   * Same construction pattern as Feature: a BigInteger id, three strings and a ServiceAvailability
   * as address plus proxy. Features and attributes are read back later as native addresses.
   */
  public final static native long new_Subscription__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, long jarg5, ServiceAvailability jarg5_);
  public final static native void delete_Subscription(long jarg1);
  public final static native BigInteger Subscription_getId(long jarg1, Subscription jarg1_);
  public final static native String Subscription_getDisplayName(long jarg1, Subscription jarg1_);
  public final static native String Subscription_getStatus(long jarg1, Subscription jarg1_);
  public final static native String Subscription_getType(long jarg1, Subscription jarg1_);
  public final static native long Subscription_getEntityIdentifier(long jarg1, Subscription jarg1_);
  public final static native long Subscription_getFeatures(long jarg1, Subscription jarg1_);
  public final static native long Subscription_getAttributes(long jarg1, Subscription jarg1_);
  public final static native long Subscription_getServiceAvailability(long jarg1, Subscription jarg1_);
  public final static native long new_SubscriptionVector__SWIG_0();
  public final static native long new_SubscriptionVector__SWIG_1(long jarg1);
  public final static native long SubscriptionVector_size(long jarg1, SubscriptionVector jarg1_);
  public final static native long SubscriptionVector_capacity(long jarg1, SubscriptionVector jarg1_);
  public final static native void SubscriptionVector_reserve(long jarg1, SubscriptionVector jarg1_, long jarg2);
  public final static native boolean SubscriptionVector_isEmpty(long jarg1, SubscriptionVector jarg1_);
  public final static native void SubscriptionVector_clear(long jarg1, SubscriptionVector jarg1_);
  public final static native void SubscriptionVector_add(long jarg1, SubscriptionVector jarg1_, long jarg2, Subscription jarg2_);
  public final static native long SubscriptionVector_get(long jarg1, SubscriptionVector jarg1_, int jarg2);
  public final static native void SubscriptionVector_set(long jarg1, SubscriptionVector jarg1_, int jarg2, long jarg3, Subscription jarg3_);
  public final static native void delete_SubscriptionVector(long jarg1);
  public final static native long new_User__SWIG_0();
  /**
   * Takes a BigInteger id for the unsigned 64-bit reason given for Feature, six strings, and an
   * AttributeMap as address plus proxy.
   */
  public final static native long new_User__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, long jarg8, AttributeMap jarg8_);
  public final static native void delete_User(long jarg1);
  /**
   * hasPin and emptyPin are separate native queries that each return their own boolean. Neither
   * one is derived from the other on the Java side.
   */
  public final static native boolean User_hasPin(long jarg1, User jarg1_);
  public final static native boolean User_emptyPin(long jarg1, User jarg1_);
  public final static native BigInteger User_getUserId(long jarg1, User jarg1_);
  public final static native String User_getUsername(long jarg1, User jarg1_);
  public final static native String User_getDisplayName(long jarg1, User jarg1_);
  public final static native String User_getEmailAddress(long jarg1, User jarg1_);
  public final static native String User_getAvatarUrl(long jarg1, User jarg1_);
  public final static native String User_getStatus(long jarg1, User jarg1_);
  public final static native String User_getType(long jarg1, User jarg1_);
  public final static native long User_getAttributes(long jarg1, User jarg1_);
  /**
   * getRole takes a BigInteger argument and returns the role string that the native side reports
   * for it.
   */
  public final static native String User_getRole(long jarg1, User jarg1_, BigInteger jarg2);
  /**
   * jarg3 is an out-parameter. A native reference argument crosses as a one-element array, so a
   * caller passes new String[1] and reads element 0 after the call. The long return is a separate
   * native address.
   */
  public final static native long User_getAttribute(long jarg1, User jarg1_, String jarg2, String[] jarg3);
  public final static native long User_getEntityIdentifier(long jarg1, User jarg1_);
  public final static native String User_getSwitchProfileAuthentication(long jarg1, User jarg1_);
  /**
   * The _set/_get pairs expose public native data fields of the callback object. self is the
   * callback's native address. Each setter writes into the field, and each getter returns the
   * field's value, or its address for the object-typed fields user, stepAction and subscriptions.
   */
  public final static native void ProfileCallbackInterface_user_set(long self, ProfileCallbackInterface jarg1_, long jarg2, User jarg2_);
  public final static native long ProfileCallbackInterface_user_get(long self, ProfileCallbackInterface jarg1_);
  /**
   * newUserId crosses as BigInteger for the same unsigned 64-bit reason as the other ids.
   */
  public final static native void ProfileCallbackInterface_newUserId_set(long self, ProfileCallbackInterface jarg1_, BigInteger jarg2);
  public final static native BigInteger ProfileCallbackInterface_newUserId_get(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_stepAction_set(long self, ProfileCallbackInterface jarg1_, long jarg2, StepAction jarg2_);
  public final static native long ProfileCallbackInterface_stepAction_get(long self, ProfileCallbackInterface jarg1_);
  /**
   * The espnUrl field is a plain string and is read and written by value.
   */
  public final static native void ProfileCallbackInterface_espnUrl_set(long self, ProfileCallbackInterface jarg1_, String jarg2);
  public final static native String ProfileCallbackInterface_espnUrl_get(long self, ProfileCallbackInterface jarg1_);
  /**
   * subscriptions is stored as a SubscriptionVector. Its setter takes address plus proxy, and its
   * getter returns a native address.
   */
  public final static native void ProfileCallbackInterface_subscriptions_set(long self, ProfileCallbackInterface jarg1_, long jarg2, SubscriptionVector jarg2_);
  public final static native long ProfileCallbackInterface_subscriptions_get(long self, ProfileCallbackInterface jarg1_);
  /**
   * Each callback has two entry points. The plain one dispatches virtually, so for a connected
   * Java subclass it re-enters Java through the director. The SwigExplicit one calls the base
   * native implementation directly. That is what a Java method must use when it is not overridden:
   * a virtual call would bounce back into the same Java method and recurse without end.
   */
  public final static native void ProfileCallbackInterface_onAddUserSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onAddUserSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  /**
   * Failed variants also carry a Result as address plus proxy, so the Result wrapper stays
   * reachable during the call.
   */
  public final static native void ProfileCallbackInterface_onAddUserFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onAddUserFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onDeleteUserChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onDeleteUserChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onDeleteUserSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onDeleteUserSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onDeleteUserFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onDeleteUserFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onGetEspnUrlSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onGetEspnUrlSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onGetEspnUrlFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onGetEspnUrlFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onGetUserSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onGetUserSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onGetUserFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onGetUserFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onGetUserSubscriptionsSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onGetUserSubscriptionsSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onGetUserSubscriptionsFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onGetUserSubscriptionsFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onResetPinChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onResetPinChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onResetPinSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onResetPinSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onSubmitStepActionFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onSubmitStepActionFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onResetPinFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onResetPinFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateParentalControlPinChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateParentalControlPinChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateParentalControlPinSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateParentalControlPinSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateParentalControlPinFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateParentalControlPinFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdatePurchasePinChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdatePurchasePinChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdatePurchasePinSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdatePurchasePinSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdatePurchasePinFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdatePurchasePinFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateFeatureChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateFeatureChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateFeatureSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateFeatureSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateFeatureFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateFeatureFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateSubscriptionChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateSubscriptionChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateSubscriptionSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateSubscriptionSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateSubscriptionFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateSubscriptionFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateUserChallenged(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateUserChallengedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateUserSucceeded(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateUserSucceededSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_);
  public final static native void ProfileCallbackInterface_onUpdateUserFailed(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProfileCallbackInterface_onUpdateUserFailedSwigExplicitProfileCallbackInterface(long self, ProfileCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Asynchronous operations begin with begin and take the callback as address plus proxy. The
   * proxy argument keeps the callback reachable only until this call returns. Unless
   * director_connect was made with a strong global reference, the caller must hold its own
   * reference until an outcome method runs.
   */
  public final static native void beginAddUser(long newUser, NewUser jarg1_, long callback, ProfileCallbackInterface jarg2_);
  /**
   * Synchronous counterpart of beginAddUser. It writes the created id into newUserId[0], so the
   * caller must pass an array of length at least one. The long return is a native address for the
   * caller to wrap.
   */
  public final static native long addUser(long newUser, NewUser jarg1_, BigInteger[] newUserId);
  /**
   * Delete is keyed only by a BigInteger user id. Its outcome arrives as onDeleteUserChallenged,
   * onDeleteUserSucceeded or onDeleteUserFailed.
   */
  public final static native void beginDeleteUser(BigInteger userId, long callback, ProfileCallbackInterface jarg2_);
  public final static native void beginGetEspnUrl(BigInteger userId, long callback, ProfileCallbackInterface jarg2_);
  public final static native void beginUpdateUserAttributes(BigInteger userId, long updatedAttributes, AttributeMap updatedAttributes_, long callback, ProfileCallbackInterface jarg3_);
  /**
   * Overload __SWIG_0 names the user explicitly. Overload __SWIG_1 omits the id and lets the
   * native side decide which user is meant.
   */
  public final static native void beginGetUser__SWIG_0(long callback, ProfileCallbackInterface jarg1_, BigInteger userId);
  public final static native void beginGetUser__SWIG_1(long callback, ProfileCallbackInterface jarg1_);
  /**
   * Synchronous getUser writes into a User that the caller has already created and passes as
   * returnUser, instead of allocating one. The long return is a native address.
   */
  public final static native long getUser__SWIG_0(long returnUser, User jarg1_, BigInteger userId);
  public final static native long getUser__SWIG_1(long returnUser, User jarg1_);
  public final static native void beginGetUserSubscriptions(long callback, ProfileCallbackInterface jarg1_);
  /**
   * Fills the caller-supplied SubscriptionVector in the same way synchronous getUser fills a
   * caller-supplied User.
   */
  public final static native long getUserSubscriptions(long returnSubscriptions, SubscriptionVector jarg1_);
  /**
   * Takes a name and a ServiceAvailability as address plus proxy. It returns a native address
   * rather than a Java boolean, so the caller must wrap the result before reading it.
   */
  public final static native long isFeatureAvailable(String name, long serviceAvailability, ServiceAvailability jarg2_);
  /**
   * Reset is keyed by resetId rather than a user id. Its outcomes are onResetPinChallenged,
   * onResetPinSucceeded and onResetPinFailed.
   */
  public final static native void beginResetPin(BigInteger resetId, long callback, ProfileCallbackInterface jarg2_);
  /**
   * Sends a StepAction as address plus proxy. Of the step-action outcome methods in this class,
   * only onSubmitStepActionFailed exists.
   */
  public final static native void beginSubmitStepAction(long stepAction, StepAction jarg1_, long callback, ProfileCallbackInterface jarg2_);
  /**
   * The update calls from here to beginUpdateAvatarUrl each pair a BigInteger user id with one new
   * string value.
   */
  public final static native void beginUpdateCredential(BigInteger userId, String newCredential, long callback, ProfileCallbackInterface jarg3_);
  public final static native void beginUpdateDisplayName(BigInteger userId, String newDisplayName, long callback, ProfileCallbackInterface jarg3_);
  public final static native void beginUpdateEmailAddress(BigInteger userId, String newEmailAddress, long callback, ProfileCallbackInterface jarg3_);
  public final static native void beginUpdatePin(BigInteger userId, String newPin, long callback, ProfileCallbackInterface jarg3_);
  public final static native void beginUpdateAvatarUrl(BigInteger userId, String newAvatarUrl, long callback, ProfileCallbackInterface jarg3_);
  /**
   * Parental-control and purchase PIN updates take only the user id, with no new value. Their
   * outcome methods include a Challenged form next to Succeeded and Failed.
   */
  public final static native void beginUpdateParentalControlPin(BigInteger userId, long callback, ProfileCallbackInterface jarg2_);
  public final static native void beginUpdatePurchasePin(BigInteger userId, long callback, ProfileCallbackInterface jarg2_);
  /**
   * Feature and subscription attribute updates send one Attribute as address plus proxy. They
   * report through onUpdateFeature* and onUpdateSubscription* respectively.
   */
  public final static native void beginUpdateFeatureAttribute(BigInteger userId, long attributeToUpdate, Attribute jarg2_, long callback, ProfileCallbackInterface jarg3_);
  public final static native void beginUpdateSubscriptionAttribute(BigInteger userId, long attributeToUpdate, Attribute jarg2_, long callback, ProfileCallbackInterface jarg3_);
  public final static native long isSubscriptionAvailable(String name, long serviceAvailability, ServiceAvailability jarg2_);
  /**
   * requestOptions and callback are passed as bare addresses with no proxy objects, so nothing in
   * this call keeps any Java wrappers of them reachable. The caller must keep those objects alive
   * itself.
   */
  public final static native long makeImageRequestForUserAvatar(BigInteger userId, String avatarUrl, long requestOptions, long callback);
  /**
   * Prepares the native module, including the JNI lookups for this class's SwigDirector_ upcall
   * methods. Renaming or changing the signature of any of those methods breaks that lookup.
   */
  private final static native void swig_module_init();
  static {
    // Runs once during class initialization, before any native call or upcall. If no native
    // implementation is linked, it throws UnsatisfiedLinkError and the class fails to initialize.
    swig_module_init();
  }
  /**
   * Director upcall: native code calls this with the Java object bound by director_connect, and it
   * dispatches to that object's possibly overridden method. A Java exception thrown inside is left
   * pending for the native caller under JNI rules.
   */
  public static void SwigDirector_ProfileCallbackInterface_onAddUserSucceeded(ProfileCallbackInterface self) {
    self.onAddUserSucceeded();
  }

  /**
   * Failure upcalls receive the native Result as a raw long and wrap it with ownership false.
   * Deleting or finalizing the wrapper therefore leaves the native Result alone, and its lifetime
   * stays with the native side.
   */
  public static void SwigDirector_ProfileCallbackInterface_onAddUserFailed(ProfileCallbackInterface self, 
                                                                    long result) {
    self.onAddUserFailed(new Result(result, false));
  }

  /**
   * Challenged upcalls take no arguments. The only per-callback state this class exposes is the
   * native fields reachable through the _get accessors.
   */
  public static void SwigDirector_ProfileCallbackInterface_onDeleteUserChallenged(ProfileCallbackInterface self) {
    self.onDeleteUserChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onDeleteUserSucceeded(ProfileCallbackInterface self) {
    self.onDeleteUserSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onDeleteUserFailed(ProfileCallbackInterface self, 
                                                                       long result) {
    self.onDeleteUserFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onGetEspnUrlSucceeded(ProfileCallbackInterface self) {
    self.onGetEspnUrlSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onGetEspnUrlFailed(ProfileCallbackInterface self, 
                                                                       long result) {
    self.onGetEspnUrlFailed(new Result(result, false));
  }

  /**
   * Success upcalls, like this one, forward with no payload. Anything the handler needs must
   * already be readable through the callback object.
   */
  public static void SwigDirector_ProfileCallbackInterface_onGetUserSucceeded(ProfileCallbackInterface self) {
    self.onGetUserSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onGetUserFailed(ProfileCallbackInterface self, 
                                                                    long result) {
    self.onGetUserFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onGetUserSubscriptionsSucceeded(ProfileCallbackInterface self) {
    self.onGetUserSubscriptionsSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onGetUserSubscriptionsFailed(ProfileCallbackInterface self, 
                                                                                 long result) {
    self.onGetUserSubscriptionsFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onResetPinChallenged(ProfileCallbackInterface self) {
    self.onResetPinChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onResetPinSucceeded(ProfileCallbackInterface self) {
    self.onResetPinSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onResetPinFailed(ProfileCallbackInterface self, 
                                                                     long result) {
    self.onResetPinFailed(new Result(result, false));
  }

  /**
   * Parental-control, purchase PIN, feature, subscription and user updates each have a Challenged,
   * Succeeded and Failed upcall, following the same forwarding pattern.
   */
  public static void SwigDirector_ProfileCallbackInterface_onUpdateParentalControlPinChallenged(ProfileCallbackInterface self) {
    self.onUpdateParentalControlPinChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateParentalControlPinSucceeded(ProfileCallbackInterface self) {
    self.onUpdateParentalControlPinSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateParentalControlPinFailed(ProfileCallbackInterface self, 
                                                                                    long result) {
    self.onUpdateParentalControlPinFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdatePurchasePinChallenged(ProfileCallbackInterface self) {
    self.onUpdatePurchasePinChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdatePurchasePinSucceeded(ProfileCallbackInterface self) {
    self.onUpdatePurchasePinSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdatePurchasePinFailed(ProfileCallbackInterface self, 
                                                                             long result) {
    self.onUpdatePurchasePinFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateFeatureChallenged(ProfileCallbackInterface self) {
    self.onUpdateFeatureChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateFeatureSucceeded(ProfileCallbackInterface self) {
    self.onUpdateFeatureSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateFeatureFailed(ProfileCallbackInterface self, 
                                                                          long result) {
    self.onUpdateFeatureFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateSubscriptionChallenged(ProfileCallbackInterface self) {
    self.onUpdateSubscriptionChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateSubscriptionSucceeded(ProfileCallbackInterface self) {
    self.onUpdateSubscriptionSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateSubscriptionFailed(ProfileCallbackInterface self, 
                                                                               long result) {
    self.onUpdateSubscriptionFailed(new Result(result, false));
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateUserChallenged(ProfileCallbackInterface self) {
    self.onUpdateUserChallenged();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateUserSucceeded(ProfileCallbackInterface self) {
    self.onUpdateUserSucceeded();
  }

  public static void SwigDirector_ProfileCallbackInterface_onUpdateUserFailed(ProfileCallbackInterface self, 
                                                                       long result) {
    self.onUpdateUserFailed(new Result(result, false));
  }

  /**
   * Takes (ProfileCallbackInterface, long) like every Failed upcall. The native side finds it by
   * that exact static signature, so changing its parameters requires matching native changes.
   */
  public static void SwigDirector_ProfileCallbackInterface_onSubmitStepActionFailed(ProfileCallbackInterface self, 
                                                                             long result) {
    self.onSubmitStepActionFailed(new Result(result, false));
  }

}
