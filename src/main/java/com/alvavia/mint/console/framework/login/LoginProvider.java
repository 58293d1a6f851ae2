/*
 * Wraps a native login provider identified by a type string, used as an element of
 * LoginProviderVector and as an argument to MintLogin.loginByProvider.
 */
package com.alvavia.mint.console.framework.login;

public class LoginProvider {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LoginProvider(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(LoginProvider provider) {
    return provider == null ? 0L : provider.swigCPtr;
  }

  /**
   * Zeroes the handle so it runs once; only an owning wrapper, such as one from the public
   * constructors, passes it to delete_LoginProvider, while one from LoginProviderVector.get does
   * not.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        MintLoginJNI.delete_LoginProvider(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize()
  {
    delete();
  }

  public LoginProvider(String type) {
    this(MintLoginJNI.new_LoginProvider__SWIG_1(type), true);
  }

  public LoginProvider() {
    this(MintLoginJNI.new_LoginProvider__SWIG_0(), true);
  }

  public String getType() {
    return MintLoginJNI.LoginProvider_getType(this.swigCPtr, this);
  }
}
