/*
 * Turns gallery requests for users and settings into asynchronous MintSettings and MintProfile
 * calls, each paired with a new callback object built from the caller's listener. When the
 * framework answers, the callback converts framework data into app models and reports failures
 * through ResultReporter. It then posts the listener call through its own Handler. Each callback
 * adds itself to the shared callbacks list when it is constructed, and removes itself only inside
 * the posted runnable, after the listener has run. Image values take two steps: ImageUploader
 * uploads the image first, and its success path calls submitValue with the returned id.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.profile.MintProfile;
import com.alvavia.mint.console.framework.profile.ProfileCallbackInterface;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.settings.MintSettings;
import com.alvavia.mint.console.framework.settings.SettingsCallbackInterface;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import app.analytics.ServiceOperation;
import app.challenge.ChallengeInfo;
import app.challenge.ManualInputAction;
import app.challenge.StepActionBase;
import app.config.BaseApplication;
import app.model.EntityKey;
import app.model.ResultSummary;
import app.network.Gallery;
import app.network.ImageLoader;
import app.settings.Setting;
import app.settings.UserAccount;
import app.user.UserProfile;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import services.SessionManager2;

/**
 * Singleton that forwards user and setting requests to MintSettings and MintProfile and posts the results back on the main thread.
 */
public final class SettingsManager extends ServiceModule implements Gallery
{
	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private static SettingsManager instance = new SettingsManager();
	
	/**
	 * Set by onAttach. The callbacks read frontEndConfig from it, so any callback that builds a
	 * ManualInputAction, ChallengeInfo or UserAccount needs onAttach to have run first.
	 */
	BaseApplication appContext;
	
	// Keeps pending callbacks referenced until they have been delivered.
	private final List<Object> callbacks = Collections.synchronizedList(new ArrayList<Object>());

	SettingsManager()
	{
		super();
	}
	
	public static SettingsManager getInstance()
	{
		return instance;
	}
	/**
	 * Returns the current session user. loadSessionUser dereferences the result directly, so it
	 * must be non-null there; the callbacks pass it on to the UserAccount and ManualInputAction
	 * factories as is.
	 */
	static UserProfile getSession()
	{
		return SessionManager2.getInstance().getSessionUser();
	}
	
	@Override
	public final void loadUser(long userId, GalleryOwnerListener listener)
	{
        // The long id is widened to BigInteger for the framework. The answer arrives in
        // UserCallback as onGetUserSucceeded or onGetUserFailed.
        MintSettings.beginGetUser(BigInteger.valueOf(userId), new UserCallback(listener));
	}

	@Override
	protected final void onAttach(Context context)
	{
		// Stores the application context rather than the passed one and casts it to
		// BaseApplication, so an application of any other class makes this throw
		// ClassCastException.
		appContext = (BaseApplication)context.getApplicationContext();
	}
	@Override
	public final void loadSessionUser(GalleryOwnerListener listener)
	{
		MintSettings.beginGetUser(BigInteger.valueOf(getSession().userId), new UserCallback(listener));
	}

	@Override
	public final void loadUsers(GalleryListListener listener)
	{
        // Answered through UsersCallback, which delivers the converted list together with the
        // remaining-user count.
        MintSettings.beginGetUsers(new UsersCallback(listener));
	}

	@Override
	public final void submitLocalChallenge(Setting setting, ChallengeInfo challenge, GalleryEditListener listener)
	{
		// Copies the four ChallengeInfo fields into a framework LocalChallenge. The outcome comes
		// back through the same SettingChallengeCallback used by the other setting edits.
		MintSettings.beginSubmitLocalChallenge(
				new LocalChallenge(BigInteger.valueOf(challenge.challengeId), challenge.stringId, challenge.type, challenge.value), 
				new SettingChallengeCallback(setting, listener));
	}

	/**
	 * The answer is routed through DeleteUserCallback, so it produces the same listener calls as
	 * deleteUser.
	 */
	@Override
	public final void submitDeleteUserChallenge(final UserAccount user, ManualInputAction challenge, GalleryItemListener listener)
	{
		StepAction action = challenge.toStepAction();
        
		MintProfile.beginSubmitStepAction(action, new DeleteUserCallback(user, listener));
	}

	@Override
	public final void deleteUser(final UserAccount user, GalleryItemListener listener)
	{
		DeleteUserCallback callback = new DeleteUserCallback(user, listener);
        // Success, failure and a further challenge each map to one GalleryItemListener call in
        // DeleteUserCallback.
        MintProfile.beginDeleteUser(BigInteger.valueOf(user.userId), callback);
	}

