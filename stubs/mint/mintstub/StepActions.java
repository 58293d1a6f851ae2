// Stand-in for the native middleware: step actions (the service asking the user to confirm an operation), built and parsed as JSON.
package mintstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * A step action is an Entity ("StepAction") with actionType, processId, displayMessage, input
 * (the names of the values asked for; after the user answered, the values), validationRegexes,
 * parameters, and jsonContent: the JSON text of all of it, from which the proxies' String
 * constructors build it again ({@link #parse}).
 */
public final class StepActions {
  public static final String MANUAL_INPUT = "com.alvavia.mint.framework.bpm.process.ManualInputStepAction";

  private StepActions() {
  }

  /** A ManualInputStepAction asking for the named inputs. */
  public static Entity manualInput(String processId, String message, String... inputs) {
    JsonObject o = new JsonObject();
    o.addProperty("type", MANUAL_INPUT);
    o.addProperty("processId", processId);
    o.addProperty("displayMessage", message);
    JsonArray in = new JsonArray();
    JsonArray regex = new JsonArray();
    for (String i : inputs) {
      in.add(i);
      regex.add(".+");
    }
    o.add("input", in);
    o.add("validationRegexes", regex);
    o.add("parameters", new JsonObject());
    return parse(o.toString(), MANUAL_INPUT);
  }

  /** A step action from its JSON; {@code type} when the JSON names none; a null action for bad JSON. */
  public static Entity parse(String json, String type) {
    Entity e = new Entity("StepAction");
    JsonObject o;
    try {
      JsonElement el = json == null || json.isEmpty() ? null : JsonParser.parseString(json);
      o = el != null && el.isJsonObject() ? el.getAsJsonObject() : null;
    } catch (RuntimeException bad) {
      o = null;
    }
    if (o == null) {
      return e.with("null", true).with("actionType", type == null ? "" : type).with("jsonContent", json == null ? "" : json);
    }
    e.with("null", false);
    e.with("actionType", o.has("type") ? o.get("type").getAsString() : type);
    e.with("processId", o.has("processId") ? o.get("processId").getAsString() : "");
    e.with("displayMessage", o.has("displayMessage") ? o.get("displayMessage").getAsString() : "");
    e.with("method", o.has("method") ? o.get("method").getAsString() : "");
    e.with("url", o.has("url") ? o.get("url").getAsString() : "");
    e.with("evalContent", o.has("evalContent") ? o.get("evalContent").getAsString() : "");
    e.with("input", strings(o.get("input")));
    e.with("validationRegexes", strings(o.get("validationRegexes")));
    Values.Dict params = new Values.Dict();
    if (o.has("parameters") && o.get("parameters").isJsonObject()) {
      for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("parameters").entrySet()) {
        params.put(p.getKey(), p.getValue().isJsonPrimitive() ? p.getValue().getAsString() : p.getValue().toString());
      }
    }
    e.with("parameters", params);
    e.with("jsonContent", o.toString());
    return e;
  }

  private static Values.Vec strings(JsonElement a) {
    Values.Vec v = new Values.Vec();
    if (a != null && a.isJsonArray()) {
      for (JsonElement i : a.getAsJsonArray()) {
        v.add(i.getAsString());
      }
    }
    return v;
  }

  /** The values the user typed into a step action (its input after setInput). */
  public static String answer(Entity action, int i) {
    Values.Vec in = action.vec("input");
    return i < in.size() ? String.valueOf(in.get(i)) : "";
  }
}
