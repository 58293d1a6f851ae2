/*
 * Reloads the platform login cookies into an in-memory list that session lookups read directly.
 */
package session;

import app.cookie.CookieSource;

import app.assets.ResultReporter;
import app.assets.SystemSettings;
import app.model.CookieData;

import com.alvavia.mint.console.framework.login.Cookie;
import com.alvavia.mint.console.framework.login.CookieVector;
import com.alvavia.mint.console.framework.login.MintLogin;

import java.util.ArrayList;
import java.util.List;

import system.ApplicationInfo;

public final class CookieStore implements CookieSource
{
	final List<CookieData> cookies = new ArrayList<CookieData>();

	@Override
	public void load()
	{
		// Clearing first means an early return leaves the store empty rather than holding stale
		// cookies.
		cookies.clear();

		SystemSettings settings = SystemSettings.getInstance();
		ApplicationInfo info = settings.getService("com.alvavia.mint.platform");
		// Cookies are only read when the platform service is known and has a base URL
		if (info == null || info.publicBaseUrl == null)
			return;

		CookieVector cookieVector = new CookieVector();
		// If the result reporter judges the framework call a failure, the list is also left empty.
		if (!ResultReporter.wrapAndHandleAuth(MintLogin.getCookiesFromStore(cookieVector)).isSuccess())
			return;

		int cookieCount = (int) cookieVector.size();
		// Each framework cookie is converted to a CookieData in vector order.
		for (int i = 0; i < cookieCount; i++) {
			Cookie cookie = cookieVector.get(i);
			CookieData cookieData = new CookieData(cookie);
			cookies.add(cookieData);
		}
	}
}
