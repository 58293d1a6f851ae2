/*
 * Session lookup that finds nothing: every name yields an empty cookie array.
 */
package session;

import app.model.CookieData;

import lookup.SessionLookup;

public final class EmptySessionLookup implements SessionLookup
{
	@Override
	public CookieData[] getCookiesByName(String name)
	{
		return new CookieData[0];
	}
}
