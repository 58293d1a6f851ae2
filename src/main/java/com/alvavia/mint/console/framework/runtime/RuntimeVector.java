/*
 * Wraps a native list of Runtime objects reached through MintRuntimeJNI, with sizing and indexing
 * done on the native side. The two constructors without an address create an owned native list,
 * while the (long, boolean) constructor wraps an existing one.
 */
package com.alvavia.mint.console.framework.runtime;

public  class  RuntimeVector {
  private long	swigCPtr;
  protected boolean	swigCMemOwn;

  public RuntimeVector(long cPtr, boolean  cMemoryOwn)  {
		swigCMemOwn				   = cMemoryOwn;
		swigCPtr				   = cPtr;
	}

  public static long getCPtr(RuntimeVector  obj)  {
		return  (obj == null)  ?   0  :  obj.swigCPtr;
	}

  public void add(Runtime x)  {
		MintRuntimeJNI.RuntimeVector_add(swigCPtr,  this,  Runtime.getCPtr(x),  x);
	}

  public long capacity()  {
		return MintRuntimeJNI.RuntimeVector_capacity(swigCPtr,  this);
	}

  public void clear()  {
		MintRuntimeJNI.RuntimeVector_clear(swigCPtr,  this);
	}

  public synchronized void delete()  {
		// Idempotent: after the first call the address is 0, so later calls, including the
		// finalizer's, do nothing.
		if (swigCPtr != 0)  {if (swigCMemOwn)  {							
		  swigCMemOwn				   = false;
	    			MintRuntimeJNI.delete_RuntimeVector(swigCPtr);
		    	}
		  swigCPtr				   = 0;
	  	}
	}

  protected void finalize()  {
		delete();
	}

  public Runtime get(int i)  {
		// Wraps the returned address with ownership false and no null check, so deleting the
		// element never frees list storage.
		return new Runtime(MintRuntimeJNI.RuntimeVector_get(swigCPtr,  this,  i), false);
	}

  public boolean isEmpty()  {
		return MintRuntimeJNI.RuntimeVector_isEmpty(swigCPtr,  this);
	}

  public void reserve(long n)  {
		MintRuntimeJNI.RuntimeVector_reserve(swigCPtr,  this,  n);
	}

  public void set(int i,  Runtime val)  {
		MintRuntimeJNI.RuntimeVector_set(swigCPtr,  this,  i,  Runtime.getCPtr(val),  val);
	}

  public long size()  {
		return MintRuntimeJNI.RuntimeVector_size(swigCPtr,  this);
	}

  public RuntimeVector()  {
		this(MintRuntimeJNI.new_RuntimeVector__SWIG_0(), true);
	}

  public RuntimeVector(long n)  {
		this(MintRuntimeJNI.new_RuntimeVector__SWIG_1(n), true);
	}
}
