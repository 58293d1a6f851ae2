// Stand-in for the native middleware: media player sessions (channel, recording, asset and preview playback), their rules and decisions.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player sessions of this device. Opening checks what the service would: the programme or
 * item exists, the user may watch it (subscribed channel, bought or free asset, a recording that
 * has started, a previewable asset, a pay-per-view airing bought), it can be played at this time
 * (live, catch-up on a time-shift channel) and the household has a free stream
 * ({@code tv.maxStreams}). It may first ask for a decision: resume from a bookmark, restart a
 * programme on now on a restart channel, or (when {@code remote.askBeforePlayback}) play on a
 * set-top box. Then it answers a PlaybackInfo with the stream address, a token and the offset.
 * Pause and close keep the position as a bookmark; close also frees the stream.
 */
public final class Playback {
  /** What was asked of the user before a session opens. */
  public enum Decision { NONE, BOOKMARK, RESTART, REMOTE }

  /** One opening or open session. */
  public static final class Session {
    public final String kind;
    public final BigInteger id;
    final BigInteger sessionId;
    Decision pending = Decision.NONE;
    /** The question left for after the set-top box one. */
    Decision after = Decision.NONE;
    boolean open;
    boolean live;
    boolean allowTimeShift;
    long offset;
    long length;
    String url;

    Session(String kind, BigInteger id, BigInteger sessionId) {
      this.kind = kind;
      this.id = id;
      this.sessionId = sessionId;
    }
  }

  /** The next step of an opening: a failure, a question, or the open session's PlaybackInfo. */
  public static final class Step {
    public final ResultCode code;
    public final Decision ask;
    public final Entity playbackInfo;
    public final boolean allowTimeShift;
    public final List<Entity> devices;

    Step(ResultCode code, Decision ask, Entity playbackInfo, boolean allowTimeShift, List<Entity> devices) {
      this.code = code;
      this.ask = ask;
      this.playbackInfo = playbackInfo;
      this.allowTimeShift = allowTimeShift;
      this.devices = devices;
    }
  }

  private final ContentService content;
  /** Sessions by the callback that opened them. */
  private final Map<Long, Session> sessions = new HashMap<>();
  private Session current;

  Playback(ContentService content) {
    this.content = content;
  }

  private static Step fail(ResultCode code) {
    return new Step(code, Decision.NONE, null, false, null);
  }

  private int maxStreams() {
    return (int) ContentService.number(content.tv, "maxStreams", 2);
  }

  public int openCount() {
    synchronized (content) {
      int n = 0;
      for (Session s : sessions.values()) {
        if (s.open) {
          n++;
        }
      }
      return n;
    }
  }

  /** {@code beginOpenMediaPlayerBy*}: kind is "schedule", "recording", "asset" or "preview". */
  public Step open(long callback, String kind, BigInteger id) {
    synchronized (content) {
      if (ContentService.sessionProblem() != null) {
        return fail(ContentService.sessionProblem());
      }
      Session s = new Session(kind, id, content.newId());
      long now = content.now();
      Entity bookmark = null;
      switch (kind) {
        case "schedule": {
          Entity airing = content.schedule(id);
          if (airing == null) {
            return fail(ResultCode.UnknownScheduleId);
          }
          Entity channel = content.channelById.get(airing.big("channelId"));
          if (channel == null || !channel.bool("subscribed")) {
            return fail(ResultCode.PlaybackAccessDenied);
          }
          if (content.scheduleRestricted(airing)) {
            return fail(ResultCode.PlaybackAccessDenied);
          }
          if (channel.has("ppv") && content.billing.scheduleEntitlement(id) == null) {
            return fail(ResultCode.PlaybackAccessDenied);
          }
          long start = airing.lng("start");
          long end = ContentService.endOf(airing);
          if (start > now) {
            return fail(ResultCode.WrongDates);
          }
          s.length = end - start;
          s.allowTimeShift = channel.bool("timeShift");
          if (end <= now) {
            if (!airing.bool("catchUp") || !channel.bool("timeShift")) {
              return fail(ResultCode.PlaybackAccessDenied);
            }
            s.url = content.mediaBase + "catchup/" + id + "/index.m3u8";
          } else {
            s.live = true;
            s.url = content.mediaBase + "live/" + channel.str("callLetters").toLowerCase(java.util.Locale.US) + "/index.m3u8";
            if (channel.bool("restart") && now - start > 60) {
              s.pending = Decision.RESTART;
            }
          }
          break;
        }
        case "recording": {
          Entity r = content.recordings.recording(id);
          if (r == null) {
            return fail(ResultCode.ArrisRecordingIdNotFound);
          }
          String status = content.recordings.status(r);
          if (!"complete".equals(status) && !"progress".equals(status)) {
            return fail(ResultCode.PlaybackAccessDenied);
          }
          s.length = r.lng("endDateTime") - r.lng("startDateTime");
          s.allowTimeShift = true;
          s.url = content.mediaBase + "npvr/" + id + "/index.m3u8";
          bookmark = content.bookmarkOfRecording(id);
          break;
        }
        case "asset":
        case "preview": {
          Entity a = content.asset(id.longValue());
          if (a == null) {
            return fail(ResultCode.EntryNotFound);
          }
          if ("preview".equals(kind)) {
            if (!a.bool("previewable")) {
              return fail(ResultCode.PlaybackAccessDenied);
            }
            s.length = 120;
            s.url = content.mediaBase + "preview/" + id + "/index.m3u8";
          } else {
            if (!content.billing.entitledTo(a)) {
              return fail(ResultCode.PlaybackAccessDenied);
            }
            s.length = a.lng("runTime") * 60;
            s.url = content.mediaBase + "vod/" + id + "/index.m3u8";
            bookmark = content.bookmarkOfAsset(id);
          }
          s.allowTimeShift = true;
          break;
        }
        default:
          return fail(ResultCode.NotImplemented);
      }
      if (openCount() >= maxStreams()) {
        return fail(ResultCode.DeviceLimitationReached);
      }
      if (bookmark != null && bookmark.lng("offset") > 0) {
        s.pending = Decision.BOOKMARK;
        s.offset = bookmark.lng("offset");
      }
      sessions.put(callback, s);
      if (!"preview".equals(kind) && content.remote.askBeforePlayback() && !content.remote.devices().isEmpty()) {
        s.after = s.pending;
        s.pending = Decision.REMOTE;
        return new Step(ResultCode.Success, Decision.REMOTE, null, false, content.remote.devices());
      }
      return next(s);
    }
  }

