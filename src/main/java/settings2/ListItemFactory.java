/*
 * Page fragment that lists one user's settings, edits them, and deletes the user or removes them
 * from a group. The settings come either from Builder arguments or from SettingsManager.loadUser,
 * and settingsComposer resolves them into the settingViews items that the view shows. Each edit is
 * sent through SettingsManager or HomeView with a listener object. Value and challenge requests
 * come back to that listener, which opens password dialogs whose OK handlers submit with the same
 * listener. settings keeps the values the server last accepted and settingViews keeps what is on
 * screen: success copies into settings, while BaseSettingListener's error path restores
 * settingViews from it.
 */
package settings2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.alvavia.android.flowpanama.R;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.assets.HomeView;
import app.assets.SettingsManager;
import app.assets.SubscriptionCache;
import app.challenge.ChallengeInfo;
import app.challenge.ManualInputAction;
import app.config2.CredentialRule;
import app.dialog2.AlertDialog;
import app.errormap.ErrorMessage;
import app.fragments.FragmentBuilder;
import app.fragments.NestedNavigationManager;
import app.fragments.PageFragment;
import app.logging.AppLog;
import app.main.MainActivity;
import app.model.ItemAction;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.network.Gallery.GalleryEditListener;
import app.network.Gallery.GalleryItemListener;
import app.network.Gallery.GalleryOwnerListener;
import app.network.Renderer.RendererFrameListener;
import app.network.Renderer.RendererStopListener;
import app.profile.AccountUpdateEvent;
import app.profile.ProfileSavedEvent;
import app.settings.AvatarSetting;
import app.settings.BoolSetting;
import app.settings.ButtonSetting;
import app.settings.CategorizedItem;
import app.settings.EmailSetting;
import app.settings.ListSetting;
import app.settings.PasswordSetting;
import app.settings.Setting;
import app.settings.SettingGroup;
import app.settings.TextSetting;
import app.settings.UserAccount;
import app.settings.ValuedSetting;
import app.settings2.SettingName;
import app.drasafen.ProfileValidator;
import app.ui.LocalizedMessageMap;
import app.ui.MessageException;
import app.ui.ResourceIdLookup;
import app.user.UserProfile;
import app.util.ArrayUtils;
import app.util.ParcelUtils;
import password.PasswordChangeDialog;
import password.PasswordEnterDialog;
import settings.parcel.ResolvableParcel;
import settings.parcel.SettingGroupParcel;

import java.util.Arrays;

public class ListItemFactory extends PageFragment<SettingDetailsView> {

    /**
     * Values the server has accepted, looked up with Setting.indexOfKey. Null until extractParams
     * receives a "Settings" array or loadListener delivers the user.
     */
    private Setting[] settings;
    /**
     * Package-private because ConfirmUpdateListener reads it. userReloadListener replaces it after
     * profile, role or parental-control changes are saved.
     */
    UserAccount user;
    /**
     * Null removes the Delete menu item. DELETE or REMOVE_FROM_GROUP picks the path in deleteUser.
     */
    private ItemAction deleteMethod;
    /**
     * Title of the page; when null, getTitle falls back to the user's displayName.
     */
    private String detailsName;

