// Stand-in for the native middleware: the household's set-top boxes (state, keys, playback on the box and taken over from it), seeded from service.json.
package mintstub;

import com.alvavia.mint.console.framework.remotecontrol.KeyCode;
import com.alvavia.mint.console.framework.result.ResultCode;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The set-top boxes are the account's runtimes of the set-top-box device type; "remote.boxes" in
 * service.json gives each its user and state (on or in standby, and the channel, asset or
 * recording it plays). Keys act on that state (power, channel up and down, digits then OK to
 * tune, stop); playback can be started on a box and taken over from it.
 */
public final class Remote {
  /** The runtime device type of a set-top box, as the service names it. */
  static final String SET_TOP_BOX = "com.alvavia.mint.runtime.deviceType.tv.SetTopBox";
  private final ContentService content;
  private final boolean askBeforePlayback;
  /** Box state by runtime id: "Box" entities (runtimeId, userId, on, playingType, playingId, digits). */
  private final Map<BigInteger, Entity> boxes = new HashMap<>();

  Remote(ContentService content, JsonObject seed) {
    this.content = content;
    askBeforePlayback = seed.has("askBeforePlayback") && seed.get("askBeforePlayback").getAsBoolean();
    for (Entity b : ContentService.entities("Box", seed, "boxes")) {
      Entity box = new Entity("Box")
          .with("runtimeId", b.big("runtimeId"))
          .with("userId", b.big("userId"))
          .with("on", b.bool("on"))
          .with("playingType", b.str("playingType"))
          .with("playingId", b.big("playingId"))
          .with("digits", "");
      boxes.put(b.big("runtimeId"), box);
    }
  }

  boolean askBeforePlayback() {
    return askBeforePlayback;
  }

  /** The boxes of the household that the service knows (runtimes of type SetTopBox). */
  public List<Entity> devices() {
    synchronized (content) {
      List<Entity> list = new ArrayList<>();
      for (Entity r : Service.account().runtimes) {
        if (SET_TOP_BOX.equals(r.str("deviceType"))) {
          Entity box = box(r.big("id"));
          list.add(new Entity("RemoteDevice").with("runtimeId", r.big("id")).with("userId", box.big("userId")));
        }
      }
      return list;
    }
  }

  /** The state of a box known to the account, created in standby if the data has none; null when no such box. */
  private Entity box(BigInteger runtimeId) {
    Entity box = boxes.get(runtimeId);
    if (box == null) {
      Entity owner = ContentService.currentUser();
      box = new Entity("Box")
          .with("runtimeId", runtimeId)
          .with("userId", owner == null ? BigInteger.ZERO : owner.big("userId"))
          .with("on", false)
          .with("playingType", "")
          .with("playingId", BigInteger.ZERO)
          .with("digits", "");
      boxes.put(runtimeId, box);
    }
    return box;
  }

  private Entity knownBox(BigInteger runtimeId) {
    for (Entity r : Service.account().runtimes) {
      if (r.big("id").equals(runtimeId) && SET_TOP_BOX.equals(r.str("deviceType"))) {
        return box(runtimeId);
      }
    }
    return null;
  }

  /** The account runtime of a box, or null. */
  public Entity runtime(BigInteger runtimeId) {
    synchronized (content) {
      for (Entity r : Service.account().runtimes) {
        if (r.big("id").equals(runtimeId)) {
          return r;
        }
      }
      return null;
    }
  }

  /** What a box plays, as an EntityIdentifier (type, id); null when it is in standby or shows nothing. */
  private Entity playing(Entity box) {
    if (!box.bool("on") || box.str("playingType").isEmpty()) {
      return null;
    }
    return new Entity("EntityIdentifier").with("type", box.str("playingType")).with("id", box.big("playingId"));
  }

  /** The outcome of a box request: a code and an EntityIdentifier. */
  public static final class Outcome {
    public final ResultCode code;
    public final Entity identifier;

    Outcome(ResultCode code, Entity identifier) {
      this.code = code;
      this.identifier = identifier;
    }
  }

  /** {@code beginGetRemoteDeviceState}: what the box plays; RemoteDeviceIdle in standby. */
  public Outcome state(BigInteger runtimeId) {
    synchronized (content) {
      Entity box = knownBox(runtimeId);
      if (box == null) {
        return new Outcome(ResultCode.RemoteDeviceTypeInvalid, null);
      }
      Entity playing = playing(box);
      if (playing == null) {
        return new Outcome(ResultCode.RemoteDeviceIdle, null);
      }
      return new Outcome(ResultCode.Success, playing);
    }
  }

