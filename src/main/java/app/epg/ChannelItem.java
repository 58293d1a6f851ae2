/*
 * Turns framework channels into parcelable items for the UI. When an item is built from a Channel,
 * its restriction flags are worked out once using a Context, its channel numbers are read, and a
 * blank HLS URL is dropped. Static helpers build arrays from a vector, map them by id through
 * ChannelLookup and back, and expand a channel into one item per number. Copies are made through
 * constructors, and favorite is the only field that can be reassigned afterwards.
 */
package app.epg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.assets.SystemSettings;
import app.image.ImageSource;
import app.model.NameValuePair;
import app.model.PaddedImageSource;
import restriction.BaseContentRestriction;
import restriction.RestrictionType;
import lookup.ChannelLookup;

import com.alvavia.mint.console.framework.epg.Channel;
import com.alvavia.mint.console.framework.epg.ChannelsVector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static app.strings.base.VectorUtils.toLongArray;
import static app.strings.base.VectorUtils.toStringArray;
import static app.util.ParcelUtils.readBoolean;
import static app.util.ParcelUtils.readParcelableArray;
import static app.util.ParcelUtils.writeBoolean;

public class ChannelItem implements Parcelable {

        /**
         * Rebuilds an item through the Parcel constructor, which reads fields in exactly the order
         * writeToParcel writes them.
         */
        public static final Parcelable.Creator<ChannelItem> CREATOR = new Parcelable.Creator<ChannelItem>() {

          public ChannelItem createFromParcel(Parcel source) {
            return new ChannelItem(source);
          }

          public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
          }
        };

        /**
         * Sorts in ascending order by numericNumber. Channels without a number have 0, so they
         * sort first.
         */
        public static final Comparator<ChannelItem> byNumber = new Comparator<ChannelItem>() {

          @Override
          public int compare(ChannelItem first, ChannelItem second) {
            return first.numericNumber - second.numericNumber;
          }
        };

        // Keyed by channel id
        public static ChannelLookup<ChannelItem> toLookup(ChannelItem[] items) {
          // A null array yields a null lookup, not an empty one.
          if (items == null) return null;
          ChannelLookup<ChannelItem> lookup = new ChannelLookup<>(items.length);
          for (ChannelItem item : items)
            lookup.put(item.id, item);
          return lookup;
        }

        public static ChannelItem[] fromVector(ChannelsVector channels, Context context) {
          // size() is narrowed to int to size the array, and the items keep the vector's order.
          int count = (int) channels.size();
          ChannelItem[] items = new ChannelItem[count];
          for (int i = 0; i < count; i++)
            items[i] = new ChannelItem(channels.get(i), context);
          return items;
        }

        public static ChannelItem[] toArray(ChannelLookup<ChannelItem> lookup) {
          if (lookup == null) return null;
          // Items come out in the lookup's index order, not necessarily the order they were added.
          int count = lookup.size();
          ChannelItem[] items = new ChannelItem[count];
          for (int i = 0; i < count; i++)
            items[i] = lookup.valueAt(i);
          return items;
        }

        // One entry per channel number
        public static ChannelItem[] expandByNumber(ChannelItem[] channels) {
          List<ChannelItem> expanded = new ArrayList<>();
          for (ChannelItem channel : channels) {
            // The item whose primary number matches is reused as is, and other numbers get copies.
            // For numbers ["5","105"] on a channel numbered "5", the result is the original plus a
            // copy numbered "105". A channel with no numbers contributes nothing.
            for (String channelNumber : channel.channelNumbers)
              expanded.add(channel.number.equals(channelNumber) ? channel : new ChannelItem(channel, channelNumber));
          }
          return expanded.toArray(new ChannelItem[expanded.size()]);
        }

        public final long id;
        public final String displayName;
        public final String fullName;
        public final boolean subscribed;
        public final String number;
        public final long[] categoryIds;
        /**
         * Numeric form of number, used by byNumber. It is 0 when number is empty.
         */
        final int numericNumber;
        public final boolean restrictedForUser;
        public final boolean restrictedHere;
        public final boolean networkPvr;
        public final boolean networkTimeShift;
        public final boolean ppv;
        public final BaseContentRestriction[] contentRestrictions;
        public final ChannelType channelType;
        public final boolean blockedOnDevice;
        /**
         * Null when the framework URL is null or only whitespace.
         */
        private final String hlsUrl;
        private final String[] channelNumbers;
        private final Map<String, NameValuePair> attributes;
        private final String logoUrl;
        /**
         * Not final, so it can be changed in place. withFavorite returns a copy instead.
         */
        public boolean favorite;

        /**
         * Used by expandByNumber. It shares the arrays and the attribute map with src and changes
         * only the number.
         */
        private ChannelItem(ChannelItem src, String number) {
          id = src.id;
          displayName = src.displayName;
          fullName = src.fullName;
          subscribed = src.subscribed;
          favorite = src.favorite;
          hlsUrl = src.hlsUrl;
          networkTimeShift = src.networkTimeShift;
          networkPvr = src.networkPvr;
          ppv = src.ppv;
          channelType = src.channelType;
          attributes = src.attributes;
          categoryIds = src.categoryIds;
          channelNumbers = src.channelNumbers;
          this.number = number;
          // Integer.parseInt throws NumberFormatException if a channel number is not a plain
          // integer.
          numericNumber = Integer.parseInt(number);
          contentRestrictions = src.contentRestrictions;
          restrictedForUser = src.restrictedForUser;
          restrictedHere = src.restrictedHere;
          blockedOnDevice = src.blockedOnDevice;
          logoUrl = src.logoUrl;
        }

        private ChannelItem(Channel src, Context context) {
          id = src.getId().longValue();
          displayName = src.getDisplayName();
          fullName = src.getFullName();
          subscribed = src.isSubscribed();
          favorite = src.isFavorite();
          String hlsUrl = src.getHlsUrl();
          // Whitespace is trimmed, and an empty result becomes null so that a blank URL reads as
          // absent.
          if (hlsUrl != null) {
            hlsUrl = hlsUrl.trim();
            if (hlsUrl.length() == 0) {
              hlsUrl = null;
            }
          }
          this.hlsUrl = hlsUrl;
          networkTimeShift = src.isNetworkTimeShiftTV();
          networkPvr = src.isNetworkPVR();
          ppv = src.isPPV();
          channelType = ChannelType.fromValue(src.getChannelType());
          attributes = NameValuePair.fromAttributeMap(src.getAttributes());
          categoryIds = toLongArray(src.getCategoryIds());
          channelNumbers = toStringArray(src.getChannelNumbers());
          // The first listed number is the primary one, and an empty list gives "".
          number = channelNumbers.length == 0 ? "" : channelNumbers[0];
          // Empty maps to 0. A non-numeric first number makes this constructor throw.
          numericNumber = number.length() == 0 ? 0 : Integer.parseInt(number);
          // The restrictions must be built before the next two lines, which read them.
          contentRestrictions = RestrictionType.createRestrictions(src.getContentRestrictions());
          restrictedForUser = src.isRestrictedForCurrentUser();
          // restrictedHere holds the result of isBlocked, and blockedOnDevice on the next line
          // holds the result of isRestricted.
          restrictedHere = BaseContentRestriction.isBlocked(context, contentRestrictions);
          blockedOnDevice = BaseContentRestriction.isRestricted(context, contentRestrictions);
          logoUrl = src.getChannelLogo();
        }

        public final ChannelItem withFavorite(boolean favorite) {
          // Keeps the current restrictedForUser and changes only favorite.
          return new ChannelItem(this, favorite, restrictedForUser);
        }

        /**
         * Shallow copy that overrides favorite and restrictedForUser. The arrays and the attribute
         * map are shared with src.
         */
        public ChannelItem(ChannelItem src, boolean favorite, boolean restrictedForUser) {
          id = src.id;
          displayName = src.displayName;
          fullName = src.fullName;
          subscribed = src.subscribed;
          this.favorite = favorite;
          hlsUrl = src.hlsUrl;
          networkTimeShift = src.networkTimeShift;
          networkPvr = src.networkPvr;
          ppv = src.ppv;
          channelType = src.channelType;
          attributes = src.attributes;
          categoryIds = src.categoryIds;
          channelNumbers = src.channelNumbers;
          number = src.number;
          numericNumber = src.numericNumber;
          contentRestrictions = src.contentRestrictions;
          this.restrictedForUser = restrictedForUser;
          restrictedHere = src.restrictedHere;
          blockedOnDevice = src.blockedOnDevice;
          logoUrl = src.logoUrl;
        }

        /**
         * The read order must match writeToParcel field by field. channelType is restored from its
         * ordinal, so reordering ChannelType constants changes how stored ordinals are read.
         */
        private ChannelItem(Parcel p) {
          id = p.readLong();
          displayName = p.readString();
          fullName = p.readString();
          subscribed = readBoolean(p);
          favorite = readBoolean(p);
          hlsUrl = p.readString();
          networkTimeShift = readBoolean(p);
          networkPvr = readBoolean(p);
          ppv = readBoolean(p);
          channelType = ChannelType.values()[p.readInt()];
          attributes = NameValuePair.fromArray(p.createTypedArray(NameValuePair.CREATOR));
          categoryIds = p.createLongArray();
          channelNumbers = p.createStringArray();
          number = p.readString();
          numericNumber = p.readInt();
          contentRestrictions = readParcelableArray(p, BaseContentRestriction.class);
          restrictedForUser = readBoolean(p);
          restrictedHere = readBoolean(p);
          blockedOnDevice = readBoolean(p);
          logoUrl = p.readString();
        }

        public int describeContents() { return 0; }

        @Override public boolean equals(Object o) {
          if (!(o instanceof ChannelItem)) return false;
          if (this == o) return true;
          ChannelItem that = (ChannelItem) o;
          // Items with the same id but different numbers, such as copies from expandByNumber, are
          // not equal.
          return this.id == that.id && this.number.equals(that.number);
        }

        @Override public int hashCode() {
          // Folds the 64-bit id into 32 bits. Only id is used, which stays consistent with equals
          // because equal items share an id.
          return (int) (id ^ (id >>> 32));
        }

        public String toString() {
          return super.toString() + " ID: " + id + " Number: " + number + " Name: " + displayName;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
          dest.writeLong(id);
          dest.writeString(displayName);
          dest.writeString(fullName);
          writeBoolean(dest, subscribed);
          writeBoolean(dest, favorite);
          dest.writeString(hlsUrl);
          writeBoolean(dest, networkTimeShift);
          writeBoolean(dest, networkPvr);
          writeBoolean(dest, ppv);
          // Written as an ordinal, which the Parcel constructor reads back through
          // ChannelType.values().
          dest.writeInt(channelType.ordinal());
          // The attribute map is written as a typed array of NameValuePair and rebuilt with
          // NameValuePair.fromArray when read.
          dest.writeTypedArray(NameValuePair.toArray(attributes), flags);
          dest.writeLongArray(categoryIds);
          dest.writeStringArray(channelNumbers);
          dest.writeString(number);
          dest.writeInt(numericNumber);
          dest.writeParcelableArray(contentRestrictions, flags);
          writeBoolean(dest, restrictedForUser);
          writeBoolean(dest, restrictedHere);
          writeBoolean(dest, blockedOnDevice);
          dest.writeString(logoUrl);
        }

        public final String getRoviSourceId() {
          // Returns "" when there is no attribute map, when the key is absent, or when it maps to
          // null, so callers never receive null from those checks.
          if (attributes == null) return "";
          if (!attributes.containsKey("com.alvavia.video.RoviSourceId")) return "";
          NameValuePair attribute = attributes.get("com.alvavia.video.RoviSourceId");
          return attribute == null ? "" : attribute.value;
        }

        /**
         * A non-empty logo URL is used only when an image scaler host is configured. Otherwise the logo
         * falls back to the id-based ChannelLogoSource.
         */
        public final ImageSource getLogo() {
          if (logoUrl != null && logoUrl.length() > 0) {
            String host = SystemSettings.getInstance().getImageScalerHost();
            if (host != null)
              return new PaddedImageSource(host, logoUrl);
          }
          return new ChannelLogoSource(id);
        }
}
