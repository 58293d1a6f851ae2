/*
 * Loads a channel logo by channel id through the BitmapLoader base class. It builds the
 * framework's channel-logo image request for the host and size it is given, and it uses "Channel_"
 * plus the id as its key. Only the id is parceled, and equality and hashing use only the id.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.epg.MintEPG;

import app.model.BitmapLoader;

import java.math.BigInteger;

public final class ChannelLogoSource extends BitmapLoader {

        public static final Parcelable.Creator<ChannelLogoSource> CREATOR = new Parcelable.Creator<ChannelLogoSource>() {

          public ChannelLogoSource createFromParcel(Parcel source) {
            return new ChannelLogoSource(source);
          }

          public ChannelLogoSource[] newArray(int size) {
            return new ChannelLogoSource[size];
          }
        };

        /**
         * The only state. It is used for the request, the key, equality and parceling.
         */
        private final long channelId;

        public ChannelLogoSource(long id) {
          this.channelId = id;
        }

        private ChannelLogoSource(Parcel p) {
          channelId = p.readLong();
        }

        @Override
        protected ImageRequest buildRequest(String serviceHost, int width, int height) {
          // The framework takes a BigInteger id, so the long is widened through
          // BigInteger.valueOf.
          return MintEPG.makeImageRequestForChannelLogo(BigInteger.valueOf(channelId), serviceHost, width, height);
        }

        @Override
        public String getKey() {
          // For example, channel 42 gives the key "Channel_42", so each channel has one key
          // whatever size is requested.
          return "Channel_" + channelId;
        }

        public int describeContents() { return 0; }

        @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof ChannelLogoSource)) return false;
          ChannelLogoSource that = (ChannelLogoSource) o;
          return this.channelId == that.channelId;
        }

        @Override public int hashCode() {
          // Folds the 64-bit id into 32 bits, matching equals, which compares only channelId.
          return (int) (channelId ^ (channelId >>> 32));
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
          dest.writeLong(channelId);
        }

}
