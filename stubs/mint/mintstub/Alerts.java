// Stand-in for the native middleware: the BMS push channel (method subscriptions, emergency alerts, video events), seeded from service.json.
package mintstub;

import com.alvavia.mint.console.framework.bms.BmsCallbackInterface;
import com.alvavia.mint.console.framework.bms.MintBMSJNI;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoCategory;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoCertainty;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoResponseType;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoSeverity;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoUrgency;
import com.alvavia.mint.console.framework.bms.eas.AlertMsgType;
import com.alvavia.mint.console.framework.bms.eas.AlertScope;
import com.alvavia.mint.console.framework.bms.eas.AlertStatus;
import com.alvavia.mint.console.framework.result.ResultCode;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The BMS notifications ("alerts" in service.json). Callbacks subscribe to a method
 * ({@link #EAS} for emergency alerts, {@link #VIDEO} for video events); a notification is a
 * NotificationMessage (method and JSON content) handed to each subscriber of its method on the
 * main looper. The data's "emergency" alerts and "videoEvents" with "dueSeconds" are pushed that
 * long after the first subscription to their method, once; {@link #push} sends one at any time.
 * An emergency notification carries the alert's address; fetching it finds the alert (CAP fields)
 * in the data, and its resources' "content" is what a download writes.
 */
public final class Alerts {
  public static final String EAS = "com.ericsson.zodiac.eas.alert";
  public static final String VIDEO = "com.alvavia.mint.video.event";

  private final String alertBase;
  /** Alerts (CAP) by address. */
  final Map<String, JsonObject> alerts = new LinkedHashMap<>();
  /** Scheduled pushes: method, JSON, seconds after the first subscription; sent at most once. */
  private final List<Object[]> due = new ArrayList<>();
  /** Subscribers: method -> callback pointers, in order. */
  private final Map<String, List<Long>> subscribers = new LinkedHashMap<>();

  Alerts(JsonObject seed) {
    alertBase = ContentService.text(seed, "alertBaseUrl", "https://eas.tv.example.com/alerts/");
    if (seed.has("emergency")) {
      for (JsonElement e : seed.getAsJsonArray("emergency")) {
        JsonObject alert = e.getAsJsonObject();
        String uri = alertBase + alert.get("identifier").getAsString() + ".xml";
        alerts.put(uri, alert);
        if (alert.has("dueSeconds")) {
          due.add(new Object[] {EAS, notice(uri, alert).toString(), alert.get("dueSeconds").getAsLong()});
        }
      }
    }
    if (seed.has("videoEvents")) {
      for (JsonElement e : seed.getAsJsonArray("videoEvents")) {
        JsonObject event = e.getAsJsonObject();
        JsonObject body = new JsonObject();
        body.add("actions", event.has("actions") ? event.get("actions") : new JsonArray());
        if (event.has("dueSeconds")) {
          due.add(new Object[] {VIDEO, body.toString(), event.get("dueSeconds").getAsLong()});
        }
      }
    }
  }

  /** The notification JSON of an alert: its address, headlines by language and hash. */
  private static JsonObject notice(String uri, JsonObject alert) {
    JsonObject n = new JsonObject();
    n.addProperty("alertUri", uri);
    JsonObject headlines = new JsonObject();
    if (alert.has("infos")) {
      for (JsonElement i : alert.getAsJsonArray("infos")) {
        JsonObject info = i.getAsJsonObject();
        headlines.addProperty(info.has("language") ? info.get("language").getAsString() : "en-US",
            info.has("headline") ? info.get("headline").getAsString() : "");
      }
    }
    n.add("headlines", headlines);
    n.addProperty("md5", Integer.toHexString(alert.toString().hashCode()));
    n.addProperty("sgcCode", alert.has("sgcCode") ? alert.get("sgcCode").getAsString() : "");
    return n;
  }

  // ---- subscriptions

  /** {@code addMethodSubscriber}; the first subscriber of a method starts its due pushes. */
  public synchronized ResultCode subscribe(String method, long callback) {
    if (method == null || method.isEmpty() || Callbacks.director(callback) == null) {
      return ResultCode.Failure;
    }
    List<Long> list = subscribers.get(method);
    if (list == null) {
      list = new ArrayList<>();
      subscribers.put(method, list);
    }
    if (list.contains(callback)) {
      return ResultCode.MethodSubscriberAlreadyExists;
    }
    list.add(callback);
    for (Object[] d : new ArrayList<>(due)) {
      if (method.equals(d[0])) {
        due.remove(d);
        final String json = (String) d[1];
        new Handler(Looper.getMainLooper()).postDelayed(() -> push(method, json), 1000L * (Long) d[2]);
      }
    }
    return ResultCode.Success;
  }

  /** {@code removeMethodSubscriber}. */
  public synchronized ResultCode unsubscribe(String method, long callback) {
    List<Long> list = subscribers.get(method);
    if (list == null || !list.remove(callback)) {
      return ResultCode.MethodSubscriberNotFound;
    }
    return ResultCode.Success;
  }

  /**
   * Sends a notification to the subscribers of its method, as the BMS server would push it (their
   * Java overrides run on the main looper). Also for tests: {@code push(Alerts.EAS, json)}.
   */
  public void push(String method, String json) {
    List<Long> targets;
    synchronized (this) {
      List<Long> list = subscribers.get(method);
      targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
    for (long callback : targets) {
      final BmsCallbackInterface self = Callbacks.self(callback);
      if (self == null) {
        continue;
      }
      final long message = Handles.put(new Entity("NotificationMessage")
          .with("method", method)
          .with("jsonContent", json)
          .with("type", "notification")
          .with("priority", 0L)
          .with("null", false));
      Callbacks.post(() -> {
        try {
          MintBMSJNI.SwigDirector_BmsCallbackInterface_onNotificationMessageReceived(self, message);
        } finally {
          Handles.delete(message);
        }
      });
    }
  }

  /** Pushes the data's emergency alert with this identifier now. */
  public void pushAlert(String identifier) {
    String uri = alertBase + identifier + ".xml";
    JsonObject alert;
    synchronized (this) {
      alert = alerts.get(uri);
    }
    if (alert != null) {
      push(EAS, notice(uri, alert).toString());
    }
  }

  // ---- emergency alert bodies

  /** An EmergencyAlertNotification from its JSON ("null" when it is not one). */
  static Entity notification(String json) {
    Entity n = new Entity("EmergencyAlertNotification").with("null", true);
    try {
      JsonObject o = JsonParser.parseString(json).getAsJsonObject();
      Values.Dict headlines = new Values.Dict();
      if (o.has("headlines")) {
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("headlines").entrySet()) {
          headlines.put(e.getKey(), e.getValue().getAsString());
        }
      }
      n.with("alertUri", o.has("alertUri") ? o.get("alertUri").getAsString() : "")
          .with("headlines", headlines)
          .with("md5Hash", o.has("md5") ? o.get("md5").getAsString() : "")
          .with("sgcCode", o.has("sgcCode") ? o.get("sgcCode").getAsString() : "")
          .with("null", !o.has("alertUri"));
    } catch (RuntimeException e) {
      // not JSON: an empty ("null") notification
    }
    return n;
  }

  /**
   * {@code fetchAndValidate}: downloads the alert at the notification's address into an Alert;
   * an AlertValidationResult (code, HTTP status and reason).
   */
  public synchronized Entity fetch(Entity notification, Entity alert) {
    JsonObject data = alerts.get(notification.str("alertUri"));
    Entity result = new Entity("AlertValidationResult");
    if (notification.bool("null") || data == null) {
      return result.with("code", 1).with("httpStatus", 404).with("httpReason", "Not Found");
    }
    if (!notification.str("md5Hash").isEmpty() && !notification.str("md5Hash").equals(Integer.toHexString(data.toString().hashCode()))) {
      return result.with("code", 3).with("httpStatus", 200).with("httpReason", "OK");
    }
    alert.assign(alert(data));
    return result.with("code", 0).with("httpStatus", 200).with("httpReason", "OK");
  }

  private static String s(JsonObject o, String key) {
    return o.has(key) ? o.get(key).getAsString() : "";
  }

  private static Entity alert(JsonObject o) {
    Values.Vec codes = new Values.Vec();
    if (o.has("codes")) {
      for (JsonElement c : o.getAsJsonArray("codes")) {
        codes.add(c.getAsString());
      }
    }
    Values.Vec infos = new Values.Vec();
    if (o.has("infos")) {
      for (JsonElement i : o.getAsJsonArray("infos")) {
        infos.add(info(i.getAsJsonObject()));
      }
    }
    return new Entity("Alert")
        .with("identifier", s(o, "identifier"))
        .with("sender", s(o, "sender"))
        .with("dateSent", s(o, "dateSent"))
        .with("status", AlertStatus.Value.valueOf(o.has("status") ? s(o, "status") : "Actual").swigValue())
        .with("msgType", AlertMsgType.Value.valueOf(o.has("msgType") ? s(o, "msgType") : "Alert").swigValue())
        .with("source", s(o, "source"))
        .with("scope", AlertScope.Value.valueOf(o.has("scope") ? s(o, "scope") : "Public").swigValue())
        .with("restriction", s(o, "restriction"))
        .with("note", s(o, "note"))
        .with("codes", codes)
        .with("infos", infos);
  }

  private static Entity info(JsonObject o) {
    Values.Vec categories = new Values.Vec();
    if (o.has("categories")) {
      for (JsonElement c : o.getAsJsonArray("categories")) {
        categories.add(AlertInfoCategory.Value.valueOf(c.getAsString()).swigValue());
      }
    }
    Values.Vec responses = new Values.Vec();
    if (o.has("responseTypes")) {
      for (JsonElement c : o.getAsJsonArray("responseTypes")) {
        responses.add(AlertInfoResponseType.Value.valueOf(c.getAsString()).swigValue());
      }
    }
    Values.Dict parameters = new Values.Dict();
    if (o.has("parameters")) {
      for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("parameters").entrySet()) {
        parameters.put(e.getKey(), e.getValue().getAsString());
      }
    }
    Values.Vec resources = new Values.Vec();
    if (o.has("resources")) {
      for (JsonElement r : o.getAsJsonArray("resources")) {
        JsonObject res = r.getAsJsonObject();
        String text = s(res, "content");
        resources.add(new Entity("AlertResource")
            .with("description", s(res, "description"))
            .with("mimeType", s(res, "mimeType"))
            .with("uri", s(res, "uri"))
            .with("hasDerefUri", res.has("derefUri"))
            .with("derefUri", s(res, "derefUri"))
            .with("digest", Integer.toHexString(text.hashCode()))
            .with("size", text.length())
            .with("content", text)
            .with("available", res.has("content")));
      }
    }
    return new Entity("AlertInfo")
        .with("language", o.has("language") ? s(o, "language") : "en-US")
        .with("event", s(o, "event"))
        .with("responseTypes", responses)
        .with("categories", categories)
        .with("urgency", AlertInfoUrgency.Value.valueOf(o.has("urgency") ? s(o, "urgency") : "Unknown").swigValue())
        .with("severity", AlertInfoSeverity.Value.valueOf(o.has("severity") ? s(o, "severity") : "Unknown").swigValue())
        .with("certainty", AlertInfoCertainty.Value.valueOf(o.has("certainty") ? s(o, "certainty") : "Unknown").swigValue())
        .with("audience", s(o, "audience"))
        .with("effectiveTime", s(o, "effective"))
        .with("beginningTime", s(o, "onset"))
        .with("expiryTime", s(o, "expires"))
        .with("senderName", s(o, "senderName"))
        .with("headline", s(o, "headline"))
        .with("description", s(o, "description"))
        .with("instruction", s(o, "instruction"))
        .with("referenceUri", s(o, "web"))
        .with("contact", s(o, "contact"))
        .with("resources", resources)
        .with("parameters", parameters)
        .with("intrusive", o.has("intrusive") && o.get("intrusive").getAsBoolean())
        .with("immediate", !o.has("urgency") || "Immediate".equals(s(o, "urgency")));
  }

  /** {@code downloadToFile}: writes a resource's content; a ResourceDownloadResult. */
  static Entity download(Entity resource, String path) {
    Entity result = new Entity("ResourceDownloadResult");
    if (resource.bool("hasDerefUri")) {
      return result.with("code", 3).with("httpStatus", 0).with("httpReason", "").with("contentType", resource.str("mimeType"));
    }
    if (!resource.bool("available")) {
      return result.with("code", 1).with("httpStatus", 404).with("httpReason", "Not Found").with("contentType", "");
    }
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
      out.write(resource.str("content").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    } catch (java.io.IOException e) {
      return result.with("code", 1).with("httpStatus", 0).with("httpReason", e.getMessage()).with("contentType", "");
    }
    return result.with("code", 0).with("httpStatus", 200).with("httpReason", "OK").with("contentType", resource.str("mimeType"));
  }

  // ---- video events

  /** A VideoEventNotification from its JSON: its actions (name, method, uri). */
  static Entity videoEvent(String json) {
    Entity n = new Entity("VideoEventNotification").with("null", true).with("actions", new Values.Vec());
    try {
      JsonObject o = JsonParser.parseString(json).getAsJsonObject();
      Values.Vec actions = new Values.Vec();
      if (o.has("actions")) {
        for (JsonElement a : o.getAsJsonArray("actions")) {
          JsonObject action = a.getAsJsonObject();
          actions.add(new Entity("VideoEventAction")
              .with("name", s(action, "name"))
              .with("method", s(action, "method"))
              .with("uri", s(action, "uri")));
        }
      }
      n.with("actions", actions).with("null", false);
    } catch (RuntimeException e) {
      // not JSON: an empty ("null") notification
    }
    return n;
  }

  /** A video event telling the app that this part of the service changed ("update.epg", "update.channels"...). */
  public void pushVideoEvent(String actionName) {
    JsonObject action = new JsonObject();
    action.addProperty("name", actionName);
    action.addProperty("method", "GET");
    action.addProperty("uri", "");
    JsonArray actions = new JsonArray();
    actions.add(action);
    JsonObject body = new JsonObject();
    body.add("actions", actions);
    push(VIDEO, body.toString());
  }
}
