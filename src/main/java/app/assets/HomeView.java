package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import app.analytics.ServiceOperation;
import app.challenge.StepActionBase;
import app.config.BaseApplication;
import app.config2.AppConfig;
import app.model.EntityKey;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.model.ScopedAttributeSpec;
import app.network.ImageLoader;
import app.network.Renderer;
import app.user.AccountInfo;
import app.user.UserRole;

import com.alvavia.mint.console.framework.core.Attribute;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.group.GroupCallbackInterface;
import com.alvavia.mint.console.framework.group.MintGroup;
import com.alvavia.mint.console.framework.profile.MintProfile;
import com.alvavia.mint.console.framework.profile.NewUser;
import com.alvavia.mint.console.framework.profile.ProfileCallbackInterface;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import services.SessionManager2;

/**
 * Implements the Renderer interface on top of the Mint console SDK's profile and group calls.
 */
public final class HomeView extends ServiceModule implements Renderer {
    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance.
     */
    private static final HomeView instance = new HomeView();
    BaseApplication application;
    // Keeps SDK callbacks referenced until they have delivered their result.
    private final List<Object> pendingCallbacks = Collections.synchronizedList(new ArrayList<>());

    private HomeView() {
        // nothing to do
    }

    /**
     * Get the instance of the HomeView.
     * @return the HomeView
     */
    public static HomeView getInstance() {
        return instance;
    }

    /**
     * Adds a new user to the group of the session user.
     * @param accountInfo The user to add.
     * @param userGroupMetadata The group metadata.
     * @param callback The callback to invoke when done.
     */
    @Override
    public final void addUserToGroup(final AccountInfo accountInfo, final UserRole userGroupMetadata, final RendererSessionListener callback) {
        // The target group is always the session user's group, so a session user must exist before
        // this is called.
        final long myId = SessionManager2.getInstance().getSessionUser().profileId;
        final AddToGroupCallback addToGroupCallback =
                new AddToGroupCallback(myId, accountInfo, userGroupMetadata, callback);
        // The SDK takes ids as BigInteger. BigInteger.valueOf widens the long without loss, for
        // example 42L becomes 42.
        MintGroup.beginAddUserToGroup(
                new NewUser(accountInfo.name, accountInfo.displayName, accountInfo.iconUrl,
                        accountInfo.color, accountInfo.description,
                        ScopedAttributeSpec.toScopedAttributes(accountInfo.ratings)),
                userGroupMetadata.key,
                BigInteger.valueOf(myId),
                addToGroupCallback);
    }

    /**
     * Updates the avatar URL of a user.
     * @param userId The ID of the user.
     * @param avatarUrl The avatar URL.
     * @param callback The response callback.
     */
    @Override
    public final void updateAvatarUrl(final long userId, final String avatarUrl, final RendererPlayListener callback) {
        final AvatarCallback avatarCallback = new AvatarCallback(userId, avatarUrl, callback);
        MintProfile.beginUpdateAvatarUrl(BigInteger.valueOf(userId), avatarUrl, avatarCallback);
    }

    /**
     * Removes a user from the group of the session user.
     * @param id The ID of the user.
     * @param callback The callback to invoke when done.
     */
    @Override
    public final void removeUserFromGroup(final long id, final RendererStopListener callback) {
        // The user is removed from the session user's group, so a session user must exist before
        // this is called.
        final long myId = SessionManager2.getInstance().getSessionUser().profileId;
        final RemoveFromGroupCallback removeFromGroupCallback =
                new RemoveFromGroupCallback(myId, id, callback);
        MintGroup.beginRemoveUserFromGroup(BigInteger.valueOf(id), BigInteger.valueOf(myId),
                removeFromGroupCallback);
    }

