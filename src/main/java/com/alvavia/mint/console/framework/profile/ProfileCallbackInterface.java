/*
 * Wraps a native profile-callback object so Java subclasses can receive its profile event
 * notifications. The no-argument constructor creates the native object, owned by Java, and
 * connects it so native code can call into this instance. Each onX method forwards to a native
 * entry point, choosing between the virtual call and the explicit base implementation by runtime
 * class. Getter and setter pairs read and write native fields for the ESPN URL, new user id, step
 * action, subscriptions and user. Every call passes swigCPtr, so after delete or
 * swigDirectorDisconnect the native calls receive 0.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;

public class ProfileCallbackInterface {
  /**
   * True when this wrapper must free the native object. delete clears it before the free call, so
   * a repeated delete or a later finalize never frees the object a second time.
   */
  protected boolean swigCMemOwn;
  /**
   * Address of the native object. It is 0 when none is attached, either because delete ran or
   * because the wrapper was built from 0.
   */
  private long swigCPtr;

  /**
   * Creates a native object owned by this wrapper. The connect call must come after this(...)
   * because it needs swigCPtr and swigCMemOwn already set.
   */
  public ProfileCallbackInterface() {
    this(MintProfileJNI.new_ProfileCallbackInterface(), true);
    // Registers this Java object so native code can call back into overridden methods
    MintProfileJNI.ProfileCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Wraps an existing native pointer without creating anything. cMemOwn decides whether delete
   * frees it, so pass true only when nothing else will free that object.
   */
  public ProfileCallbackInterface(long cPtr, boolean cMemOwn) {
    this.swigCMemOwn = cMemOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Returns the native address that JNI calls expect, or 0 for a null wrapper, so callers passing
   * a possibly null callback need no check of their own.
   */
  public static long getCPtr(ProfileCallbackInterface callback) {
    if (callback == null) return 0L;
    return callback.swigCPtr;
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both see a nonzero pointer
   * and free it twice. Only owned objects are freed; a non-owning wrapper just drops its pointer.
   * A second call is a no-op because swigCPtr is already 0.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        MintProfileJNI.delete_ProfileCallbackInterface(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  /**
   * When the garbage collector finalizes this wrapper, the native object is freed if the wrapper
   * still owns it. An earlier explicit delete makes this a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Reads the URL held in the native object's field on every call; nothing is cached on the Java
   * side.
   */
  public String getEspnUrl() {
	    return MintProfileJNI.ProfileCallbackInterface_espnUrl_get(this.swigCPtr, this);
  }
  
  /**
   * Returns the native new-user id as a BigInteger, read from the native field on every call.
   */
  public BigInteger getNewUserId() {
	  return MintProfileJNI.ProfileCallbackInterface_newUserId_get(this.swigCPtr, this);
  }
  
  /**
   * Wraps the native field's address with ownership false, so deleting the returned StepAction
   * never frees that storage. Returns null when the native address is 0.
   */
  public StepAction getStepAction() {
    long l = MintProfileJNI.ProfileCallbackInterface_stepAction_get(this.swigCPtr, this);
    return l == 0L ? null : new StepAction(l, false);
  }

  /**
   * Uses the same non-owning wrap as getStepAction, so the returned vector's delete only zeroes
   * its own pointer. Returns null when the native field address is 0.
   */
  public SubscriptionVector getSubscriptions() {
    long l = MintProfileJNI.ProfileCallbackInterface_subscriptions_get(this.swigCPtr, this);
    return l == 0L ? null : new SubscriptionVector(l, false);
  }

  /**
   * Returns a non-owning User wrapper around the native field, or null when its address is 0. Each
   * call builds a new wrapper object.
   */
  public User getUser() {
    long l = MintProfileJNI.ProfileCallbackInterface_user_get(this.swigCPtr, this);
    return l == 0L ? null : new User(l, false);
  }

  // Callbacks use the virtual native call for the base class and the explicit base implementation for subclasses
  public void onAddUserFailed(Result result) {
    // Example: new ProfileCallbackInterface().onAddUserFailed(r) takes the virtual path. A
    // subclass whose override calls super.onAddUserFailed(r) takes the explicit path, because a
    // virtual call there would be routed back into the subclass override through the director
    // connection. Both paths pass the Result's native address alongside the Java object.
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onAddUserFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onAddUserFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  /**
   * Success callbacks carry no Result, so only the pointer and this are passed. The same class
   * test picks the native entry point.
   */
  public void onAddUserSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onAddUserSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onAddUserSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  /**
   * getClass() == ProfileCallbackInterface.class is false for every subclass, even one that does
   * not override this method. So any subclass instance uses the explicit entry point.
   */
  public void onDeleteUserChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onDeleteUserChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onDeleteUserChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onDeleteUserFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onDeleteUserFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onDeleteUserFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onDeleteUserSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onDeleteUserSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onDeleteUserSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onGetEspnUrlFailed(Result result) {
	    if (getClass() == ProfileCallbackInterface.class)
	    	MintProfileJNI.ProfileCallbackInterface_onGetEspnUrlFailed(this.swigCPtr, this, Result.getCPtr(result), result);
	    else
	    	MintProfileJNI.ProfileCallbackInterface_onGetEspnUrlFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
	  }
  
  public void onGetEspnUrlSucceeded() {
	    if (getClass() == ProfileCallbackInterface.class)
	    	MintProfileJNI.ProfileCallbackInterface_onGetEspnUrlSucceeded(this.swigCPtr, this);
	    else
	    	MintProfileJNI.ProfileCallbackInterface_onGetEspnUrlSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
	  }
  
  public void onGetUserFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onGetUserFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onGetUserFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetUserSubscriptionsFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onGetUserSubscriptionsFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onGetUserSubscriptionsFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetUserSubscriptionsSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onGetUserSubscriptionsSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onGetUserSubscriptionsSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onGetUserSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onGetUserSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onGetUserSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onResetPinChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onResetPinChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onResetPinChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onResetPinFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onResetPinFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onResetPinFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onResetPinSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onResetPinSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onResetPinSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onSubmitStepActionFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onSubmitStepActionFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onSubmitStepActionFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateFeatureChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateFeatureChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateFeatureChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateFeatureFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateFeatureFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateFeatureFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateFeatureSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateFeatureSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateFeatureSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateParentalControlPinChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateParentalControlPinChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateParentalControlPinChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateParentalControlPinFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateParentalControlPinFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateParentalControlPinFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateParentalControlPinSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateParentalControlPinSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateParentalControlPinSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdatePurchasePinChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdatePurchasePinChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdatePurchasePinChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdatePurchasePinFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdatePurchasePinFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdatePurchasePinFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdatePurchasePinSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdatePurchasePinSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdatePurchasePinSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateSubscriptionChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateSubscriptionChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateSubscriptionChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateSubscriptionFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateSubscriptionFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateSubscriptionFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateSubscriptionSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateSubscriptionSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateSubscriptionSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateUserChallenged() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateUserChallenged(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateUserChallengedSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  public void onUpdateUserFailed(Result result) {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateUserFailed(this.swigCPtr, this, Result.getCPtr(result), result);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateUserFailedSwigExplicitProfileCallbackInterface(this.swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateUserSucceeded() {
    if (getClass() == ProfileCallbackInterface.class)
      MintProfileJNI.ProfileCallbackInterface_onUpdateUserSucceeded(this.swigCPtr, this);
    else
      MintProfileJNI.ProfileCallbackInterface_onUpdateUserSucceededSwigExplicitProfileCallbackInterface(this.swigCPtr, this);
  }

  /**
   * Stores the string into the native field that getEspnUrl reads back.
   */
  public void setEspnUrl(String espnUrl) {
	    MintProfileJNI.ProfileCallbackInterface_espnUrl_set(this.swigCPtr, this, espnUrl);
	  }
  
  /**
   * Stores the id into the native field that getNewUserId reads back.
   */
  public void setNewUserId(BigInteger newUserId) {
	  MintProfileJNI.ProfileCallbackInterface_newUserId_set(this.swigCPtr, this, newUserId);
  }

  /**
   * Passes the StepAction's native address, 0 for null, plus the Java object. Ownership is not
   * changed here, so the caller's wrapper keeps its own swigCMemOwn.
   */
  public void setStepAction(StepAction stepAction) {
    MintProfileJNI.ProfileCallbackInterface_stepAction_set(this.swigCPtr, this, StepAction.getCPtr(stepAction), stepAction);
  }

  /**
   * Like setStepAction: the vector's address is passed, 0 when null, and the caller keeps both the
   * wrapper and its ownership flag.
   */
  public void setSubscriptions(SubscriptionVector subscriptions) {
    MintProfileJNI.ProfileCallbackInterface_subscriptions_set(this.swigCPtr, this, SubscriptionVector.getCPtr(subscriptions), subscriptions);
  }

  /**
   * Stores the user through its native address. A later getUser returns a new non-owning wrapper,
   * not the object passed here.
   */
  public void setUser(User user) {
    MintProfileJNI.ProfileCallbackInterface_user_set(this.swigCPtr, this, User.getCPtr(user), user);
  }

  /**
   * Clears ownership before delete, so the native object is not freed here. Only this wrapper's
   * pointer is set to 0, and later calls pass 0.
   */
  protected void swigDirectorDisconnect() {
    this.swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize no longer free the native object, and the native side is told
   * the new state through change_ownership with false.
   */
  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    MintProfileJNI.ProfileCallbackInterface_change_ownership(this, this.swigCPtr, false);
  }

  /**
   * Opposite of swigReleaseOwnership: delete and finalize will free the native object again, and
   * the native side is told with true.
   */
  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    MintProfileJNI.ProfileCallbackInterface_change_ownership(this, this.swigCPtr, true);
  }
}
