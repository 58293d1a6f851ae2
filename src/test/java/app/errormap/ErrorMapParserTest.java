package app.errormap;

import static org.junit.Assert.assertEquals;

import app.parse.ValueParser;

import java.util.Locale;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The error map that ErrorMapperModule downloads, parsed as the app parses it. */
public class ErrorMapParserTest {

  private static Locale saved;

  @BeforeClass
  public static void french() {
    saved = Locale.getDefault();
    Locale.setDefault(Locale.FRENCH);
  }

  @AfterClass
  public static void restore() {
    Locale.setDefault(saved);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, ErrorMessage> parse(String json) {
    return (Map<String, ErrorMessage>) ValueParser.parse(json, ErrorMapParser.ParseState.ROOT);
  }

  @Test
  public void entriesTakeTheBestLanguageWhateverTheKeyOrder() {
    Map<String, ErrorMessage> map = parse("{"
        + "\"E1\": {\"Priority_Tag\": \"2\", \"fr_msg_eng\": \"Try again\", \"fr_msg_fra\": \"Reessayez\","
        + " \"fr_steps_fra\": \"Redemarrez\", \"fr_steps_eng\": \"Restart\"},"
        + "\"E2\": {\"fr_msg_deu\": \"Nochmal\", \"fr_msg_eng\": \"Again\", \"fr_msg_spa\": \"Otra vez\"},"
        + "\"E3\": {\"Priority_Tag\": \"High\", \"fr_msg_spa\": \"Uno\", \"fr_msg_deu\": \"Zwei\"}}");

    assertEquals(3, map.size());
    assertEquals(Priority.PRIORITY_2, map.get("E1").priority);
    assertEquals("Reessayez", map.get("E1").message);
    assertEquals("Redemarrez", map.get("E1").steps);
    // English is the second choice and no later unlisted language displaces it.
    assertEquals("Again", map.get("E2").message);
    // Among unlisted languages the last key wins; an unknown tag reads as UNKNOWN.
    assertEquals("Zwei", map.get("E3").message);
    assertEquals(Priority.UNKNOWN, map.get("E3").priority);
  }

  @Test
  public void textThatIsNoObjectGivesNoMap() {
    assertEquals(null, parse("[1, 2]"));
    assertEquals(null, parse("{\"E1\": "));
  }
}
