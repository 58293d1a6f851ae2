// Stand-in for the native middleware: the in-memory service, seeded from stubs/mint/service.json.
package mintstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The service behind the middleware. Its data is ONE file, {@code service.json} (a test resource
 * from stubs/mint), with one top-level key per part ("account" for the household, profiles,
 * subscriptions, devices, settings and system; other parts add their own keys). Each module keeps
 * its state in an object built once from its key by {@link #module} and changed in place by the
 * calls (synchronize on that object: natives run on the main thread and on worker threads).
 *
 * <p>The state lives for one test: it is dropped when Robolectric sets up a new test environment
 * (checked on every access) or by {@link #reset()}. Handles are not reset (they are never reused).
 */
public final class Service {
  /** The data file's name on the test class path. */
  public static final String DATA = "service.json";
  public static final Gson GSON = new Gson();

  private static JsonObject seed;
  private static final Map<String, Object> modules = new HashMap<>();
  private static Object environment;

  private Service() {
  }

  /** The parsed data file (the same object until reset; don't change it, build state from it). */
  public static synchronized JsonObject seed() {
    check();
    if (seed == null) {
      InputStream in = Service.class.getClassLoader().getResourceAsStream(DATA);
      if (in == null) {
        throw new IllegalStateException(DATA + " is not on the test class path");
      }
      try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
        seed = JsonParser.parseReader(reader).getAsJsonObject();
      } catch (java.io.IOException e) {
        throw new IllegalStateException(DATA, e);
      }
      FileServer.start(seed.get("files"));
    }
    return seed;
  }

  /** One top-level part of the data file (a deep copy), or an empty object when it is missing. */
  public static synchronized JsonElement seed(String key) {
    JsonElement e = seed().get(key);
    return e == null ? new JsonObject() : e.deepCopy();
  }

  /**
   * The state of a module: built once per test by {@code build} from {@code seed(key)}, then the
   * same object until reset.
   */
  @SuppressWarnings("unchecked")
  public static synchronized <T> T module(String key, Function<JsonElement, T> build) {
    check();
    Object state = modules.get(key);
    if (state == null) {
      state = build.apply(seed(key));
      modules.put(key, state);
    }
    return (T) state;
  }

  /** The household: users, profiles, PINs, subscriptions, devices, settings, the session. */
  public static Account account() {
    return module("account", Account::new);
  }

  /** Drops every module's state; the next access reads the data file again. */
  public static synchronized void reset() {
    seed = null;
    modules.clear();
  }

  /** A new test environment (a new ActivityThread) starts from the data file again. */
  private static void check() {
    Object current = RuntimeEnvironment.getActivityThread();
    if (current != environment) {
      environment = current;
      reset();
    }
  }
}
