// Stand-in for the native middleware: shadow of MintStringTableJNI (message texts by string id, the language).
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.stringtable.MintStringTableJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The string table holds the plain texts of {@link Results#text}; the text goes to slot 0 of the
 * array. Only English texts exist: setLanguage accepts "en" (and an empty language) and answers
 * LanguageNotAvailable for others, keeping English.
 */
@Implements(MintStringTableJNI.class)
public class ShadowMintStringTableJNI {

  @Implementation
  public static long lookup__SWIG_0(String key, String[] out, String language) {
    return lookup__SWIG_1(key, out);
  }

  @Implementation
  public static long lookup__SWIG_1(String key, String[] out) {
    String text = Results.text(key);
    if (text == null) {
      return Results.fail(ResultCode.StringIdNotFound, ResultCategory.Value.StringTable, key);
    }
    if (out != null && out.length > 0) {
      out[0] = text;
    }
    return Results.ok();
  }

  @Implementation
  public static long setLanguage(String language) {
    if (language == null || language.isEmpty() || language.startsWith("en")) {
      Results.setLanguage("en");
      return Results.ok();
    }
    return Results.fail(ResultCode.LanguageNotAvailable, ResultCategory.Value.StringTable, language);
  }
}
