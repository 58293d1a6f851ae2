/*
 * Native method declarations for the bus, Message and MessageMapper, plus the static upcalls that
 * native code makes into Java mapper overrides. Each instance method takes a raw pointer followed
 * by its proxy. MessageMapper chooses the SwigExplicit variants for its subclasses; those variants
 * run the native base behaviour.
 */
package com.alvavia.mint.console.framework.messagebus;

import com.alvavia.mint.console.framework.core.StringMap;

public class MintMessageBusJNI {
  public final static native void start();
  public final static native void stop();
  /**
   * Returns a pointer to a native result, which MintMessageBus wraps as an owned Result.
   */
  public final static native long registerMessageMapper(long jarg1, MessageMapper jarg1_);
  public final static native long sendMessage(long jarg1, Message jarg1_);
  public final static native long unregisterMessageMapper(long jarg1, MessageMapper jarg1_);
  public final static native long new_Message__SWIG_0(String jarg1);
  public final static native long new_Message__SWIG_1(String jarg1, long jarg2, StringMap jarg2_);
  public final static native void Message_addParameter(long jarg1, Message jarg1_, String jarg2, String jarg3);
  public final static native String Message_getName(long jarg1, Message jarg1_);
  public final static native long Message_getParameters(long jarg1, Message jarg1_);
  public final static native void delete_Message(long jarg1);
  public final static native boolean MessageMapper_accepts(long jarg1, MessageMapper jarg1_, long jarg2, Message jarg2_);
  public final static native void MessageMapper_initialize(long jarg1, MessageMapper jarg1_);
  public final static native void MessageMapper_onError(long jarg1, MessageMapper jarg1_, long jarg2, Message jarg2_, int jarg3);
  public final static native void MessageMapper_onMessage(long jarg1, MessageMapper jarg1_, long jarg2, Message jarg2_);
  public final static native void MessageMapper_uninitialize(long jarg1, MessageMapper jarg1_);
  public final static native long new_MessageMapper();
  public final static native boolean MessageMapper_acceptsSwigExplicitMessageMapper(long jarg1, MessageMapper jarg1_, long jarg2, Message jarg2_);
  public final static native void MessageMapper_initializeSwigExplicitMessageMapper(long jarg1, MessageMapper jarg1_);
  public final static native void MessageMapper_onErrorSwigExplicitMessageMapper(long jarg1, MessageMapper jarg1_, long jarg2, Message jarg2_, int jarg3);
  public final static native void MessageMapper_onMessageSwigExplicitMessageMapper(long jarg1, MessageMapper jarg1_, long jarg2, Message jarg2_);
  public final static native void MessageMapper_uninitializeSwigExplicitMessageMapper(long jarg1, MessageMapper jarg1_);
  public final static native void delete_MessageMapper(long jarg1);
  /**
   * Called by the MessageMapper constructor to bind the native object to its Java proxy; mem_own
   * and weak_global come from that call.
   */
  public final static native void MessageMapper_director_connect(MessageMapper obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void MessageMapper_change_ownership(MessageMapper obj, long cptr, boolean take_or_release);
  private final static native void swig_module_init();
  
  /**
   * Incoming message pointers are wrapped without ownership, so releasing these proxies never
   * frees the native message.
   */
  public static boolean SwigDirector_MessageMapper_accepts(MessageMapper self, long jarg1) {
    return self.accepts(new Message(jarg1, false));
  }

  public static void SwigDirector_MessageMapper_initialize(MessageMapper self) {
    self.initialize();
  }

  public static void SwigDirector_MessageMapper_onError(MessageMapper self, long jarg1, int jarg2) {
    // An int with no matching Error makes swigToEnum throw IllegalArgumentException inside this
    // upcall.
    self.onError(new Message(jarg1, false), MessageMapper.Error.swigToEnum(jarg2));
  }

  public static void SwigDirector_MessageMapper_onMessage(MessageMapper self, long jarg1) {
    self.onMessage(new Message(jarg1, false));
  }

  public static void SwigDirector_MessageMapper_uninitialize(MessageMapper self) {
    self.uninitialize();
  }

  
  static {
    // Runs once at class initialization, which happens before any of these natives or upcalls can
    // be invoked.
    swig_module_init();
  }
  
}
