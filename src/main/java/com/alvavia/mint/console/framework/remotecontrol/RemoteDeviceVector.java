/*
 * Growable list of remote devices reached through a long handle. Every query and edit forwards to
 * MintRemoteJNI, and the lifetime rules match the other wrappers: the list is freed only when this
 * wrapper owns it.
 */
package com.alvavia.mint.console.framework.remotecontrol;

public class RemoteDeviceVector {
    private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public RemoteDeviceVector(long cPtr, boolean cMemoryOwn) {		
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
		}
	
	public static long getCPtr(RemoteDeviceVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
		}
	
	protected void finalize() {
		delete();
		}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintRemoteJNI.delete_RemoteDeviceVector(swigCPtr);
				}
			swigCPtr = 0;
			}
		}
	
	public boolean isEmpty() { 
		return MintRemoteJNI.RemoteDeviceVector_isEmpty(swigCPtr, this);
		}
	
	public long capacity() { 
		return MintRemoteJNI.RemoteDeviceVector_capacity(swigCPtr, this);
		}
	
	public void reserve(long capacity) { 
		MintRemoteJNI.RemoteDeviceVector_reserve(swigCPtr, this, capacity);
		}
	
	public long size() { 
		return MintRemoteJNI.RemoteDeviceVector_size(swigCPtr, this);
		}
	
	/**
	 * Passes the device's handle, so a null device becomes handle 0.
	 */
	public void add(RemoteDevice device) { 
		MintRemoteJNI.RemoteDeviceVector_add(swigCPtr, this, RemoteDevice.getCPtr(device), device);
		}
	
	public void clear() { 
		MintRemoteJNI.RemoteDeviceVector_clear(swigCPtr, this);
		}
	
	public RemoteDevice get(int index) { 
		// The returned wrapper is built with ownership false, so its delete and finalize never
		// free the element; the index is an int even though size returns a long.
		return new RemoteDevice(MintRemoteJNI.RemoteDeviceVector_get(swigCPtr, this, index), false);
		}
	
	public void set(int index, RemoteDevice value) { 
		MintRemoteJNI.RemoteDeviceVector_set(swigCPtr, this, index, RemoteDevice.getCPtr(value), value);
		}
	
	public RemoteDeviceVector() {
		this(MintRemoteJNI.new_RemoteDeviceVector__SWIG_0(), true);
		}
	
	public RemoteDeviceVector(long size) {
		this(MintRemoteJNI.new_RemoteDeviceVector__SWIG_1(size), true);
		}
	
	}
