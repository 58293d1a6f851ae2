/*
 * Wraps a native callback object reached through MintRuntimeJNI, keeping its address and an
 * ownership flag that together decide whether delete or finalize frees native memory. The
 * no-argument constructor creates an owned native object and connects this Java instance to it.
 * After that, the on... methods forward each runtime event to native code, choosing the entry
 * point by exact class. The getters wrap the native runtime, step action and subscription runtimes
 * without taking ownership, and the setters pass addresses back. The ownership methods change the
 * flag and tell the native side, so a later delete may only drop the address.
 */
package com.alvavia.mint.console.framework.runtime;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

public  class  RuntimeCallbackInterface {
  /**
   * Address of the native object; 0 means none is attached or it has been deleted, and every
   * forwarding call passes it to native code.
   */
  private long	swigCPtr;
  /**
   * When true, delete frees the native object; when false, delete only forgets the address and
   * leaves the native memory alive.
   */
  protected boolean	swigCMemOwn;

  /**
   * Wraps an existing native address; with cMemoryOwn false this object never frees it, which the
   * getters below rely on.
   */
  public RuntimeCallbackInterface(long cPtr, boolean  cMemoryOwn)  {
		swigCMemOwn				   = cMemoryOwn;
		swigCPtr				   = cPtr;
	}

  /**
   * Returns 0 for null, so a null argument reaches native code as a null address instead of
   * throwing here.
   */
  public static long getCPtr(RuntimeCallbackInterface  obj)  {
		return  (obj == null)  ?   0  :  obj.swigCPtr;
	}

  /**
   * Synchronized so an explicit call and the finalizer cannot both free the same address. The flag
   * is cleared before the native delete, and the address is zeroed whether or not it was owned, so
   * a second call finds 0 and does nothing.
   */
  public synchronized void delete()  {
		if (swigCPtr != 0)  {if (swigCMemOwn)  {							
		  swigCMemOwn				   = false;
	    			MintRuntimeJNI.delete_RuntimeCallbackInterface(swigCPtr);
		    	}
		  swigCPtr				   = 0;
	  	}
	}

  /**
   * Releases owned native memory when the garbage collector finalizes this object, for callers
   * that never call delete themselves.
   */
  protected void finalize()  {
		delete();
	}

  public Runtime getRuntime()  {
		// A 0 address yields null; any other address is wrapped with ownership false, so deleting
		// the returned Runtime never frees this member.
		long cPtr	= MintRuntimeJNI.RuntimeCallbackInterface_runtime_get(swigCPtr,  this);
		return  (cPtr == 0)  ?   null  :  new Runtime(cPtr, false);
	}

  public StepAction getStepAction()  {
		// Same rule as getRuntime: null for 0, otherwise a wrapper that does not own the step
		// action.
		long cPtr	= MintRuntimeJNI.RuntimeCallbackInterface_stepAction_get(swigCPtr,  this);
		return  (cPtr == 0)  ?   null  :  new StepAction(cPtr, false);
	}

  public RuntimeVector getSubscriptionRuntimes()  {
		// Returns a non-owning wrapper or null for 0; calls made through it pass the member's own
		// address, so they act on this object's native vector.
		long cPtr	= MintRuntimeJNI.RuntimeCallbackInterface_subscriptionRuntimes_get(swigCPtr,  this);
		return  (cPtr == 0)  ?   null  :  new RuntimeVector(cPtr, false);
	}

