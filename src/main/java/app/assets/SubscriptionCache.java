/*
 * Keeps an in-memory copy of the user's subscriptions from MintProfile and answers
 * feature-availability queries from it. Three fields are shared: subscriptions holds the full
 * fetch, visibleSubscriptions holds a copy filtered by the session user's default TV subscription,
 * and serviceMap holds features available outside any subscription. onAttach starts a refresh loop
 * on the Handler's thread: refreshTask calls resetSettings, which fetches on an AsyncTask and
 * swaps in the new arrays in onPostExecute. setSettingsListener instead fetches synchronously and
 * also rebuilds serviceMap. The lookups read visibleSubscriptions first and fall back to
 * serviceMap.
 */
package app.assets;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.alvavia.mint.console.framework.profile.MintProfile;
import com.alvavia.mint.console.framework.profile.ServiceAvailability;
import com.alvavia.mint.console.framework.profile.SubscriptionVector;
import com.alvavia.mint.console.framework.result.ResultCode;

import app.model.NameValuePair;
import app.model.ResultSummary;
import app.network.Settings2;
import app.user.UserProfile;
import profile.Availability;
import profile.FeatureClassNames;
import profile.MenuAction;
import profile.ProfileFeature;
import profile.SubscriptionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import services.SessionManager2;

public final class SubscriptionCache extends ServiceModule implements Settings2
{
	private static SubscriptionCache instance = new SubscriptionCache();
    
	/**
	 * Bound to the constructing thread's Looper; refreshTask and onPostExecute both post to it.
	 */
	private final Handler handler = new Handler();
	// Reloads the subscriptions every ten minutes.
	private final Runnable refreshTask = new Runnable()
	{
		@Override
		public void run()
		{
			resetSettings();
            
			// 10 * 60 * 1000 is 600000 ms. This is posted after resetSettings has already removed
			// pending copies, so that removal does not cancel this run's repost.
			handler.postDelayed(this, 10 * 60 * 1000L);
		}
	};
    
	/**
	 * Starts empty so the lookups work, returning null or the serviceMap fallback, before the
	 * first fetch finishes.
	 */
	private SubscriptionInfo[] subscriptions = new SubscriptionInfo[0];
    private SubscriptionInfo[] visibleSubscriptions = new SubscriptionInfo[0];
    /**
     * Replaced as a whole by setSettingsListener and never modified in place.
     */
    private Map<String, Availability> serviceMap = new HashMap<String, Availability>();
    
	private final List<Object> callbacks = Collections.synchronizedList(new ArrayList<Object>());
    
	private SubscriptionCache()
	{
		super();
	}
	
	public static SubscriptionCache getInstance()
	{
		return instance;
	}
    
	@Override
	public final ProfileFeature getSettingsGroup(String childGroup)
	{
		// The first visible subscription containing the feature wins, in fetch order; the result
		// is null if none does.
		for (SubscriptionInfo info : visibleSubscriptions)
		{
			ProfileFeature feature = info.getFeature(childGroup);
            
			if (feature != null)
			{
				return feature;
			}
		}
        
		return null;
	}
	
	@Override
	public void onAttach(Context context)
	{
		subscriptions = new SubscriptionInfo[0];
		visibleSubscriptions = new SubscriptionInfo[0];
		
		// Posting instead of calling directly runs the first refresh on the Handler's thread after
		// this method returns.
		handler.post(refreshTask);
	}
	@Override
	public void setSettingsListener(UserProfile session)
	{
        // Runs the framework fetch on the calling thread, unlike resetSettings.
        subscriptions = fetchSubscriptions();
		visibleSubscriptions = filterSubscriptions(session, subscriptions);
		
        // Built in a local map and published with one assignment, so readers see either the old
        // map or the complete new one.
        Map<String, Availability> serviceMap = new HashMap<String, Availability>();
        
        for (String type : FeatureClassNames.getFeatureNames())
        {
        	ServiceAvailability availability = new ServiceAvailability();
            
        	MintProfile.isFeatureAvailable(type, availability);
            
            if (availability.isServiceAvailable())
            {
            	// Only available features are stored, each wrapped with the marketing-message menu
            	// action. The lookups treat a missing key as not available.
            	serviceMap.put(type, new Availability(availability, MenuAction.MARKETING_MESSAGE));
            }
        }
        
        this.serviceMap = serviceMap;
	}
    
