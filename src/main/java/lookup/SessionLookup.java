/*
 * Looks up the session cookies that carry a given name.
 */
package lookup;

import app.model.CookieData;

public interface SessionLookup
{
	CookieData[] getCookiesByName(String name);
}