  public void onDeleteRuntimeFailed(Result result)  {
		// Exact class comparison, not instanceof: only a plain RuntimeCallbackInterface takes this
		// branch, and every subclass, even one that leaves this method alone, goes to the Explicit
		// entry point below.
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onDeleteRuntimeFailed(swigCPtr,  this,  Result.getCPtr(result),  result);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onDeleteRuntimeFailedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this,  Result.getCPtr(result),  result);
		}
	}

  public void onDeleteRuntimeSucceeded()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onDeleteRuntimeSucceeded(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onDeleteRuntimeSucceededSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void onGetRuntimeFailed(Result result)  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetRuntimeFailed(swigCPtr,  this,  Result.getCPtr(result),  result);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetRuntimeFailedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this,  Result.getCPtr(result),  result);
		}
	}

  public void onGetRuntimeSucceeded()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetRuntimeSucceeded(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetRuntimeSucceededSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void onGetSubscriptionRuntimesFailed(Result result)  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetSubscriptionRuntimesFailed(swigCPtr,  this,  Result.getCPtr(result),  result);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetSubscriptionRuntimesFailedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this,  Result.getCPtr(result),  result);
		}
	}

  public void onGetSubscriptionRuntimesSucceeded()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetSubscriptionRuntimesSucceeded(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onGetSubscriptionRuntimesSucceededSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void onSubmitStepActionFailed(Result result)  {
		// Like the other on... methods that take a Result, this passes both the Result's address
		// and the Result object; which native entry point runs depends only on whether this is a
		// subclass.
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onSubmitStepActionFailed(swigCPtr,  this,  Result.getCPtr(result),  result);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onSubmitStepActionFailedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this,  Result.getCPtr(result),  result);
		}
	}

  public void onUpdateDisplayNameChallenged()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateDisplayNameChallenged(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateDisplayNameChallengedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void onUpdateDisplayNameFailed(Result result)  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateDisplayNameFailed(swigCPtr,  this,  Result.getCPtr(result),  result);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateDisplayNameFailedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this,  Result.getCPtr(result),  result);
		}
	}

  public void onUpdateDisplayNameSucceeded()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateDisplayNameSucceeded(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateDisplayNameSucceededSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void onUpdateRuntimeAttributesChallenged()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateRuntimeAttributesChallenged(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateRuntimeAttributesChallengedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void onUpdateRuntimeAttributesFailed(Result result)  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateRuntimeAttributesFailed(swigCPtr,  this,  Result.getCPtr(result),  result);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateRuntimeAttributesFailedSwigExplicitRuntimeCallbackInterface(swigCPtr,  this,  Result.getCPtr(result),  result);
		}
	}

  public void onUpdateRuntimeAttributesSucceeded()  {
		if (getClass() == RuntimeCallbackInterface.class)  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateRuntimeAttributesSucceeded(swigCPtr,  this);
	  	}
		
		else  {
			MintRuntimeJNI.RuntimeCallbackInterface_onUpdateRuntimeAttributesSucceededSwigExplicitRuntimeCallbackInterface(swigCPtr,  this);
		}
	}

  public void setRuntime(Runtime runtime)  {
		// Passes both the address from Runtime.getCPtr and the Java object to the native setter;
		// this wrapper's ownership flag is unchanged.
		MintRuntimeJNI.RuntimeCallbackInterface_runtime_set(swigCPtr,  this,  Runtime.getCPtr(runtime),  runtime);
	}

  public void setStepAction(StepAction stepAction)  {
		MintRuntimeJNI.RuntimeCallbackInterface_stepAction_set(swigCPtr,  this,  StepAction.getCPtr(stepAction),  stepAction);
	}

  public void setSubscriptionRuntimes(RuntimeVector subscriptionRuntimes)  {
		MintRuntimeJNI.RuntimeCallbackInterface_subscriptionRuntimes_set(swigCPtr,  this,  RuntimeVector.getCPtr(subscriptionRuntimes),  subscriptionRuntimes);
	}

  protected void  swigDirectorDisconnect()  {
		// Clearing ownership first makes delete only zero the address, so the native object is not
		// freed from here.
		swigCMemOwn	= false;
        delete();
	}

  public void swigReleaseOwnership()  {
		// After this, delete and finalize no longer free the native object; the native side is
		// told through change_ownership with false.
		swigCMemOwn	= false;
    	MintRuntimeJNI.RuntimeCallbackInterface_change_ownership(this,  swigCPtr,  false);
	}

  public void swigTakeOwnership()  {
		// Makes this object responsible for freeing the native object again, and passes true to
		// the native side.
		swigCMemOwn	= true;
    	MintRuntimeJNI.RuntimeCallbackInterface_change_ownership(this,  swigCPtr,  true);
	}

  // Registers this object with the native side so callbacks reach Java overrides.
  public RuntimeCallbackInterface()  {
		// The delegated constructor must run first so swigCPtr holds the new owned address before
		// director_connect receives it along with the ownership flag.
		this(MintRuntimeJNI.new_RuntimeCallbackInterface(), true);
    	MintRuntimeJNI.RuntimeCallbackInterface_director_connect(this,  swigCPtr,  swigCMemOwn,  true);
	}
}