    /**
     * Updates a single attribute of a user.
     * @param userId The ID of the user.
     * @param attribute The attribute.
     * @param callback The callback to invoke when done.
     */
    @Override
    public final void updateUserAttribute(final long userId, final NameValuePair attribute, final RendererFrameListener callback) {
        final AttributeCallback attributeCallback = new AttributeCallback(userId, attribute, callback);
        final Attribute attr = new Attribute(attribute.name, attribute.value);
        // The map holds exactly one entry, keyed by the attribute's own name, so only that
        // attribute is sent in the update.
        final AttributeMap attrs = new AttributeMap();
        attrs.set(attribute.name, attr);
        MintProfile.beginUpdateUserAttributes(BigInteger.valueOf(userId), attrs, attributeCallback);
    }

    /**
     * Updates the PIN of a user.
     * @param userId The ID of the user.
     * @param pin The new PIN.
     * @param callback The callback to invoke when done.
     */
    @Override
    public final void updatePin(final long userId, final String pin, final RendererStateListener callback) {
        final PinCallback pinCallback =
                new PinCallback(userId, pin, callback);
        MintProfile.beginUpdatePin(BigInteger.valueOf(userId), pin, pinCallback);
    }

    /**
     * Uploads an avatar image and then sets its URL as the user's avatar URL.
     *
     * @param userId The ID of the user.
     * @param imageData The avatar image.
     * @param callback The response callback.
     */
    @Override
    public final void uploadAvatar(final long userId, final Bitmap imageData, final RendererPlayListener callback) {
        // Upload first, then set the returned URL as the avatar. An upload error goes straight to
        // the listener and the profile is never updated.
        final ImageLoader.ImageCallback onSuccess = new ImageLoader.ImageCallback() {
            @Override
            public void onImageUploaded(String avatarUrl) {
                // The AvatarCallback is built here, so its Handler binds to whichever thread
                // delivers onImageUploaded. That thread needs a Looper, and the final result is
                // posted back to it.
                updateAvatarUrl(userId, avatarUrl, callback);
            }

            @Override
            public void onImageUploadError(ResultSummary resultSummary) {
                callback.onAvatarUpdateError(resultSummary);
            }
        };
        // The upload is keyed by the user entity, so the image is stored against this userId.
        ImageUploader.getInstance().uploadImage(new EntityKey(EntityKey.userClassName, userId), imageData, onSuccess);
    }

    @Override
    protected final void onAttach(final Context context) {
        // Keeps the application context, not the passed context, so the singleton holds no
        // Activity reference.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    protected final void onDetach() {
        // nothing to do.
    }

    private class ProfileCallbackBase extends ProfileCallbackInterface {
        /**
         * new Handler() binds to the Looper of the thread that constructs the callback, which is
         * the thread that called the HomeView method. Results are posted back to that thread.
         * Constructing a callback on a thread without a Looper throws.
         */
        private final Handler handler = new Handler();

        private ProfileCallbackBase() {
            // Registering in the constructor keeps a strong reference until a terminal callback
            // runs unregister(). If the SDK never calls back, the entry is never removed.
            pendingCallbacks.add(this);
        }

        protected final void unregister() {
            // Called inside each posted Runnable, after the listener has run, so the callback
            // stays referenced until its result has been delivered.
            pendingCallbacks.remove(this);
        }

        protected final void post(Runnable runnable) {
            handler.post(runnable);
        }
    }

    /**
     * Delivers the result of an avatar URL update to the listener on the Handler thread.
     */
    private final class AvatarCallback extends ProfileCallbackBase {
        private final long userId;
        private final String avatarUrl;
        private final RendererPlayListener callback;

        private AvatarCallback(final long userId, final String avatarUrl,
                final RendererPlayListener callback) {
            super();
            this.userId = userId;
            this.avatarUrl = avatarUrl;
            this.callback = callback;
        }

