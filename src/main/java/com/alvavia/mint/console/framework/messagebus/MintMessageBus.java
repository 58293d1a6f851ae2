/*
 * Static entry points to the native bus: start and stop it, register or unregister a
 * MessageMapper, and send a Message. Each call passes the object's pointer, or 0 for null,
 * together with the object, and wraps the returned status as an owned Result.
 */
package com.alvavia.mint.console.framework.messagebus;

import com.alvavia.mint.console.framework.result.Result;

public class MintMessageBus {
  public static void start() {
    MintMessageBusJNI.start();
  }

  public static void stop() {
    MintMessageBusJNI.stop();
  }

  public static Result registerMessageMapper(MessageMapper mapper) {
    return new Result(MintMessageBusJNI.registerMessageMapper(MessageMapper.getCPtr(mapper), mapper), true);
  }

  public static Result sendMessage(Message message) {
    return new Result(MintMessageBusJNI.sendMessage(Message.getCPtr(message), message), true);
  }

  public static Result unregisterMessageMapper(MessageMapper mapper) {
    return new Result(MintMessageBusJNI.unregisterMessageMapper(MessageMapper.getCPtr(mapper), mapper), true);
  }

}
