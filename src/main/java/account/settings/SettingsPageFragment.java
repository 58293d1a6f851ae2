/*
 * Hosts the account settings page. The builder stores a title, an account and a mixed array of
 * groups and single items. extractParams splits that array into groups and folds any loose items
 * into one trailing "misc" group. createListFragment then passes the account and the resulting
 * groups to AccountSettingsListFragment. The incoming key is "SettingScheme", while the key for
 * the list fragment is "SettingSchema", which is the key its extractParams reads.
 */
package account.settings;

import app.config2.ParcelableItem;
import app.config2.SettingGroup;
import app.config2.SettingItem;
import app.settings.UserAccount;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.SingleListFragment;
import fragments.ListDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingsPageFragment extends SingleListFragment<ListDetailsFragment> {

   private String title;
   private UserAccount user;
   /**
    * Only groups: the original groups in their given order, followed by the misc group when there
    * were loose items.
    */
   private SettingGroup[] schemes;


   public SettingsPageFragment() {
      super(ListDetailsFragment.class);
   }

   protected final MasterListFragment createListFragment() {
      AccountSettingsListFragment.AccountSettingsListBuilder builder = new AccountSettingsListFragment.AccountSettingsListBuilder();
      builder.putParcelable("User", this.user);
      // Uses the key that AccountSettingsListFragment.extractParams reads, which differs from the
      // "SettingScheme" key read in this class.
      builder.putParcelableArray("SettingSchema", this.schemes);
      return (MasterListFragment)builder.build();
   }

   protected final String getTitle2(Context context) {
      return this.title;
   }

   protected void extractParams(Bundle bundle) {
      // A title that was never set reads back as null.
      this.title = bundle.getString("Title");
      this.user = (UserAccount)bundle.getParcelable("User");
      Parcelable[] parcels = bundle.getParcelableArray("SettingScheme");
      // The scheme is required, because parcels.length throws NullPointerException when the array
      // is absent.
      ParcelableItem[] scheme = Arrays.copyOf(parcels, parcels.length, ParcelableItem[].class);
      ArrayList groups = new ArrayList();
      ArrayList looseItems = new ArrayList();

      // Nodes that are neither groups nor items are dropped. Example: [G1, a, G2, b] gives groups
      // [G1, G2] and loose items [a, b], which become [G1, G2, misc[a, b]].
      for(ParcelableItem item : scheme) {
         if(item instanceof SettingGroup) {
            groups.add((SettingGroup)item);
         } else if(item instanceof SettingItem) {
            looseItems.add((SettingItem)item);
         }
      }

      // Settings that belong to no group are collected into a "misc" group.
      int looseCount = looseItems.size();
      if(looseCount > 0) {
         SettingItem[] miscItems = (SettingItem[])looseItems.toArray(new SettingItem[looseCount]);
         groups.add(new SettingGroup("misc", miscItems));
      }

      this.schemes = (SettingGroup[])groups.toArray(new SettingGroup[groups.size()]);
   }

   public static final class SettingsPageBuilder extends FragmentBuilder<SettingsPageFragment> {

      public SettingsPageBuilder() {
         super(SettingsPageFragment.class);
      }

      public final SettingsPageFragment.SettingsPageBuilder setSettingScheme(ParcelableItem[] scheme) {
         this.putParcelableArray("SettingScheme", scheme);
         return this;
      }

      public final SettingsPageFragment.SettingsPageBuilder setTitle(String title) {
         this.putString2("Title", title);
         return this;
      }

      public final SettingsPageFragment.SettingsPageBuilder setUser(UserAccount user) {
         this.putParcelable("User", user);
         return this;
      }
   }
}
