/*
 * Carries one SettingGroup through a Parcel and resolves it against a settings array on demand.
 * Only the group is written. Resolution hands the group's children to SettingTreeParcel.resolve,
 * so the result lists those children directly instead of wrapping them in the group.
 */
package settings.parcel;

import app.config2.SettingGroup;
import app.settings.CategorizedItem;
import app.settings.Setting;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingGroupParcel implements ResolvableParcel {

   public static final Parcelable.Creator<SettingGroupParcel> CREATOR = new Parcelable.Creator() {
      public final SettingGroupParcel createFromParcel(Parcel parcel) {
         return new SettingGroupParcel(parcel);
      }

      public final SettingGroupParcel[] newArray(int size) {
         return new SettingGroupParcel[size];
      }
   };
   private final SettingGroup group;

   public SettingGroupParcel(SettingGroup group) {
      this.group = group;
   }

   SettingGroupParcel(Parcel parcel) {
      // SettingGroup's class loader lets readParcelable find the group's CREATOR; this reads the
      // single value that writeToParcel writes.
      this.group = (SettingGroup)parcel.readParcelable(SettingGroup.class.getClassLoader());
   }

   public final int describeContents() {
      return 0;
   }

   public final CategorizedItem[] resolve(Setting[] settings) {
      // Example: a group G[item a, group H[item b]] resolves to [a, H[b]], with G itself absent.
      return SettingTreeParcel.resolve(this.group.children, settings);
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.group, flags);
   }
}