        @Override
        public final void onUpdateUserSucceeded() {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAvatarUpdated();
                    unregister();
                }
            });
        }

        @Override
        public final void onUpdateUserFailed(final Result result) {
            // The result is wrapped and logged right away on the SDK callback thread. Only the
            // summary is posted to the listener.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.ULC_SET_USER_AVATAR_URL);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAvatarUpdateError(summary);
                    unregister();
                }
            });
        }
    }

    private class GroupCallbackBase extends GroupCallbackInterface {
        private final Handler handler = new Handler();

        public GroupCallbackBase() {
            // Same registration rule as ProfileCallbackBase: every subclass must reach
            // unregister() exactly once per terminal SDK callback.
            pendingCallbacks.add(this);
        }

        protected final void unregister() {
            pendingCallbacks.remove(this);
        }

        protected final void post(Runnable runnable) {
            handler.post(runnable);
        }
    }

    /**
     * Delivers the add-user-to-group result. The AccountInfo is handed back to the listener on
     * both success and failure.
     */
    private final class AddToGroupCallback extends GroupCallbackBase {
        private final long userId;
        private final AccountInfo user;
        private final UserRole group;
        private final RendererSessionListener callback;

        private AddToGroupCallback(final long userId, final AccountInfo user,
                final UserRole group, final RendererSessionListener callback) {
            super();
            this.userId = userId;
            this.user = user;
            this.group = group;
            this.callback = callback;
        }

        @Override
        public final void onAddUserToGroupSucceeded() {
            post(new Runnable(){
                @Override
                public void run() {
                    callback.onUserAdded(user);
                    unregister();
                }
            });
        }

        @Override
        public final void onAddUserToGroupFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.ULC_ADD_USER_TO_GROUP);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAddUserError(user, summary);
                    unregister();
                }
            });
        }
    }

    /**
     * Handles three outcomes of a PIN update: success, a challenge that needs a further step, and
     * failure.
     */
    private final class PinCallback extends ProfileCallbackBase {
        private final long userId;
        private final String pin;
        private final RendererStateListener callback;

        private PinCallback(final long userId, final String pin,
                final RendererStateListener callback) {
            super();
            this.userId = userId;
            this.pin = pin;
            this.callback = callback;
        }

        @Override
        public final void onUpdateUserSucceeded() {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onPinUpdated();
                    unregister();
                }
            });
        }

        @Override
        public final void onUpdateUserChallenged() {
            // The step action and config are read on the SDK callback thread before posting. Only
            // the finished StepActionBase crosses to the Handler thread.
            final StepAction sa = getStepAction();
            final StepActionBase sab = StepActionBase
                    .fromAction(sa, application == null ? AppConfig.instance : application.frontEndConfig);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onPinUpdateChallenged(sab);
                    unregister();
                }
            });
        }

        @Override
        public final void onUpdateUserFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.ULC_SET_USER_PROFILE_PIN);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onPinUpdateError(summary);
                    unregister();
                }
            });
        }
    }

    /**
     * The listener receives the same NameValuePair that was submitted, on both success and
     * failure.
     */
    private final class AttributeCallback extends ProfileCallbackBase {
        private final long userId;
        private final NameValuePair attribute;
        private final RendererFrameListener callback;

        private AttributeCallback(final long userId, final NameValuePair attribute,
                final RendererFrameListener callback) {
            super();
            this.userId = userId;
            this.attribute = attribute;
            this.callback = callback;
        }

        @Override
        public final void onUpdateUserSucceeded() {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUserAttributeUpdated(attribute);
                    unregister();
                }
            });
        }

        @Override
        public final void onUpdateUserFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.ULC_SET_USER_ATTRIBUTE);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUserAttributeUpdateError(attribute, summary);
                    unregister();
                }
            });
        }

    }

    /**
     * Remove user from group callback
     */
    private final class RemoveFromGroupCallback extends GroupCallbackBase {
        private final long userId;
        private final long groupId;
        private final RendererStopListener callback;

        private RemoveFromGroupCallback(final long userId, final long groupId, final RendererStopListener callback) {
            super();
            this.userId = userId;
            this.groupId = groupId;
            this.callback = callback;
        }

        @Override
        public final void onRemoveUserFromGroupSucceeded() {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUserRemoved();
                    unregister();
                }
            });
        }

        @Override
        public final void onRemoveUserFromGroupFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.ULC_REMOVE_USER_FROM_GROUP);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onRemoveUserError(summary);
                    unregister();
                }
            });
        }

    }
}