	@Override
	public Availability[] getSettingsValues(String... featureTypes)
	{
		ArrayList<Availability> fotos = new ArrayList<Availability>();
        // Read once into a local, so a swap by onPostExecute cannot change the array partway
        // through the loop.
        SubscriptionInfo[] infos = visibleSubscriptions;
        
        for (SubscriptionInfo info : infos)
        {
            boolean hasType = info.findFeatureByTypes(featureTypes) != null;
            
            if (hasType)
            {
                // A subscription whose availability is not shown contributes its own availability
                // once, however many requested types it has; otherwise each matching feature
                // contributes its own. For types {A, B} and a shown subscription with features A
                // and C, only A's availability is added.
                if (!info.serviceAvailability.isShow())
                {
                	fotos.add(info.serviceAvailability);
                }
                else
                {
                	for (ProfileFeature feature : info.features)
                	{
                		if (SubscriptionInfo.containsValue(featureTypes, feature.type))
                		{
                			fotos.add(feature.serviceAvailability);
                		}
                	}
                }
            }
        }
        
        Availability[] emptyArray;
        
        if (fotos.size() > 0)
        {
            emptyArray = new Availability[fotos.size()];
        }
        else
        {
            // Fall back to the features available outside of any subscription.
            int length = featureTypes.length;
            
            for (int i = 0; i < length; ++i)
            {
            	String type = featureTypes[i];
				Availability availability = serviceMap.get(type);
                
				if (availability != null)
				{
					fotos.add(availability);
				}
            }
            
            emptyArray = new Availability[fotos.size()];
        }
		
		// The array is sized to the list in both branches, so toArray fills it in place.
		return (Availability[])fotos.toArray(emptyArray);
	}
	@Override
	public SubscriptionInfo getSettingsFlag(String type)
	{
		for (SubscriptionInfo info : visibleSubscriptions)
		{
			if (info.type.equals(type))
			{
				return info;
			}
		}
		
		return null;
	}
    
	@Override
	public void onDetach()
	{
		handler.removeCallbacks(refreshTask);
	}
	
	@Override
	public final Availability getLegacySetting(String featureType)
	{
		// Same first-match order as getSettingsGroup. The subscription-level availability is
		// returned unless it is shown, in which case the feature's own availability is returned.
		for (SubscriptionInfo info : visibleSubscriptions)
		{
			ProfileFeature feature = info.getFeature(featureType);
            
			if (feature != null)
			{
				Availability availability = info.serviceAvailability;
                
				if (availability.isShow())
				{
					return feature.serviceAvailability;
				}
                
				return availability;
			}
		}
        
		// Null when the type is neither in a visible subscription nor in serviceMap.
		return serviceMap.get(featureType);
	}
	
	@Override
	public void resetSettings()
	{
		// Cancels a pending scheduled refresh, so a direct call restarts the ten-minute timer from
		// the moment its fetch completes.
		handler.removeCallbacks(refreshTask);
		
        new AsyncTask<Void, Void, SubscriptionInfo[]>()
        {
            @Override
            protected SubscriptionInfo[] doInBackground(Void... params)
            {
            	return fetchSubscriptions();
            }
            
            @Override
            protected void onPostExecute(SubscriptionInfo[] result)
            {
            	// onPostExecute runs on the main thread, so both arrays are swapped there. The
            	// session user is read at this point, not when the fetch started.
            	subscriptions = result;
            	visibleSubscriptions = filterSubscriptions(SessionManager2.getInstance().getSessionUser(), subscriptions);
                
            	handler.postDelayed(refreshTask, 10 * 60 * 1000L);
            }
        }.execute();
	}
    
	@Override
	public boolean hasSettings()
	{
		SubscriptionInfo info = getSettingsFlag("com.alvavia.mint.videos.subscription.TVSubscription");
        
		if (info == null)
		{
			return false;
		}
		else
		{
			NameValuePair attribute = info.getAttribute("com.alvavia.mint.videos.subscription.FlowToGoMobile");
            
			// True only when the attribute exists and its value parses as true, ignoring case; any
			// other text gives false.
			return attribute != null && Boolean.parseBoolean(attribute.value);
		}
	}
    
	// Drops every TV subscription except the user's default one, if a default is set.
	private static SubscriptionInfo[] filterSubscriptions(UserProfile user, SubscriptionInfo[] infos)
	{
		NameValuePair defaultIdAttribute = user == null ? null : user.getAttribute("com.alvavia.mint.videos.DefaultTVSubscriptionId");
        // -1 means no default, which keeps every TV subscription. A non-numeric attribute value
        // makes Long.parseLong throw NumberFormatException.
        long defaultId = defaultIdAttribute == null ? -1L : Long.parseLong(defaultIdAttribute.value);
        List<SubscriptionInfo> filtered = new ArrayList<SubscriptionInfo>();
        
        for (SubscriptionInfo info : infos)
        {
            // With default id 7, TV subscriptions 5 and 7, and one subscription of another type,
            // subscription 7 and the other type are kept.
            if (!info.type.equals("com.alvavia.mint.videos.subscription.TVSubscription") || defaultId == -1L || info.id == defaultId)
            {
            	filtered.add(info);
            }
        }
		
		return (SubscriptionInfo[])filtered.toArray(new SubscriptionInfo[filtered.size()]);
	}
    
	private static SubscriptionInfo[] fetchSubscriptions()
	{
        SubscriptionVector vector = new SubscriptionVector();
        
        if (ResultSummary.hasCode(MintProfile.getUserSubscriptions(vector), ResultCode.AuthenticationInfoRequired))
        {
        	// An authentication-required result only notifies session listeners; the code still
        	// converts whatever the vector holds.
        	SessionManager2.getInstance().notifyListeners();
        }
        
        // The framework size is a long, narrowed to int for the array length.
        int count = (int)vector.size();
        SubscriptionInfo[] infos = new SubscriptionInfo[count];
        
        for (int i = 0; i < count; ++i)
        {
        	infos[i] = new SubscriptionInfo(vector.get(i));
        }
		
		return infos;
	}
}