    /**
     * Turns settings into the displayed items. Both extractParams and loadListener call it, so it
     * has to be present whenever settings is.
     */
    private ResolvableParcel settingsComposer;
    /**
     * On-screen items. Edits put the new value here before the server answers, and an error puts
     * the saved value back.
     */
    private CategorizedItem[] settingViews;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * so refreshRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Reloads the whole user into settings and settingViews through loadListener. It is posted
     * 1000 ms after a "userProfile" setting has been saved.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            SettingsManager.getInstance().loadUser(ListItemFactory.this.user.userId, ListItemFactory.this.loadListener);
        }
    };

    /**
     * Callbacks for a full load. A loaded user replaces settings and rebuilds settingViews, so
     * items edited on screen but not yet saved are overwritten.
     */
    private final GalleryOwnerListener loadListener = new GalleryOwnerListener() {
        @Override
        public final void onUserError(ResultSummary result) {
            ListItemFactory.this.viewInterface.showError(result);
        }

        @Override
        public final void onUserLoaded(UserAccount loadedUser) {
            ListItemFactory.this.settings = loadedUser.settings;
            ListItemFactory.this.settingViews = ListItemFactory.this.settingsComposer.resolve(ListItemFactory.this.settings);
            ListItemFactory.this.showSettings(ListItemFactory.this.settingViews);
        }
    };

    /**
     * Reloads only the account object. Other listeners of the event bus learn of the change
     * through AccountUpdateEvent, and the action bar is invalidated because the title can come
     * from displayName.
     */
    private final GalleryOwnerListener userReloadListener = new GalleryOwnerListener() {
        @Override
        public final void onUserError(ResultSummary result) {
        }

        @Override
        public final void onUserLoaded(UserAccount loadedUser) {
            ListItemFactory.this.user = loadedUser;
            ListItemFactory.this.getApplication().eventBus.publish(new AccountUpdateEvent(loadedUser));
            ListItemFactory.this.invalidateActionBar();
        }
    };

    /**
     * Receives every action from the settings view. The boolean methods return false when the
     * value is unchanged and nothing is sent, and return true otherwise.
     */
    private final SettingActionHandler settingClickListener = new SettingActionHandler() {
        @Override
        public final void onButtonClick(ButtonSetting buttonSetting) {
            // Removes any earlier error before the confirmation dialog appears.
            ListItemFactory.this.viewInterface.clearErrors();
            SettingDetailsView settingDetailsView = ListItemFactory.this.viewInterface;
            DialogInterface.OnClickListener confirmListener = new ConfirmUpdateListener(ListItemFactory.this, buttonSetting);
            Context context = settingDetailsView.getContext();
            // A view without a context shows no dialog, so no update is sent.
            if (context != null) {
                CharSequence settingName = ResourceIdLookup.getLocalizedString(context, buttonSetting.getType());
                // OK runs ConfirmUpdateListener. Cancel passes a null listener, so the dialog only
                // closes.
                new AlertDialog.Builder(context).setTitle(settingName).setIcon(R.drawable.ic_dialog_alert_vector)
                        .setMessageFormat(R.string.setting_dialog_message_button_action_confirmation, new Object[]{settingName})
                        .setPositiveButton(R.string.button_ok, confirmListener).setNegativeButton(R.string.button_cancel, null).show();
            }
        }

        @Override
        public final void onAvatarClick(AvatarSetting avatarSetting) {
            NestedNavigationManager nestedFragmentManager = ListItemFactory.this.getNestedNavigationManager();
            // Without a nested navigation manager the click is ignored; the same check guards list
            // and group clicks.
            if (nestedFragmentManager == null) {
                return;
            }
            // The child fragment receives the avatar setting under the "Setting" argument key.
            AvatarListFragment avatarFragment = new AvatarListFragment.AvatarListFragmentFactory().putParcelable("Setting", avatarSetting).build();
            nestedFragmentManager.push(avatarFragment);
        }

        @Override
        public final void onListClick(ListSetting listSetting) {
            NestedNavigationManager nestedFragmentManager = ListItemFactory.this.getNestedNavigationManager();
            if (nestedFragmentManager == null) {
                return;
            }
            // The list setting is handed to the selection page under the same "Setting" key.
            SettingSelectionFragment selectionFragment = new SettingSelectionFragment.Factory().putParcelable("Setting", listSetting).build();
            nestedFragmentManager.push(selectionFragment);
        }

        @Override
        public final void onPasswordClick(PasswordSetting passwordSetting) {
            // PasswordUpdateListener dismisses this progress dialog in every callback except
            // onSettingLocalChallengeRequired.
            ListItemFactory.this.dialogInterface.showProgress(R.string.common_please_wait, R.string.setting_progress_changing_password);
            // A new listener for each click starts with input null and inputMode NO_INPUT, so no
            // password typed earlier is reused.
            ListItemFactory.PasswordUpdateListener listener = ListItemFactory.this.new PasswordUpdateListener();
            SettingsManager.getInstance().updateSetting(ListItemFactory.this.user, passwordSetting, listener);
        }

        @Override
        public final void onGroupClick(SettingGroup group) {
            NestedNavigationManager nestedFragmentManager = ListItemFactory.this.getNestedNavigationManager();
            if (nestedFragmentManager == null) {
                return;
            }
            // The child page gets the same user and the full settings array. Only its composer
            // differs, built from group.owner, and the group's localized name becomes its title.
            SettingName groupType = group.type;
            Context context = ListItemFactory.this.getContext();
            String groupName = ResourceIdLookup.getLocalizedString(context, groupType).toString();
            SettingGroupParcel composer = new SettingGroupParcel(group.owner);
            // Because settings is passed, the child resolves its items in extractParams and shows
            // them without loading the user again, unless settings is still null here.
            Builder builder = new Builder().withDetailsName(groupName).withUser(ListItemFactory.this.user).withSettings(ListItemFactory.this.settings).withSettingsComposer(composer);
            ListItemFactory detailsFragment = builder.build();
            nestedFragmentManager.push(detailsFragment);
        }

        @Override
        public final boolean saveAttribute(TextSetting textSetting, String newValue) {
            // Text settings are sent through HomeView as a name/value pair, not through
            // SettingsManager, and settings is never changed on this path. If the item is not in
            // settingViews, this returns true without sending anything.
            if (newValue.equals(textSetting.value)) {
                return false;
            }
            ListItemFactory.this.viewInterface.clearErrors();
            int settingIndex = ArrayUtils.indexOf(ListItemFactory.this.settingViews, textSetting);
            if (settingIndex == -1) {
                return true;
            }
            // The copy with the new value replaces the on-screen item. ProfileUpdateListener keeps
            // this same copy so it can find the item again on error.
            TextSetting updated = textSetting.copy(newValue);
            ListItemFactory.this.settingViews[settingIndex] = updated;
            ListItemFactory.this.viewInterface.showSettings(ListItemFactory.this.settingViews);
            ProfileUpdateListener listener = ListItemFactory.this.new ProfileUpdateListener(updated);
            // The attribute name is the setting's text field and the value is the new text.
            NameValuePair pair = new NameValuePair(updated.text, updated.value);
            HomeView.getInstance().updateUserAttribute(ListItemFactory.this.user.userId, pair, listener);
            return true;
        }

        @Override
        public final boolean onCheckBoxToggle(BoolSetting boolSetting, boolean checked) {
            // Unchanged flags send nothing. Otherwise the value is sent as the string "true" or
            // "false".
            if (boolSetting.flag == checked) {
                return false;
            }
            ListItemFactory.this.updateSettingValue(boolSetting, Boolean.toString(checked));
            return true;
        }

        @Override
        public final boolean saveValue(ValuedSetting valuedSetting, String newValue) {
            // Input is compared both raw and trimmed. For example, value "abc" with input " abc "
            // returns false; input " abd " sends "abd".
            if (newValue.equals(valuedSetting.value) || newValue.trim().equals(valuedSetting.value)) {
                return false;
            }
            ListItemFactory.this.viewInterface.clearErrors();
            ListItemFactory.this.updateSettingValue(valuedSetting, newValue.trim());
            return true;
        }
    };

    /**
     * Package-private so DeleteUserConfirmListener can resubmit with it. Each callback first
     * dismisses the progress dialog shown by deleteUser or DeleteUserConfirmListener.
     */
    final GalleryItemListener deleteListener = new GalleryItemListener() {
        @Override
        public final void onUserDeleted(UserAccount account) {
            ListItemFactory.this.dialogInterface.dismiss();
            ListItemFactory.this.viewInterface.showUserDeleted(account);
            UserProfile sessionUser = SessionManager2.getInstance().getSessionUser();
            // The signed-in user itself was removed: let the activity handle it
            if (sessionUser != null && sessionUser.userId == account.userId) {
                MainActivity activity = (MainActivity) ListItemFactory.this.getActivity();
                if (activity != null) {
                    activity.onSessionUserDeleted();
                }
                return;
            }
            // Reached only when a user other than the signed-in one was deleted.
            ListItemFactory.this.getApplication().eventBus.publish(new ProfileSavedEvent(account));
        }

        @Override
        public final void onUserDeleteChallenged(UserAccount account, ManualInputAction challenge) {
            // The answer comes back through DeleteUserConfirmListener, which submits it with this
            // same listener.
            ListItemFactory.this.dialogInterface.dismiss();
            DeleteUserConfirmListener confirmListener = new DeleteUserConfirmListener(ListItemFactory.this, challenge, account);
            ListItemFactory.this.viewInterface.showManualInput(challenge, confirmListener);
        }

        @Override
        public final void onUserDeleteError(UserAccount account, ResultSummary result) {
            ListItemFactory.this.dialogInterface.dismiss();
            // The error dialog names the account that could not be deleted.
            ListItemFactory.this.viewInterface.showErrorDialog(result.detail, R.string.setting_delete_user_error, new Object[]{account.displayName});
        }
    };

    /**
     * Its callbacks carry no account, so each one uses the fragment's user field instead.
     */
    private final RendererStopListener removeListener = new RendererStopListener() {
        @Override
        public final void onUserRemoved() {
            ListItemFactory.this.dialogInterface.dismiss();
            ListItemFactory.this.viewInterface.showUserDeleted(ListItemFactory.this.user);
            UserProfile sessionUser = SessionManager2.getInstance().getSessionUser();
            // The signed-in user itself was removed: let the activity handle it
            if (sessionUser != null && sessionUser.userId == ListItemFactory.this.user.userId) {
                MainActivity activity = (MainActivity) ListItemFactory.this.getActivity();
                if (activity != null) {
                    activity.onSessionUserDeleted();
                }
                return;
            }
            ListItemFactory.this.getApplication().eventBus.publish(new ProfileSavedEvent(ListItemFactory.this.user));
        }

        @Override
        public final void onRemoveUserError(ResultSummary result) {
            ListItemFactory.this.dialogInterface.dismiss();
            ListItemFactory.this.viewInterface.showErrorDialog(result.detail, R.string.setting_delete_user_error, new Object[]{ListItemFactory.this.user.displayName});
        }
    };

    public ListItemFactory() {
        super(SettingDetailsView.class);
    }

    @Override
    protected void extractParams(Bundle bundle) {
        this.detailsName = bundle.getString("DetailsName");
        this.user = bundle.getParcelable("User");
        this.deleteMethod = ParcelUtils.getEnumFromBundle(bundle, "DeleteMethod", ItemAction.class);
        this.settingsComposer = bundle.getParcelable("SettingsComposer");
        Parcelable[] settings = bundle.getParcelableArray("Settings");
        // getParcelableArray returns Parcelable[], which cannot be cast to Setting[], so the
        // elements are copied into a typed array. An element that is not a Setting throws
        // ArrayStoreException.
        this.settings = settings == null ? null : Arrays.copyOf(settings, settings.length, Setting[].class);
        if (this.settings != null) {
            // When settings arrive with the arguments, the displayed items are ready before
            // onViewCreated, which then skips the load.
            this.settingViews = this.settingsComposer.resolve(this.settings);
        }
    }

    @Override
    public String getTitle(Context context) {
        return this.detailsName == null ? user.displayName : this.detailsName;
    }

    /**
     * Delivered by the event bus only between the subscribe in onAttach and the unsubscribe in
     * onDetach.
     */
    @net.engio.mbassy.listener.Handler
    public void handleMessage(SettingValueEvent event) {
        Setting setting = event.setting;
        // The values are compared as strings; an unchanged value sends nothing.
        String updatedValue = event.value.toString();
        if (updatedValue.equals(setting.getValueText())) {
            return;
        }
        updateSettingValue(setting, updatedValue);
    }

    @net.engio.mbassy.listener.Handler
    public void handleMessage(AvatarSelectedEvent event) {
        AvatarSetting avatarSetting = event.setting;
        Bitmap bitmap = event.bitmap;
        // AvatarUpdateListener dismisses this progress dialog in both its update and its error
        // callback.
        dialogInterface.showProgress(R.string.common_please_wait, R.string.setting_progress_updating_avatar);
        AvatarUpdateListener listener = new AvatarUpdateListener(bitmap);
        SettingsManager.getInstance().updateSetting(user, avatarSetting, listener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unsubscribe in onDetach, so this fragment receives no events while it is
        // detached.
        getApplication().eventBus.subscribe(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.setting_details, menu);
        // The Delete item is removed when no delete method was passed in the arguments.
        if (deleteMethod == null) {
            menu.removeItem(R.id.Delete);
        }
    }

    @Override
    public void onDetach() {
        getApplication().eventBus.unsubscribe(this);
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        if (menuItem.getItemId() == R.id.Delete) {
            SettingDetailsView settingDetailsView = viewInterface;
            String displayName = user.displayName;
            // OK on the confirmation runs DeleteClickListener, which calls deleteUser.
            DialogInterface.OnClickListener listener = deleteClickListener;
            Context context = settingDetailsView.getContext();
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setDeleteConfirmationTitle(new Object[]{displayName}).setMessageFormat(R.string.setting_delete_user_confirmation_dialog_message, new Object[]{displayName})
                        .setPositiveButton(R.string.button_ok, listener).setNegativeButton(R.string.button_cancel, null);
                builder.show();
            }
        } else {
            // Any item other than Delete is left to the parent class.
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action handler is set before any items are shown, so the first clicks already reach
        // settingClickListener.
        viewInterface.setActionHandler(settingClickListener);
        // A null settingViews means the arguments carried no settings. The loading state stays
        // until loadListener fills both arrays or shows the error.
        if (settingViews == null) {
            viewInterface.showLoading(0);
            SettingsManager.getInstance().loadUser(user.userId, loadListener);
        } else {
            showSettings(settingViews);
        }
        setHasOptionsMenu(true);
    }

    /**
     * DELETE goes through SettingsManager.deleteUser with deleteListener. REMOVE_FROM_GROUP
     * goes through HomeView.removeUserFromGroup with removeListener. Any other value throws.
     */
    final void deleteUser() {
        // Shown before either branch; every callback of deleteListener and removeListener
        // dismisses it.
        dialogInterface.showProgress(R.string.common_please_wait, R.string.setting_deleting_user);
        if (deleteMethod == ItemAction.DELETE) {
            GalleryItemListener deleteCallback = deleteListener;
            SettingsManager.getInstance().deleteUser(user, deleteCallback);
            return;
        }
        if (deleteMethod != ItemAction.REMOVE_FROM_GROUP) {
            throw new IllegalArgumentException("Unknown delete method: " + deleteMethod);
        }
        long userId = user.userId;

        RendererStopListener listener = removeListener;
        HomeView.getInstance().removeUserFromGroup(userId, listener);
    }

    /**
     * Runs after the server accepts a setting. A setting that is not found in settings changes
     * nothing and shows no message.
     */
    final void saveSetting(Setting setting) {
        int indexOfSetting = Setting.indexOfKey(settings, setting);
        if (indexOfSetting == -1) {
            return;
        }
        Setting original = settings[indexOfSetting];
        // The old value is read before the replacement, so the email check below can tell whether
        // an address was newly added.
        String oldValue = original.getValueText();
        // The stored entry takes only the new value text and keeps its other fields.
        Setting result = original.withValue(setting.getValueText());
        settings[indexOfSetting] = result;
        String category = setting.getCategory();
        // These three categories also reload the account object through userReloadListener.
        if (category.equals("userProfile") || category.equals("role") || category.equals("parentalControlDevice")) {
            SettingsManager.getInstance().loadUser(user.userId, userReloadListener);
        }
        SubscriptionCache.getInstance().resetSettings();
        // settingViews already holds the edited value, so redrawing only confirms it.
        viewInterface.showSettings(settingViews);
        // Example: an email setting whose old value is "" shows the email-added success with the
        // new address; a non-empty old value falls through to the generic update message.
        if (setting instanceof EmailSetting && oldValue.length() == 0) {
            ValuedSetting emailSetting = (EmailSetting) setting;
            viewInterface.showSuccess(
                    R.string.setting_dialog_success_title_email_added,
                    R.string.setting_dialog_success_message_email_added, new Object[]{emailSetting.value});
            return;
        }
        SettingDetailsView settingDetailsView = viewInterface;
        Context context = settingDetailsView.getContext();
        if (context != null) {
            settingDetailsView.showMessage(0, R.string.setting_success_message_update, ResourceIdLookup.getLocalizedString(context, setting.getType()));
        }
    }

    /**
     * An empty array shows a "no setting available" message instead of an empty list. Without a
     * context nothing is shown.
     */
    private void showSettings(CategorizedItem[] categorizedItem) {
        if (categorizedItem.length == 0) {
            SettingDetailsView settingDetailsView = viewInterface;
            Context context = settingDetailsView.getContext();
            if (context != null) {
                settingDetailsView.showMessage(context.getText(R.string.setting_error_no_setting_available));
            }
        } else {
            viewInterface.showSettings(categorizedItem);
        }
    }

    /**
     * Puts the saved value from settings back in place of the failed on-screen item and redraws.
     * Email errors appear on the setting itself; other errors go to the update-error display.
     */
    final void showSettingError(Setting setting, ResultSummary result) {
        int settingViewIndex = Setting.indexOfKey(settingViews, setting);
        int settingIndex = Setting.indexOfKey(settings, setting);
        settingViews[settingViewIndex] = settings[settingIndex];
        viewInterface.showSettings(settingViews);
        if (setting instanceof EmailSetting) {
            viewInterface.showSettingError(setting, result.detail);
            return;
        }
        ErrorMessage errorMessage = result.detail;
        String returnMessage = errorMessage.message;
        // The setting type is compared to the two PIN names through name() strings.
        if ((SettingName.settingNamePurchasePIN.name().equals(setting.getType().name()) || SettingName.settingNameParentalControlPIN.name().equals(setting.getType().name()))) {
            if (returnMessage == null || returnMessage.isEmpty()) {
                String codeName = result.code.name();
                // -1 means no case matched; only the exact name "Http400" sets 0.
                byte matchIndex = -1;
                // String switch on the error code name
                switch (codeName.hashCode()) {
                    case -1387713652:
                        if (codeName.equals("Http400")) {
                            matchIndex = 0;
                        }
                        break;
                }
                // Example: code Http400 with an empty message gives the localized
                // incorrect-password text; any other code keeps the null or empty message.
                String message = matchIndex == 0 ? getString(R.string.user_profile_error_incorrect_password) : returnMessage;
                ErrorMessage.Builder builder = new ErrorMessage.Builder();
                builder.message = message;
                // The replacement ErrorMessage is built with only its message field set.
                errorMessage = builder.build();
            }
        }
        viewInterface.showUpdateError(errorMessage, R.string.setting_update_error, setting.getType(), new Object[0]);
    }

    /**
     * Shared path for check boxes, valued settings and bus events. The new value is shown first
     * and then sent with a DefaultSettingListener. An item not found in settingViews sends
     * nothing.
     */
    private void updateSettingValue(Setting setting, String newValue) {
        int indexOfSetting = ArrayUtils.indexOf(settingViews, setting);
        if (indexOfSetting == -1) {
            return;
        }
        // The profile name is validated locally before anything is shown or sent.
        if (setting.getKey().equals("com.alvavia.mint.user.schema.userProfile.Name")) {
            try {
                ProfileValidator.validateProfileName(getContext(), newValue);
            } catch (MessageException exception) {
                // On a validation failure the message is shown and the list is redrawn unchanged;
                // nothing is sent.
                viewInterface.showMessage(1, exception.getMessage());
                viewInterface.showSettings(settingViews);
                return;
            }
        }
        Setting updated = setting.withValue(newValue);
        settingViews[indexOfSetting] = updated;
        viewInterface.showSettings(settingViews);
        DefaultSettingListener listener = new DefaultSettingListener();
        SettingsManager.getInstance().updateSetting(user, updated, listener);
    }

    @Override
    public void reportFragmentShownEvent() {
        // Records a page view for the settings details screen.
        AnalyticsTracker.getInstance().sendPageview(Screen.SETTING_DETAILS);
    }

    /**
     * Saves a setting in steps. Once updateSetting asks for the value, submitValue
     * sends the value text with this same listener, so later challenges and the result come back
     * to it.
     */
    class DefaultSettingListener extends BaseSettingListener {

        @Override
        public void onSettingValueRequired(Setting setting) {
            // Sends the value text of the setting that the callback passes in.
            SettingsManager.getInstance().submitValue(user, setting, setting.getValueText(), this);
        }

        @Override
        public final void onSettingLocalChallengeRequired(Setting setting, ChallengeInfo challenge) {
            // The OK handler submits the typed password with this listener, so the steps continue
            // here. Cancel only dismisses the dialog, and nothing more is sent for the setting.
            PasswordEntryListener passwordListener = new PasswordEntryListener(this, challenge, setting);
            SettingDetailsView settingDetailsView = viewInterface;
            Context context = settingDetailsView.getContext();
            if (context != null) {
                PasswordEnterDialog.Builder builder = new PasswordEnterDialog.Builder(context);
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                // The dialog options come from challenge.parentalPin, and the message is looked up
                // by challenge.stringId.
                builder.withOptions(challenge.parentalPin).setTitle(context.getResources().getString(R.string.enter_password_value))
                        .setMessage((CharSequence) LocalizedMessageMap.getMessage(context, challenge.stringId)).setPositiveButton(R.string.button_ok, passwordListener)
                        .setNegativeButton(R.string.button_cancel, cancelListener).show();
            }
        }

        @Override
        public final void onSettingChallengeRequired(Setting setting, ManualInputAction manualInput) {
            // The answer is sent with submitChallengeAnswer, and the result comes back to this
            // listener.
            ManualInputListener manualListener = new ManualInputListener(this, manualInput, setting);
            viewInterface.showManualInput(manualInput, manualListener);
        }
    }

    /**
     * Used for button settings through ConfirmUpdateListener. Errors use the button-specific
     * message and leave settingViews as they are, because showSettingError is not called here.
     */
    final class SettingUpdateListener extends DefaultSettingListener {

        @Override
        public void onSettingUpdateError(Setting setting, ResultSummary result) {
            viewInterface.showUpdateError(result.detail, R.string.setting_update_button_error, setting.getType(), new Object[0]);
        }

        @Override
        public void onSettingUpdated(Setting setting) {
            saveSetting(setting);
            if (setting.getCategory().equals("userProfile")) {
                // The delayed reload replaces both arrays with fresh server values through
                // loadListener.
                handler.postDelayed(refreshRunnable, 1000);
            }
        }
    }

    /**
     * Sends the loaded setting with the chosen bitmap through submitImageValue instead of submitValue.
     * The base handling runs first, then the progress dialog is dismissed.
     */
    final class AvatarUpdateListener extends DefaultSettingListener {
        /**
         * Sent in place of a value text when the server asks for the value.
         */
        private final Bitmap avatar;

        public AvatarUpdateListener(Bitmap bitmap) {
            super();
            avatar = bitmap;
        }

        @Override
        public final void onSettingValueRequired(Setting setting) {
            SettingsManager.getInstance().submitImageValue(user, setting, avatar, this);
        }

        @Override
        public final void onSettingUpdateError(Setting setting, ResultSummary result) {
            // The base handling restores the on-screen item before the progress dialog closes.
            super.onSettingUpdateError(setting, result);
            dialogInterface.dismiss();
        }

        @Override
        public final void onSettingUpdated(Setting setting) {
            super.onSettingUpdated(setting);
            dialogInterface.dismiss();
        }
    }

    /**
     * Extends BaseSettingListener directly. onSettingLocalChallengeRequired is not expected here
     * and throws.
     * While input is null, the user is asked for the password with only the setting's credential
     * rule.
     */
    final class PasswordUpdateListener extends BaseSettingListener {

        /**
         * The new password typed by the user, set by ManualPasswordListener or
         * ChallengeSelectListener. Once it is set, a later value request sends it without asking
         * again.
         */
        String input;

        /**
         * Set when a challenge arrives, and read by ChallengeSelectListener to fill the answer.
         */
        InputMode inputMode = InputMode.NO_INPUT;

        @Override
        public final void onSettingValueRequired(Setting setting) {
            // Closes the progress dialog from onPasswordClick or from a dialog OK handler.
            dialogInterface.dismiss();
            // Example: when the server asks for the value first, a dialog opens. When a challenge
            // came first, ChallengeSelectListener has already stored input and it is sent
            // directly.
            if (input == null) {
                ManualPasswordListener passwordListener = new ManualPasswordListener(this, setting);
                PasswordSetting passwordSetting = (PasswordSetting) setting;
                viewInterface.showPasswordAuthorization(setting.getType(), null, passwordSetting.credential, passwordListener);
                return;
            }
            SettingsManager.getInstance().submitValue(user, setting, input, this);
        }

        @Override
        public final void onSettingLocalChallengeRequired(Setting setting, ChallengeInfo payload) {
            throw new IllegalStateException("OnGetChallenge(com.alvavia.mint.settings.Setting,com.alvavia.mint.challenge.LocalChallenge) should not be called for NestedFragmentForSettingDetails.PasswordSettingUpdateListener class.");
        }

        @Override
        public final void onSettingChallengeRequired(Setting setting, ManualInputAction manualInput) {
            dialogInterface.dismiss();
            CredentialRule[] inputDefs = manualInput.inputs;
            PasswordSetting passwordSetting = (PasswordSetting) setting;
            // Example: two inputs give DOUBLE_INPUT with rules[0] and rules[1]. One input gives
            // rules[0] and the setting's credential. Zero gives null and the credential. Rules
            // after the second are never used.
            inputMode = InputMode.fromInputCount(inputDefs.length);
            CredentialRule primary = inputMode.selectPrimary(inputDefs);
            CredentialRule secondary = inputMode.selectSecondary(inputDefs, passwordSetting);
            ChallengeSelectListener listener = new ChallengeSelectListener(this, manualInput, setting);
            viewInterface.showPasswordAuthorization(setting.getType(), primary, secondary, listener);
        }

        @Override
        public final void onSettingUpdateError(Setting setting, ResultSummary result) {
            dialogInterface.dismiss();
            super.onSettingUpdateError(setting, result);
        }

        @Override
        public final void onSettingUpdated(Setting setting) {
            dialogInterface.dismiss();
            // The reload is scheduled before super runs saveSetting, so both happen for
            // "userProfile" settings.
            if (setting.getCategory().equals("userProfile")) {
                handler.postDelayed(refreshRunnable, 1000);
            }
            super.onSettingUpdated(setting);
        }
    }

    /**
     * Result of a HomeView attribute update started in saveAttribute. Success and error both use
     * the signed-in session user's copy of the attribute.
     */
    private final class ProfileUpdateListener implements RendererFrameListener {
        private final TextSetting setting;

        public ProfileUpdateListener(TextSetting textSetting) {
            setting = textSetting;
        }

        @Override
        public final void onUserAttributeUpdated(NameValuePair attribute) {
            // The session user's stored attribute is updated to the saved value, so a later error
            // can revert to it.
            SessionManager2.getInstance().getSessionUser().getAttribute(attribute.name).value = attribute.value;
            // The session copy is updated even when the view is gone; only the success message is
            // skipped.
            if (viewInterface == null) {
                return;
            }
            SettingDetailsView settingDetailsView = viewInterface;
            TextSetting updatedSetting = setting;
            Context context = settingDetailsView.getContext();
            if (context != null) {
                settingDetailsView.showMessage(0, R.string.setting_success_message_update, ResourceIdLookup.getLocalizedString(context, updatedSetting.getType()));
            }
        }

        @Override
        public final void onUserAttributeUpdateError(NameValuePair attribute, ResultSummary result) {
            // The pair's value is reset to the session user's stored value. A copy of the setting
            // with that value then replaces the optimistic item, if that item is still on screen.
            attribute.value = SessionManager2.getInstance().getSessionUser().getAttribute(attribute.name).value;
            int settingIndex = ArrayUtils.indexOf(settingViews, setting);
            if (settingIndex != -1) {
                settingViews[settingIndex] = setting.copy(attribute.value);
            }
            viewInterface.showSettings(settingViews);
            viewInterface.showUpdateError(result.detail, R.string.setting_update_error, setting.getType(), new Object[0]);
        }
    }

    // How the password challenge is filled in, chosen by the number of requested inputs
    enum InputMode {
        /**
         * Fills the challenge with the new password only; the current-password text is ignored.
         */
        NO_INPUT {

            @Override
            final ManualInputAction buildChallenge(ManualInputAction challenge, String input, String password) {
                return challenge.withValues(password);
            }

            @Override
            final CredentialRule selectPrimary(CredentialRule[] rules) {
                return null;
            }

            @Override
            final CredentialRule selectSecondary(CredentialRule[] rules, PasswordSetting setting) {
                return setting.credential;
            }
        },
        /**
         * Fills the challenge with the current-password text only. The new password stays in input
         * for the later value request.
         */
        SINGLE_INPUT {

            @Override
            final ManualInputAction buildChallenge(ManualInputAction challenge, String input, String password) {
                return challenge.withValues(input);
            }

            @Override
            final CredentialRule selectPrimary(CredentialRule[] rules) {
                return rules[0];
            }

            @Override
            final CredentialRule selectSecondary(CredentialRule[] rules, PasswordSetting setting) {
                return setting.credential;
            }
        },
        /**
         * Fills the challenge with the current password first and the new password second.
         */
        DOUBLE_INPUT {

            @Override
            final ManualInputAction buildChallenge(ManualInputAction challenge, String input, String password) {
                return challenge.withValues(input, password);
            }

            @Override
            final CredentialRule selectPrimary(CredentialRule[] rules) {
                return rules[0];
            }

            @Override
            final CredentialRule selectSecondary(CredentialRule[] rules, PasswordSetting setting) {
                return rules[1];
            }
        };

        /**
         * Example: 0 gives NO_INPUT, 1 gives SINGLE_INPUT, and 2 or more give DOUBLE_INPUT.
         */
        static InputMode fromInputCount(int inputCount) {
            if (inputCount == 0) {
                return NO_INPUT;
            }
            if (inputCount == 1) {
                return SINGLE_INPUT;
            }
            return DOUBLE_INPUT;
        }

        abstract ManualInputAction buildChallenge(ManualInputAction manualInput, String input, String password);
        abstract CredentialRule selectPrimary(CredentialRule[] config);
        abstract CredentialRule selectSecondary(CredentialRule[] config, PasswordSetting setting);
    }

    /**
     * Each method stores one argument under the key that extractParams reads back.
     */
    public static final class Builder extends FragmentBuilder<ListItemFactory> {

        public Builder() {
            super(ListItemFactory.class);
        }

        public final ListItemFactory.Builder withUser(UserAccount user) {
            putParcelable("User", user);
            return this;
        }

        public final ListItemFactory.Builder withSettingsComposer(ResolvableParcel composer) {
            putParcelable("SettingsComposer", composer);
            return this;
        }

        public final ListItemFactory.Builder withDetailsName(String name) {
            putString2("DetailsName", name);
            return this;
        }

        public final ListItemFactory.Builder withSettings(Setting[] settings) {
            putParcelableArray("Settings", settings);
            return this;
        }
    }

    /**
     * OK of the challenge password dialog: answers the local challenge with the typed password. The
     * result goes to the setting's listener.
     */
    final class PasswordEntryListener implements DialogInterface.OnClickListener {
        private final GalleryEditListener listener;
        private final ChallengeInfo challenge;
        private final Setting setting;

        PasswordEntryListener(GalleryEditListener listener, ChallengeInfo challenge, Setting setting) {
            this.listener = listener;
            this.challenge = challenge;
            this.setting = setting;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The text is read from the dialog that the OK button belongs to.
            String password = ((PasswordEnterDialog) dialog).getPasswordText();
            // The password fills a copy of the challenge through withValue, and the result goes to
            // the stored listener.
            SettingsManager.getInstance().submitLocalChallenge(setting, challenge.withValue(password), listener);
        }
    }

    /**
     * OK of the step-action password dialog: fills the step action with the typed password and
     * sends it for the setting.
     */
    final class ManualInputListener implements DialogInterface.OnClickListener {
        private final GalleryEditListener listener;
        private final ManualInputAction manualInput;
        private final Setting setting;

        ManualInputListener(GalleryEditListener listener, ManualInputAction manualInput, Setting setting) {
            this.listener = listener;
            this.manualInput = manualInput;
            this.setting = setting;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            PasswordEnterDialog passwordDialog = (PasswordEnterDialog) dialog;
            // The text is read before the dialog is dismissed below.
            ManualInputAction filled = manualInput.withValues(passwordDialog.getPasswordText());
            SettingsManager.getInstance().submitChallengeAnswer(user, setting, filled, listener);
            passwordDialog.dismiss();
        }
    }

    /**
     * OK of the new-password dialog when no challenge came first: the new value is sent.
     */
    final class ManualPasswordListener implements DialogInterface.OnClickListener {
        private final PasswordUpdateListener listener;
        private final Setting setting;

        ManualPasswordListener(PasswordUpdateListener listener, Setting setting) {
            this.listener = listener;
            this.setting = setting;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Storing input first lets a later value request from the server resend it without
            // another dialog.
            listener.input = ((PasswordChangeDialog) dialog).getPasswordText();
            dialog.dismiss();
            // onSettingValueRequired dismissed the previous progress dialog, so a new one is shown
            // for this submit.
            dialogInterface.showProgress(R.string.common_please_wait, R.string.setting_progress_changing_password);
            SettingsManager.getInstance().submitValue(user, setting, listener.input, listener);
        }
    }

    /**
     * OK of the password dialog opened for a challenge: answers it with the current and the new
     * value as the input mode asks. The new value is kept for the update that follows.
     */
    final class ChallengeSelectListener implements DialogInterface.OnClickListener {
        private final PasswordUpdateListener listener;
        private final ManualInputAction manualInput;
        private final Setting setting;

        ChallengeSelectListener(PasswordUpdateListener listener, ManualInputAction manualInput, Setting setting) {
            this.listener = listener;
            this.manualInput = manualInput;
            this.setting = setting;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            PasswordChangeDialog changeDialog = (PasswordChangeDialog) dialog;
            // The current-password field is passed as the input argument and the new password as
            // the password argument of buildChallenge.
            String current = changeDialog.getCurrentPasswordField().getText().toString();
            listener.input = changeDialog.getPasswordText();
            // Example: with SINGLE_INPUT the answer holds only the current text; with DOUBLE_INPUT
            // it holds the current and then the new password.
            ManualInputAction answer = listener.inputMode.buildChallenge(manualInput, current, listener.input);
            changeDialog.dismiss();
            dialogInterface.showProgress(R.string.common_please_wait, R.string.setting_progress_changing_password);
            SettingsManager.getInstance().submitChallengeAnswer(user, setting, answer, listener);
        }
    }

    /**
     * One instance is shared by every delete confirmation dialog of this fragment.
     */
    private final DialogInterface.OnClickListener deleteClickListener = new DeleteClickListener(this);

    /**
     * Default outcome for the update listeners. An error is logged and the on-screen item is
     * restored from settings; a success is saved with saveSetting. Subclasses call these through
     * super.
     */
    abstract class BaseSettingListener implements GalleryEditListener {

        @Override
        public void onSettingUpdateError(Setting setting, ResultSummary result) {
            AppLog.error("Error updating setting " + setting.getCategory() + ":" + setting.getType());
            showSettingError(setting, result);
        }

        @Override
        public void onSettingUpdated(Setting setting) {
            saveSetting(setting);
        }
    }
}