  /** Asks the pending question or opens the session. */
  private Step next(Session s) {
    if (s.pending != Decision.NONE) {
      return new Step(ResultCode.Success, s.pending, null, false, null);
    }
    s.open = true;
    current = s;
    return new Step(ResultCode.Success, Decision.NONE, playbackInfo(s), s.allowTimeShift, null);
  }

  private Entity playbackInfo(Session s) {
    Values.Dict pairs = new Values.Dict();
    pairs.put("mint.core.iptv.urls", s.url);
    pairs.put("cubiware.conax.token", "cx-" + s.sessionId);
    pairs.put("mint.core.iptv.offset", Long.toString(s.offset));
    pairs.put("mint.core.playback.sessionId", s.sessionId.toString());
    return new Entity("PlaybackInfo").with("pairs", pairs);
  }

  /** {@code beginReportBookmarkDecision}: resume from the bookmark, or from the start. */
  public Step bookmarkDecision(long callback, boolean resume) {
    synchronized (content) {
      Session s = sessions.get(callback);
      if (s == null || s.pending != Decision.BOOKMARK) {
        return fail(ResultCode.EntryNotFound);
      }
      if (!resume) {
        s.offset = 0;
      }
      s.pending = Decision.NONE;
      return next(s);
    }
  }

  /** {@code beginReportRestartTVDecision}: from the programme's start, or live. */
  public Step restartDecision(long callback, boolean restart) {
    synchronized (content) {
      Session s = sessions.get(callback);
      if (s == null || s.pending != Decision.RESTART) {
        return fail(ResultCode.EntryNotFound);
      }
      if (restart) {
        Entity airing = content.schedule(s.id);
        s.offset = airing == null ? 0 : Math.max(0, content.now() - airing.lng("start"));
      }
      s.pending = Decision.NONE;
      return next(s);
    }
  }

  /**
   * {@code beginReportRemotePlaybackDecision}: plays on the set-top box (the session ends here:
   * the result is the box's), or goes on with the local opening.
   */
  public Step remoteDecision(long callback, boolean playRemote, BigInteger deviceId) {
    synchronized (content) {
      Session s = sessions.get(callback);
      if (s == null || s.pending != Decision.REMOTE) {
        return fail(ResultCode.EntryNotFound);
      }
      if (playRemote) {
        sessions.remove(callback);
        ResultCode code = content.remote.play(deviceId, s.kind, s.id);
        return new Step(code, Decision.REMOTE, null, false, null);
      }
      s.pending = s.after;
      return next(s);
    }
  }

  /** {@code beginPauseMediaPlayer}: keeps the position of the current session. */
  public ResultCode pause(long position) {
    synchronized (content) {
      if (current == null || !current.open) {
        return ResultCode.EntryNotFound;
      }
      keep(current, position);
      return ResultCode.Success;
    }
  }

  /** {@code beginResumeMediaPlayer}: the current session again, from the position. */
  public Step resume(long position) {
    synchronized (content) {
      if (current == null || !current.open) {
        return fail(ResultCode.EntryNotFound);
      }
      current.offset = Math.max(0, position);
      return new Step(ResultCode.Success, Decision.NONE, playbackInfo(current), current.allowTimeShift, null);
    }
  }

  /** {@code beginCloseMediaPlayer}: keeps the position, frees the stream. */
  public ResultCode close(long callback, long position) {
    synchronized (content) {
      Session s = sessions.remove(callback);
      if (s == null) {
        s = current;
        if (s == null) {
          return ResultCode.EntryNotFound;
        }
        sessions.values().remove(s);
      }
      if (s.open) {
        keep(s, position);
        if ("asset".equals(s.kind)) {
          content.watched(s.id.longValue());
        }
      }
      s.open = false;
      if (current == s) {
        current = null;
      }
      return ResultCode.Success;
    }
  }

  private void keep(Session s, long position) {
    if ("asset".equals(s.kind)) {
      content.bookmark(0, s.id, position, s.length);
    } else if ("recording".equals(s.kind)) {
      content.bookmark(1, s.id, position, s.length);
    }
  }
}
