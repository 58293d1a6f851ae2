/*
 * Wraps a remote device object through a long handle. It is created either empty or from a runtime
 * id and a user id, which the id getters return as BigInteger. getRuntime and getUser pass the
 * caller's Runtime or User handle and return a Result, while delete and finalize free the device
 * only when this wrapper owns it.
 */
package com.alvavia.mint.console.framework.remotecontrol;

import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class RemoteDevice {
    private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public RemoteDevice(long cPtr, boolean cMemoryOwn) {		
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
		}
	
	public static long getCPtr(RemoteDevice obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
		}
	
	protected void finalize() {
		delete();
		}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintRemoteJNI.delete_RemoteDevice(swigCPtr);
				}
			swigCPtr = 0;
			}
		}
	
	public Result getRuntime(com.alvavia.mint.console.framework.runtime.Runtime runtime) { 
		// The Result is built with true as its second argument, the same place cMemoryOwn takes
		// here, so the new wrapper is responsible for the returned object.
		return new Result(MintRemoteJNI.RemoteDevice_getRuntime(swigCPtr, this, com.alvavia.mint.console.framework.runtime.Runtime.getCPtr(runtime), runtime), true);
		}
	
	public BigInteger getRuntimeId() { 
		return MintRemoteJNI.RemoteDevice_getRuntimeId(swigCPtr, this);
		}
	
	public Result getUser(User user) { 
		return new Result(MintRemoteJNI.RemoteDevice_getUser(swigCPtr, this, User.getCPtr(user), user), true);
		}
	
	public BigInteger getUserId() { 
		return MintRemoteJNI.RemoteDevice_getUserId(swigCPtr, this);
		}
	
	public RemoteDevice() {
		this(MintRemoteJNI.new_RemoteDevice__SWIG_0(), true);
		}
	
	public RemoteDevice(BigInteger runtimeId, BigInteger userId) {
		this(MintRemoteJNI.new_RemoteDevice__SWIG_1(runtimeId, userId), true);
		}
	
	}