	@Override
	public final void submitChallengeAnswer(final UserAccount user, final Setting setting, ManualInputAction challenge, GalleryEditListener listener)
	{
        StepAction action = challenge.toStepAction();
        
		// Passes the setting's update token along with the user id and the converted step action.
		// The reply may again be a challenge, a value request, a success or a failure.
		MintSettings.beginSubmitChallengeAnswer(BigInteger.valueOf(user.userId), action, setting.getUpdateToken(), new SettingChallengeCallback(setting, listener));
	}

	@Override
	public final void submitImageValue(final UserAccount user, final Setting setting, Bitmap image, final GalleryEditListener callback)
	{
        // The uploaded image is keyed to the user entity, not to the setting.
        EntityKey userKey = new EntityKey(EntityKey.userClassName, user.userId);
        
        // Uploads the image first, then submits the returned image id as the setting value.
        ImageLoader.ImageCallback imageCallback = new ImageLoader.ImageCallback() 
		{
			@Override
			public void onImageUploaded(String imageId)
			{
				// Calls back into this manager, so the final result reaches the same listener
				// through SettingChallengeCallback.
				submitValue(user, setting, imageId, callback);
			}

			@Override
			public void onImageUploadError(ResultSummary summary)
			{
				// An upload failure skips submitValue and reaches the listener as a setting update
				// error.
				callback.onSettingUpdateError(setting, summary);
			}
        };
        
        // submitValue runs only after the upload returns an image id, so the setting never
        // receives a value before the image exists.
        ImageUploader.getInstance().uploadImage(userKey, image, imageCallback);
	}

	@Override
	public final void updateSetting(UserAccount user, final Setting setting, GalleryEditListener listener)
	{
		SettingChallengeCallback callback = new SettingChallengeCallback(setting, listener);
        
		// Sends only the update token, with no value. The reply may ask for a value through
		// onValueRequired or for a challenge.
		MintSettings.beginUpdateSetting(BigInteger.valueOf(user.userId), setting.getUpdateToken(), callback);
	}

	@Override
	public final void submitValue(final UserAccount user, final Setting setting, String value, GalleryEditListener callback)
	{
        MintSettings.beginSubmitValue(BigInteger.valueOf(user.userId), setting.getUpdateToken(), value, new SettingChallengeCallback(setting, callback));
	}

	@Override
	protected final void onDetach()
	{
		
	}

	@Override
	public final void loadUsers(boolean isCloud, GalleryListListener listener)
	{
		// The first flag is fixed to false and the second is the inverse of isCloud; the
		// one-argument overload passes neither flag.
		MintSettings.beginGetUsers(new UsersCallback(listener), false, !isCloud);
	}

	/**
	 * Shared reply handler for every setting edit call. Each of its five branches ends with
	 * exactly one listener call followed by unregister.
	 */
	private final class SettingChallengeCallback extends SettingsCallback
	{
        private final Setting setting;
        private final GalleryEditListener callback;
        
        private SettingChallengeCallback(Setting setting, GalleryEditListener callback)
		{
			this.setting = setting;
			this.callback = callback;
		}

