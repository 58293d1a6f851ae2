/*
 * Wraps a native list of LoginProvider objects, with size, capacity, reserve, add, get and set all
 * forwarded through MintLoginJNI. MintLogin.getLoginProviders takes one as its argument, and
 * LoginCallbackInterface exposes one as loginProviders.
 */
package com.alvavia.mint.console.framework.login;

public class LoginProviderVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LoginProviderVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(LoginProviderVector vector) {
    return vector == null ? 0L : vector.swigCPtr;
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        MintLoginJNI.delete_LoginProviderVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Takes a starting size as long and creates a new owning vector, unlike the (long, boolean)
   * constructor, which only wraps an existing handle.
   */
  public LoginProviderVector(long size) {
    this(MintLoginJNI.new_LoginProviderVector__SWIG_1(size), true);
  }

  public LoginProviderVector() {
    this(MintLoginJNI.new_LoginProviderVector__SWIG_0(), true);
  }

  public long capacity() {
    return MintLoginJNI.LoginProviderVector_capacity(this.swigCPtr, this);
  }

  public void reserve(long count) {
    MintLoginJNI.LoginProviderVector_reserve(this.swigCPtr, this, count);
  }

  public boolean isEmpty() {
    return MintLoginJNI.LoginProviderVector_isEmpty(this.swigCPtr, this);
  }

  public void clear() {
    MintLoginJNI.LoginProviderVector_clear(this.swigCPtr, this);
  }

  public void add(LoginProvider provider) {
    // A null provider is sent as handle 0.
    MintLoginJNI.LoginProviderVector_add(this.swigCPtr, this, LoginProvider.getCPtr(provider), provider);
  }

  public LoginProvider get(int index) {
    // Returns a non-owning wrapper, so deleting it never passes the element to
    // delete_LoginProvider; indexes are int while size and capacity are long.
    return new LoginProvider(MintLoginJNI.LoginProviderVector_get(this.swigCPtr, this, index), false);
  }

  public void set(int index, LoginProvider provider) {
    MintLoginJNI.LoginProviderVector_set(this.swigCPtr, this, index, LoginProvider.getCPtr(provider), provider);
  }

  public long size() {
    return MintLoginJNI.LoginProviderVector_size(this.swigCPtr, this);
  }
}
