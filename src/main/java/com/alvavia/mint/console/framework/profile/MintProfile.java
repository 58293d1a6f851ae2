/*
 * Static entry points for user-profile operations, each forwarding to MintProfileJNI. The begin
 * methods return nothing and hand over the callback both as its native address and as the Java
 * object. The other methods make a call and wrap the native result in a Result that owns and frees
 * it. Wrapper arguments reach native code as the address from getCPtr, so a null or deleted
 * wrapper becomes 0.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.Attribute;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

public class MintProfile
{
  public static void beginAddUser(NewUser newUser, ProfileCallbackInterface callback) {
    // Counterpart of addUser that takes a callback in place of an id array and returns nothing.
    MintProfileJNI.beginAddUser(NewUser.getCPtr(newUser), newUser, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginDeleteUser(BigInteger userId, ProfileCallbackInterface callback) {
    MintProfileJNI.beginDeleteUser(userId, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginGetEspnUrl(BigInteger userId, ProfileCallbackInterface callback) {
    MintProfileJNI.beginGetEspnUrl(userId, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginResetPin(BigInteger userId, ProfileCallbackInterface callback ) {
    MintProfileJNI.beginResetPin(userId, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginGetUser(ProfileCallbackInterface callback, BigInteger userId ) {
    // In both beginGetUser overloads the callback comes first, unlike in the other begin methods,
    // and the overload with a userId calls a separate native entry point from the one without it.
    MintProfileJNI.beginGetUser__SWIG_0(ProfileCallbackInterface.getCPtr(callback), callback, userId);
  }
  
  public static void beginGetUser(ProfileCallbackInterface callback) {
    MintProfileJNI.beginGetUser__SWIG_1(ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginGetUserSubscriptions(ProfileCallbackInterface callback) {
    MintProfileJNI.beginGetUserSubscriptions(ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginSubmitStepAction(StepAction stepAction, ProfileCallbackInterface callback) {
    MintProfileJNI.beginSubmitStepAction(StepAction.getCPtr(stepAction), stepAction, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateCredential(BigInteger userId, String oldCredential, ProfileCallbackInterface callback) {
    // Only the old credential is passed; this method takes no new value.
    MintProfileJNI.beginUpdateCredential(userId, oldCredential, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateDisplayName(BigInteger userId, String newDisplayName, ProfileCallbackInterface callback) {
    MintProfileJNI.beginUpdateDisplayName(userId, newDisplayName, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateEmailAddress(BigInteger userId, String emailAddress, ProfileCallbackInterface callback) {
    MintProfileJNI.beginUpdateEmailAddress(userId, emailAddress, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateFeatureAttribute(BigInteger attributeId, Attribute attribute, ProfileCallbackInterface callback) {
    // attributeId goes to native code unchanged, beside the Attribute's address and the Attribute
    // object.
    MintProfileJNI.beginUpdateFeatureAttribute(attributeId, Attribute.getCPtr(attribute), attribute, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateSubscriptionAttribute(BigInteger subscriptionId, Attribute attribute, ProfileCallbackInterface callback) {
    MintProfileJNI.beginUpdateSubscriptionAttribute(subscriptionId, Attribute.getCPtr(attribute), attribute, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateUserAttributes(BigInteger userId, AttributeMap attributes, ProfileCallbackInterface callback) {
    MintProfileJNI.beginUpdateUserAttributes(userId, AttributeMap.getCPtr(attributes), attributes, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateAvatarUrl(BigInteger userId, String avatarUrl, ProfileCallbackInterface callback) {
    MintProfileJNI.beginUpdateAvatarUrl(userId, avatarUrl, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdatePin(BigInteger userId, String pin, ProfileCallbackInterface callback) {
    MintProfileJNI.beginUpdatePin(userId, pin,  ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdateParentalControlPin(BigInteger userId, ProfileCallbackInterface callback) {
    // Takes no PIN value, unlike beginUpdatePin; only the user id and callback are sent.
    MintProfileJNI.beginUpdateParentalControlPin(userId, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static void beginUpdatePurchasePin(BigInteger userId, ProfileCallbackInterface callback) {
    // Like beginUpdateParentalControlPin, only the user id and callback are sent.
    MintProfileJNI.beginUpdatePurchasePin(userId, ProfileCallbackInterface.getCPtr(callback), callback );
  }
  
  public static com.alvavia.mint.console.framework.result.Result
  addUser(NewUser newUser, BigInteger[] userId) {
    // userId is an array, and Java passes arrays by reference, so the native call receives the
    // array itself and can store into it; read it only after checking the returned Result.
    return new com.alvavia.mint.console.framework.result.Result(MintProfileJNI.addUser(NewUser.getCPtr(newUser), newUser, userId), true);
  }
  
  public static com.alvavia.mint.console.framework.result.Result
  getUser(User user, BigInteger userId) {
    // user goes by address as the native call's target, so a deleted User would pass address 0.
    return new com.alvavia.mint.console.framework.result.Result(MintProfileJNI.getUser__SWIG_0(User.getCPtr(user), user, userId), true);
  }
  
  public static com.alvavia.mint.console.framework.result.Result
  getUser(User user) {
    // Same as the overload above but with no id, through a different native entry point.
    return new com.alvavia.mint.console.framework.result.Result(MintProfileJNI.getUser__SWIG_1(User.getCPtr(user), user), true);
  }
  
  public static com.alvavia.mint.console.framework.result.Result
  getUserSubscriptions(SubscriptionVector subscriptions) {
    // subscriptions goes by address to the native call; a deleted vector would pass 0.
    return new com.alvavia.mint.console.framework.result.Result(MintProfileJNI.getUserSubscriptions(SubscriptionVector.getCPtr(subscriptions), subscriptions), true);
  }
  
  public static com.alvavia.mint.console.framework.result.Result
  isFeatureAvailable(String featureName, ServiceAvailability availability) {
    // availability travels by address next to featureName; the returned Result is a separate owned
    // object.
    return new com.alvavia.mint.console.framework.result.Result(MintProfileJNI.isFeatureAvailable(featureName, ServiceAvailability.getCPtr(availability), availability), true);
  }
  
  public static com.alvavia.mint.console.framework.result.Result
  isSubscriptionAvailable(String subscriptionName, ServiceAvailability availability) {
    // Same shape as isFeatureAvailable, with a subscription name in place of a feature name.
    return new com.alvavia.mint.console.framework.result.Result(MintProfileJNI.isSubscriptionAvailable(subscriptionName, ServiceAvailability.getCPtr(availability), availability), true);
  }
  
  public static ImageRequest makeImageRequestForUserAvatar(BigInteger id, String path, long width, long height) {
    // width and height are Java longs passed without range checks; the returned ImageRequest owns
    // its native object.
    return new ImageRequest(MintProfileJNI.makeImageRequestForUserAvatar(id, path, width, height), true);
  }
}
