/*
 * Shows one user account's setting groups as a master list and opens a details page for the tapped
 * group. extractParams reads the account from "User" and the group array from "SettingSchema".
 * onViewCreated passes the groups to SettingsListView, which wraps them in a SettingListAdapter.
 * While attached, the fragment listens on the application event bus and replaces its account on
 * each AccountUpdateEvent, so a details page opened later is built from the latest account.
 */
package account.settings;

import app.config2.SettingGroup;
import app.settings.Setting;
import app.settings.UserAccount;
import app.settings2.SettingName;
import app.ui.ResourceIdLookup;
import app.fragments.PageFragment;
import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.profile.AccountUpdateEvent;
import settings.parcel.SettingGroupParcel;
import settings2.ListItemFactory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Adapter;

import net.engio.mbassy.listener.Handler;

import java.util.Arrays;

public class AccountSettingsListFragment extends MasterListFragment<SettingsListView> {

   /**
    * Set from the arguments and replaced by handleMessage; createDetailsFragment reads it at click
    * time.
    */
   UserAccount user;
   private SettingGroup[] settings;


   public AccountSettingsListFragment() {
      super(SettingsListView.class);
   }

   protected MasterListFragment<SettingsListView>.ListItemClickListener createOnListClickListener() {
      return new AccountSettingsListFragment.SettingListItemClickListener((byte) 0);
   }

   protected void extractParams(Bundle bundle) {
      this.user = (UserAccount)bundle.getParcelable("User");
      Parcelable[] schema = bundle.getParcelableArray("SettingSchema");
      // getParcelableArray yields a Parcelable[], so copyOf builds a new array whose runtime type
      // is SettingGroup[]; an element of another type throws ArrayStoreException, and a missing
      // array leaves settings null.
      this.settings = schema == null ? null : Arrays.copyOf(schema, schema.length, SettingGroup[].class);
   }

   @Handler
   public void handleMessage(AccountUpdateEvent event) {
      this.user = event.account;
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Subscribing here and unsubscribing in onDetach limits account updates to the time the
      // fragment is attached.
      this.getApplication().eventBus.subscribe(this);
   }

   public void onDetach() {
      this.getApplication().eventBus.unsubscribe(this);
      super.onDetach();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((SettingsListView)this.viewInterface).setSettings(this.settings);
      this.onListSet(0);
   }

   public void reportFragmentShownEvent() {
      AnalyticsTracker.getInstance().sendPageview(Screen.ACCOUNT_SETTING_LIST);
   }

   private final class SettingListItemClickListener extends MasterListFragment<SettingsListView>.ListItemClickListener {

      private SettingListItemClickListener() {
        super();
      }

      /**
       * Entry point used by createOnListClickListener; it only delegates to the private
       * constructor.
       */
      SettingListItemClickListener(byte unused) {
        this();
      }

      /**
       * The details page gets the group's localized name as its title, the current account with
       * its settings, and the group wrapped in a SettingGroupParcel, so it can later resolve the
       * group's children against those settings.
       */
      protected final PageFragment createDetailsFragment(Adapter adapter, int position) {
         SettingGroup group = (SettingGroup)adapter.getItem(position);
         AccountSettingsListFragment fragment = AccountSettingsListFragment.this;
         SettingName name = SettingName.fromName(group.identity);
         String title = ResourceIdLookup.getLocalizedString(fragment.getApplication(), name).toString();
         ListItemFactory.Builder titled = (new ListItemFactory.Builder()).withDetailsName(title);
         UserAccount user = fragment.user;
         ListItemFactory.Builder withUser = titled.withUser(user);
         Setting[] userSettings = fragment.user.settings;
         ListItemFactory.Builder withSettings = withUser.withSettings(userSettings);
         SettingGroupParcel groupParcel = new SettingGroupParcel(group);
         ListItemFactory.Builder withGroup = withSettings.withSettingsComposer(groupParcel);
         return (PageFragment)withGroup.build();
      }
   }

   /**
    * Arguments put into this builder are read back by extractParams;
    * SettingsPageFragment.createListFragment fills "User" and "SettingSchema".
    */
   public static final class AccountSettingsListBuilder extends FragmentBuilder<AccountSettingsListFragment> {

      public AccountSettingsListBuilder() {
         super(AccountSettingsListFragment.class);
      }
   }
}