		@Override
		public final void onChallengeRequired()
		{
			// The step must be non-null here, since its action type is read directly.
			final StepAction step = getStepAction();
            
            final ManualInputAction action;
            
            // Only manual-input steps are wrapped. For any other step type the listener receives a
            // null action and has to handle that case.
            if ("com.alvavia.mint.framework.bpm.process.ManualInputStepAction".equals(step.getActionType()))
            {
            	action = new ManualInputAction(step, appContext.frontEndConfig, setting, getSession());
            }
            else
            {
            	action = null;
            }
            
            // The listener call and unregister both run on the Handler's thread, so the callback
            // stays in the callbacks list until the listener has been told.
            handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onSettingChallengeRequired(setting, action);
                    
                    unregister();
				}
			});
		}
		@Override
		public final void onLocalChallengeRequired(final LocalChallenge challenge)
		{
			final ChallengeInfo challengeInfo = new ChallengeInfo(appContext.frontEndConfig, challenge);
			
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onSettingLocalChallengeRequired(setting, challengeInfo);
                    
                    unregister();
				}
			});
		}
		@Override
		public final void onUpdateSettingFailed(Result result)
		{
			// wrapAndReport records the failure under the setting-update operation and returns the
			// summary that the listener receives.
			final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.SETTING_UPDATE_SETTING);
            
            handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onSettingUpdateError(setting, summary);
                    
                    unregister();
				}
			});
		}
		@Override
		public final void onUpdateSettingSucceeded()
		{
            final SessionManager2 session2 = SessionManager2.getInstance();
            // Starts a reload of the current user before the listener hears of the success.
            // Whether the reload has finished by then depends on SessionManager2.
            session2.loadCurrentUser();
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
				{
                	callback.onSettingUpdated(setting);
                    
                    unregister();
				}
            	
            });
		}

		@Override
		public final void onValueRequired() 
		{
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onSettingValueRequired(setting);
                    
                    unregister();
				}
            	
			});
		}
	}
	
	/**
	 * Reply handler for deletion and for its challenge step. The user is kept so that every
	 * listener call can name it.
	 */
	private final class DeleteUserCallback extends ProfileCallback
	{
        private final UserAccount user;
        private final GalleryItemListener callback;

        private DeleteUserCallback(UserAccount user, GalleryItemListener callback)
		{
			this.user = user;
			this.callback = callback;
		}

		@Override
		public final void onDeleteUserChallenged()
		{
			// Unlike SettingChallengeCallback, this converts every step type through
			// StepActionBase.fromAction without checking the action type first.
			final ManualInputAction action = StepActionBase.fromAction(getStepAction(), appContext.frontEndConfig);
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
            		callback.onUserDeleteChallenged(user, action);
                    
                    unregister();
            	}
			});
		}
		@Override
		public final void onDeleteUserFailed(Result result)
		{
			final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.SETTING_DELETE_USER);
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
            		callback.onUserDeleteError(user, summary);
                    
                    unregister();
            	}
			});
		}
		@Override
		public final void onDeleteUserSucceeded()
		{
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
        			callback.onUserDeleted(user);
                    
                    unregister();
            	}
			});
		}
	}
	
	private final class UsersCallback extends SettingsCallback
	{
        private final GalleryListListener callback;
        
        private UsersCallback(GalleryListListener callback)
		{
			this.callback = callback;
		}
		@Override
		public final void onGetUsersFailed(Result result)
		{
			final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.SETTING_GET_USER_LIST);
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
            		callback.onUsersError(summary);
                    
                    unregister();
            	}
			});
		}
		@Override
		public final void onGetUsersSucceeded() 
		{
			// Conversion happens before posting, so the runnable only captures the finished array
			// and the count.
			final UserAccount[] users = UserAccount.fromVector(getUsers(), appContext.frontEndConfig, getSession());
            // Taken from the framework reply and passed through unchanged as the listener's second
            // argument.
            final int remainingProfiles = getRemainingUsers();
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
            		callback.onUsersLoaded(users, remainingProfiles);
                    
                    unregister();
            	}
			});
		}
	}
	private final class UserCallback extends SettingsCallback
	{
        private final GalleryOwnerListener callback;
        
        private UserCallback(GalleryOwnerListener callback)
		{
			this.callback = callback;
		}
		@Override
		public final void onGetUserFailed(Result result)
		{
			final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.SETTING_GET_USER);
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
            		callback.onUserError(summary);
                    
                    unregister();
            	}
			});
		}
		@Override
		public final void onGetUserSucceeded() 
		{
			// Converted with the front-end config and the current session user before posting, so
			// the runnable only delivers the result.
			final UserAccount user = UserAccount.fromUser(getUser(), appContext.frontEndConfig, getSession());
            
            handler.post(new Runnable()
			{
            	@Override
				public void run()
            	{
            		callback.onUserLoaded(user);
                    
                    unregister();
            	}
			});
		}
	}
	/**
	 * Base class for profile replies. Creating one registers it, so every subclass instance is
	 * held in callbacks from construction until unregister runs.
	 */
	private class ProfileCallback extends ProfileCallbackInterface
	{
        protected final Handler handler;
		
        private ProfileCallback()
        {
        	// A no-argument Handler binds to the Looper of the constructing thread, so replies are
        	// posted to whichever thread made the request. That thread needs a Looper, or
        	// construction throws.
        	this.handler = new Handler();
            
        	callbacks.add(this);
        }
        
        protected final void unregister()
		{
			// A second call does nothing, since List.remove returns false for an element that is
			// absent.
			callbacks.remove(this);
		}
	}

	/**
	 * Same registration and Handler rules as ProfileCallback, applied to the MintSettings replies.
	 */
	private class SettingsCallback extends SettingsCallbackInterface
	{
        protected final Handler handler;
		
        private SettingsCallback()
        {
        	this.handler = new Handler();
            
        	callbacks.add(this);
        }
        
        protected final void unregister()
		{
			callbacks.remove(this);
		}
	}
}
