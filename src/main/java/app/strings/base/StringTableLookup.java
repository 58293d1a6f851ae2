package app.strings.base;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stringtable.MintStringTable;
import app.model.ResultSummary;

/**
 * Provides methods for looking up resource strings.
 */
@Deprecated
public class StringTableLookup {
    /**
     * Looks up a localized string. If the string is not found null is returned.
     * 
     * @param id String ID.
     * @param locale Locale.
     * @return The localized string if it exists; otherwise null.
     */
	public static String lookupString(String id, String locale) {
		// One-element array that the lookup fills as an out parameter.
		String[] result = new String[1];
		Result resultCode = MintStringTable.lookup(id, result, locale);
		if (!ResultSummary.isSuccess(resultCode))
			(new Object[1])[0] = "Failed to lookup string " + id + ":  " + resultCode.getResultCode().toString();
		// The value is returned even on failure. It is null unless the lookup wrote it.
		return result[0];
	}
}
