/*
 * Converts raw app entries from configuration into listings with an icon, a name, age ratings for
 * each rating system, and an Android package name or web URL. fromList skips and logs entries that
 * have neither. Each listing's identity for equals and hashCode is its package name, or its web
 * URL when there is no package name.
 */
package app.config2;

import app.logging.AppLog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppListing {
	static AppListing[] fromList(List<AppEntry> allApps) {
		final List<AppListing> appListings = new ArrayList<AppListing>();
		// Only IllegalArgumentException, thrown for an entry with neither package nor URL, is
		// caught; the remaining listings keep their input order.
		for (AppEntry appEntry: allApps) {
			try {
				appListings.add(new AppListing(appEntry));
			}
			catch (IllegalArgumentException iae) {
				AppLog.logException(iae);
			}
		}
		
		return appListings.toArray(new AppListing[appListings.size()]);
	}

	private AppListing(AppEntry appData) {
		iconUrl = appData.iconUrl;
		name = appData.name;
		
		final List<RatingEntry> ratings = appData.ratings;
		this.ratings = new HashMap<String, Integer>();
		// Ratings are keyed by rating system name; a repeated system name overwrites the earlier
		// age, so the last one wins.
		for (RatingEntry ratingEntry: ratings) {
			this.ratings.put(ratingEntry.systemName, ratingEntry.ageEquivalence);
		}

		this.packageName = appData.android.packageName;
		webUrl = appData.androidWeb.url;
		
		final String keyForMapping;
		// The package name takes precedence: an entry with package "p" and URL "u" gets key "p",
		// and only a missing package falls back to the URL.
		if (packageName != null) {
			keyForMapping = packageName;
		}
		else if (webUrl != null) {
			keyForMapping = webUrl;
		}
		else {
			throw new IllegalArgumentException("Wrong application element.");
		}

		key = keyForMapping;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (false == (o instanceof AppListing)) {
			return false;
		}
		
		final AppListing other = (AppListing)o;
		// Equality ignores name, icon and ratings, so two listings with the same key count as one
		// in sets and maps.
		return key.equals(other.key);
	}

	@Override
	public final int hashCode() {
		return key.hashCode();
	}

	static final class AndroidWebInfo {
		@SerializedName("url")
		String url;
	}
	
	static final class AndroidInfo {
		@SerializedName("packageName")
		String packageName;
	}
	
	static final class RatingEntry {
		@SerializedName("systemName")
		String systemName = "";
		
		@SerializedName("ageEquivalence")
		int ageEquivalence;
	}
	
	static final class AppEntry {
		@SerializedName("iconURL")
		String iconUrl = "";
		
		@SerializedName("name")
		String name;
		
		@SerializedName("ratings")
		List<RatingEntry> ratings = new ArrayList<RatingEntry>();
		
		@SerializedName("android")
		AndroidInfo android = new AndroidInfo();
		
		@SerializedName("androidWeb")
		AndroidWebInfo androidWeb = new AndroidWebInfo();
	}
	
	public final String iconUrl;
	public final String name;
	public final Map<String, Integer> ratings;
	
	public final String packageName;
	public final String webUrl;
	
	private final String key;
}
