/*
 * Java side of a native message handler that is registered through MintMessageBus. accepts decides
 * whether a message is taken, onMessage handles it, onError reports an Error, and initialize and
 * uninitialize bracket its use. The public constructor creates the native object and connects it
 * back to this Java object, so native calls to these methods reach a Java subclass's overrides
 * through MintMessageBusJNI. Ownership moves between the Java and native sides with
 * swigReleaseOwnership and swigTakeOwnership.
 */
package com.alvavia.mint.console.framework.messagebus;

public class MessageMapper {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public MessageMapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MessageMapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintMessageBusJNI.delete_MessageMapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean accepts(Message message) {
    // An exact MessageMapper instance calls the ordinary native method. For a subclass, the
    // explicit variant runs the native base implementation directly, so a subclass that calls
    // super does not loop back into its own override.
    return (getClass() == MessageMapper.class) ? MintMessageBusJNI.MessageMapper_accepts(swigCPtr, this, Message.getCPtr(message), message) : MintMessageBusJNI.MessageMapper_acceptsSwigExplicitMessageMapper(swigCPtr, this, Message.getCPtr(message), message);
  }

  public void initialize() {
    if (getClass() == MessageMapper.class) MintMessageBusJNI.MessageMapper_initialize(swigCPtr, this); else MintMessageBusJNI.MessageMapper_initializeSwigExplicitMessageMapper(swigCPtr, this);
  }

  public void onError(Message message, MessageMapper.Error error) {
    if (getClass() == MessageMapper.class) MintMessageBusJNI.MessageMapper_onError(swigCPtr, this, Message.getCPtr(message), message, error.swigValue()); else MintMessageBusJNI.MessageMapper_onErrorSwigExplicitMessageMapper(swigCPtr, this, Message.getCPtr(message), message, error.swigValue());
  }

  public void onMessage(Message message) {
    if (getClass() == MessageMapper.class) MintMessageBusJNI.MessageMapper_onMessage(swigCPtr, this, Message.getCPtr(message), message); else MintMessageBusJNI.MessageMapper_onMessageSwigExplicitMessageMapper(swigCPtr, this, Message.getCPtr(message), message);
  }

  public void uninitialize() {
    if (getClass() == MessageMapper.class) MintMessageBusJNI.MessageMapper_uninitialize(swigCPtr, this); else MintMessageBusJNI.MessageMapper_uninitializeSwigExplicitMessageMapper(swigCPtr, this);
  }

  public MessageMapper() {
    this(MintMessageBusJNI.new_MessageMapper(), true);
    // Links the native object to this proxy, passing the current ownership and asking for a weak
    // global reference.
    MintMessageBusJNI.MessageMapper_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The native side receives the same change, so a later delete on this proxy only zeroes the
    // pointer and no longer frees the object.
    MintMessageBusJNI.MessageMapper_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MintMessageBusJNI.MessageMapper_change_ownership(this, swigCPtr, true);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so the delete that follows only zeroes the pointer and never
    // frees the native object.
    swigCMemOwn = false;
    delete();
  }

/**
 * Numbered by declaration order through the shared counter, so InternalError is 0 and Unhandled is
 * 1.
 */
public enum Error {
    InternalError,
    Unhandled;

    public final int swigValue() {
      return swigValue;
    }

    public static Error swigToEnum(int swigValue) {
      Error[] swigValues = Error.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Error swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Error.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Error() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Error(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Error(Error swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