  /** {@code beginTransferPlaybackFromRemoteDevice}: this device takes over what the box plays; the box stops. */
  public Outcome transfer(BigInteger runtimeId) {
    synchronized (content) {
      Outcome state = state(runtimeId);
      if (state.code == ResultCode.Success) {
        boxes.get(runtimeId).with("playingType", "").with("playingId", BigInteger.ZERO);
      }
      return state;
    }
  }

  /** {@code beginStartRemoteAssetPlayback} and playback sent from the player: the box plays it. */
  public ResultCode play(BigInteger runtimeId, String kind, BigInteger id) {
    synchronized (content) {
      Entity box = knownBox(runtimeId);
      if (box == null) {
        return ResultCode.RemoteDeviceTypeInvalid;
      }
      String type;
      switch (kind) {
        case "asset": {
          Entity a = content.asset(id.longValue());
          if (a == null) {
            return ResultCode.RemoteProductNotFound;
          }
          if (!content.billing.entitledTo(a)) {
            return ResultCode.RemoteContentNotPlayable;
          }
          if (content.aboveLimit(a.str("rating"))) {
            return ResultCode.RemoteContentRestrictedByParentalRating;
          }
          type = "asset";
          break;
        }
        case "recording":
          if (content.recordings.recording(id) == null) {
            return ResultCode.RemoteProductNotFound;
          }
          type = "recording";
          break;
        default: {
          Entity airing = content.schedule(id);
          if (airing == null) {
            return ResultCode.RemoteProductNotFound;
          }
          type = "schedule";
          break;
        }
      }
      box.with("on", true).with("playingType", type).with("playingId", id);
      return ResultCode.Success;
    }
  }

  /** {@code beginPressKeyOnRemote}: the box acts on the key. */
  public ResultCode press(BigInteger runtimeId, KeyCode key) {
    synchronized (content) {
      Entity box = knownBox(runtimeId);
      if (box == null) {
        return ResultCode.RemoteDeviceTypeInvalid;
      }
      if (key == KeyCode.KeyPower) {
        box.with("on", !box.bool("on"));
        return ResultCode.Success;
      }
      if (!box.bool("on")) {
        return ResultCode.RemoteDeviceIdle;
      }
      switch (key) {
        case KeyChannelUp:
        case KeyChannelDown:
          zap(box, key == KeyCode.KeyChannelUp ? 1 : -1);
          break;
        case KeyStop:
          box.with("playingType", "").with("playingId", BigInteger.ZERO);
          break;
        case KeyOk:
        case KeyEnter:
          String digits = box.str("digits");
          box.with("digits", "");
          if (!digits.isEmpty()) {
            for (Entity c : content.channels) {
              if (c.str("number").equals(digits)) {
                tune(box, c);
              }
            }
          }
          break;
        default:
          if (key.ordinal() <= KeyCode.Key9.ordinal()) {
            box.with("digits", box.str("digits") + key.ordinal());
          }
          break;
      }
      return ResultCode.Success;
    }
  }

  /** Tunes to the next or previous channel by number. */
  private void zap(Entity box, int step) {
    List<Entity> channels = new ArrayList<>(content.channels);
    channels.sort((a, b) -> Integer.compare(Integer.parseInt(a.str("number")), Integer.parseInt(b.str("number"))));
    int at = -1;
    for (int i = 0; i < channels.size(); i++) {
      Entity airing = "schedule".equals(box.str("playingType")) ? content.schedule(box.big("playingId")) : null;
      if (airing != null && channels.get(i).big("id").equals(airing.big("channelId"))) {
        at = i;
      }
    }
    int next = ((at < 0 ? 0 : at + step) % channels.size() + channels.size()) % channels.size();
    tune(box, channels.get(next));
  }

  private void tune(Entity box, Entity channel) {
    long now = content.now();
    for (Entity s : content.schedules) {
      if (s.big("channelId").equals(channel.big("id")) && s.lng("start") <= now && ContentService.endOf(s) > now) {
        box.with("playingType", "schedule").with("playingId", s.big("scheduleId"));
        return;
      }
    }
  }
}
