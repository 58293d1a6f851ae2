// Stand-in for the native middleware: shadow of MintRemoteJNI.
package mintstub;

import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.remotecontrol.*;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintRemoteJNI.class)
public class ShadowMintRemoteJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value REMOTE = ResultCategory.Value.Remote;

  private static void devices(long cbPtr, RemoteCallbackInterface cb) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), REMOTE, r -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onGetRemoteDevicesFailed(cb, r));
      return;
    }
    Values.Vec devices = ContentService.vec(ContentService.get().remote.devices());
    Callbacks.setSlot(cbPtr, "remoteDevices", devices);
    final long handle = Handles.ref(devices);
    ContentService.reply(() -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onGetRemoteDevicesSucceeded(cb, handle));
  }

  @Implementation
  public static long new_RemoteCallbackInterface() {
    return Callbacks.create();
  }

  /**
   * The body is empty, so take_or_release has no effect here; in SWIG-generated JNI this call
   * switches the director between a weak and a strong global reference to the Java object.
   */
  @Implementation
  public static void RemoteCallbackInterface_change_ownership(RemoteCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  /**
   * In SWIG-generated JNI, mem_own and weak_ref decide how strongly the director holds obj; this
   * stub ignores both flags and only records obj under cptr through Callbacks.connect.
   */
  @Implementation
  public static void RemoteCallbackInterface_director_connect(RemoteCallbackInterface obj, long cptr, boolean mem_own, boolean weak_ref) {
    Callbacks.connect(obj, cptr);
  }

  @Implementation
  public static void delete_RemoteCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RemoteDeviceVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RemoteDeviceVector_size(long jarg1, RemoteDeviceVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RemoteDeviceVector_isEmpty(long jarg1, RemoteDeviceVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RemoteDeviceVector_clear(long jarg1, RemoteDeviceVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RemoteDeviceVector_add(long jarg1, RemoteDeviceVector jarg1_, long jarg2, RemoteDevice jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RemoteDeviceVector_get(long jarg1, RemoteDeviceVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RemoteDeviceVector_set(long jarg1, RemoteDeviceVector jarg1_, int jarg2, long jarg3, RemoteDevice jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RemoteDeviceVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RemoteDevice__SWIG_0() {
    return Handles.put(new Entity("RemoteDevice"));
  }

  @Implementation
  public static BigInteger RemoteDevice_getUserId(long jarg1, RemoteDevice jarg1_) {
    return Entity.of(jarg1).big("userId");
  }

  @Implementation
  public static long RemoteDevice_getUser(long jarg1, RemoteDevice jarg1_, long jarg2, User jarg2_) {
    Entity user = Service.account().user(Entity.of(jarg1).big("userId"));
    if (user == null) {
      return Results.fail(ResultCode.UserNotFound, REMOTE, null);
    }
    ContentService.fill(jarg2, user);
    return Results.ok();
  }

  @Implementation
  public static long RemoteDevice_getRuntime(long jarg1, RemoteDevice jarg1_, long jarg2, com.alvavia.mint.console.framework.runtime.Runtime jarg2_) {
    Entity runtime = ContentService.get().remote.runtime(Entity.of(jarg1).big("runtimeId"));
    if (runtime == null) {
      return Results.fail(ResultCode.EntryNotFound, REMOTE, null);
    }
    ContentService.fill(jarg2, runtime);
    return Results.ok();
  }

  @Implementation
  public static void delete_RemoteDevice(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void beginGetRemoteDeviceState(BigInteger jarg1, long jarg2, RemoteCallbackInterface jarg2_) {
    Remote.Outcome o = ContentService.sessionProblem() != null ? null : ContentService.get().remote.state(jarg1);
    if (o == null || o.code != ResultCode.Success) {
      ContentService.replyFailure(o == null ? ContentService.sessionProblem() : o.code, REMOTE,
          r -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onGetRemoteDeviceStateFailed(jarg2_, r));
      return;
    }
    final long result = Results.ok();
    final long identifier = Handles.put(o.identifier);
    ContentService.reply(() -> {
      try {
        MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onGetRemoteDeviceStateSucceeded(jarg2_, result, identifier);
      } finally {
        Handles.delete(result);
        Handles.delete(identifier);
      }
    });
  }

  @Implementation
  public static void beginGetRemoteDevices__SWIG_0(long jarg1, RemoteCallbackInterface jarg1_, boolean jarg2) {
    devices(jarg1, jarg1_);
  }

  @Implementation
  public static void beginGetRemoteDevices__SWIG_1(long jarg1, RemoteCallbackInterface jarg1_) {
    devices(jarg1, jarg1_);
  }

  @Implementation
  public static void beginPressKeyOnRemote(BigInteger jarg1, int jarg2, long jarg3, RemoteCallbackInterface jarg3_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().remote.press(jarg1, KeyCode.swigToEnum(jarg2));
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, REMOTE, r -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onPressKeyOnRemoteFailed(jarg3_, r));
      return;
    }
    ContentService.reply(() -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onPressKeyOnRemoteSucceeded(jarg3_));
  }

  @Implementation
  public static void beginStartRemoteAssetPlayback(BigInteger jarg1, BigInteger jarg2, long jarg3, RemoteCallbackInterface jarg3_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().remote.play(jarg1, "asset", jarg2);
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, REMOTE, r -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onStartRemoteAssetPlaybackFailed(jarg3_, r));
      return;
    }
    ContentService.reply(() -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onStartRemoteAssetPlaybackSucceeded(jarg3_));
  }

  @Implementation
  public static void beginTransferPlaybackFromRemoteDevice(BigInteger jarg1, long jarg2, RemoteCallbackInterface jarg2_) {
    Remote.Outcome o = ContentService.sessionProblem() != null ? null : ContentService.get().remote.transfer(jarg1);
    if (o == null || o.code != ResultCode.Success) {
      ContentService.replyFailure(o == null ? ContentService.sessionProblem() : o.code, REMOTE,
          r -> MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceFailed(jarg2_, r));
      return;
    }
    final long identifier = Handles.put(o.identifier);
    ContentService.reply(() -> {
      try {
        MintRemoteJNI.SwigDirector_RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceSucceeded(jarg2_, identifier);
      } finally {
        Handles.delete(identifier);
      }
    });
  }
}
