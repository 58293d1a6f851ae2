/*
 * Answers cookie lookups from the user session service's cookie store, but only while this
 * component's binder is the service's current one.
 */
package session;

import com.alvavia.mint.application.usersessionservice.SessionServices;
import com.alvavia.mint.application.usersessionservice.SessionServiceComponent;
import com.alvavia.mint.application.usersessionservice.UserSessionService;

import app.model.CookieData;

import java.util.ArrayList;
import java.util.List;

import lookup.SessionLookup;

public final class UserSessionLookup
	extends SessionServiceComponent
	implements SessionLookup
{
	public UserSessionLookup(UserSessionService service, SessionServices binder)
	{
		super(service, binder);
	}

	@Override
	public CookieData[] getCookiesByName(String name)
	{
		UserSessionService userSessionService = service;
		SessionServices sessionBinder = binder;
		CookieStore cookieStore;
		// The cookie store is only visible while this binder is the active one
		if (userSessionService.binder != sessionBinder)
			cookieStore = null;
		else
			cookieStore = userSessionService.sessionStorage;
		// An inactive binder and an absent store both give an empty array, never null.
		if (cookieStore == null)
			return new CookieData[0];

		List<CookieData> datas = new ArrayList<>();
		// Matches names exactly and case-sensitively, keeping every matching cookie in store
		// order. The name must be non-null, because equals is called on it.
		for (CookieData cookie : cookieStore.cookies)
		{
			if (name.equals(cookie.name))
				datas.add(cookie);
		}
		return datas.toArray(new CookieData[datas.size()]);
	}
}
