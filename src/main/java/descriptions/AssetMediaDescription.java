package descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import vod.VodAsset;

/**
 * An on-demand asset or its preview: title, description and poster; it has no channel and no
 * schedule.
 */
public final class AssetMediaDescription extends BaseMediaDescription {

	public static final Parcelable.Creator<AssetMediaDescription> CREATOR = new Parcelable.Creator<AssetMediaDescription>() {
		@Override
		public AssetMediaDescription createFromParcel(Parcel in) {
			return new AssetMediaDescription(in);
		}

		@Override
		public AssetMediaDescription[] newArray(int size) {
			return new AssetMediaDescription[size];
		}
	};

	public AssetMediaDescription(VodAsset asset) {
		super(asset.title, asset.description, "", "", asset.getImageSource(), null, 0L, 0L);
	}

	private AssetMediaDescription(Parcel in) {
		super(in);
	}
}
