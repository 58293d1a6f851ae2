/*
 * Declares the native functions behind MintConfigurator, each returning a raw native address as a
 * long; calling one before its library is loaded throws UnsatisfiedLinkError.
 */
package com.alvavia.mint.console.framework.configurator;

public class MintConfiguratorJNI {
  public final static native long getAuthenticationInfoOptions();
  public final static native long getFrontEndConfigurator(String[] jarg1);
}
