/*
 * Supplies images for one VOD asset by its numeric ID. buildRequest hands that ID, with the
 * requested path and size, to MintAssets to form the image request. getKey, equals and hashCode
 * are all derived from the same ID, so two sources for one asset are interchangeable. The ID is
 * the only state, and the only value written to or read from a Parcel.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.assets.MintAssets;
import com.alvavia.mint.console.framework.core.ImageRequest;

import java.math.BigInteger;

import app.model.BitmapLoader;

/**
 * An ImageSource for the VOD assets that will return images for a
 * VodAsset.  This is used when the VodAsset does not have its own
 * image.
 */
public final class AssetImageSource extends BitmapLoader
{
  private final long assetId;

  public AssetImageSource(long assetId)
  {
    this.assetId = assetId;
  }

  private AssetImageSource(Parcel source)
  {
    this.assetId = source.readLong();
  }

  @Override
  protected ImageRequest buildRequest(String path, int width, int height)
  {
    // BigInteger.valueOf keeps the full signed long value of the ID when it is passed to the
    // request builder.
    return MintAssets.makeImageRequestForAsset(BigInteger.valueOf(assetId), path, width, height);
  }

  @Override
  public String getKey()
  {
    // Asset 42 gives the key "Asset_42".
    return "Asset_" + this.assetId;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public boolean equals(Object o)
  {
    if(this == o)
    {
      return true;
    }

    if(!(o instanceof AssetImageSource))
    {
      return false;
    }

    AssetImageSource that = (AssetImageSource) o;

    return assetId == that.assetId;

  }

  @Override
  public int hashCode()
  {
    // Folds the high 32 bits into the low 32 bits, which keeps the hash consistent with equals on
    // assetId.
    return (int) (assetId ^ (assetId >>> 32));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // The Parcel constructor reads this single long back, so the two must change together.
    dest.writeLong(assetId);
  }

  public static final Parcelable.Creator<AssetImageSource> CREATOR = new Creator<AssetImageSource>()
  {
    @Override
    public AssetImageSource createFromParcel(Parcel parcel)
    {
      return new AssetImageSource(parcel);
    }

    @Override
    public AssetImageSource[] newArray(int i)
    {
      return new AssetImageSource[i];
    }
  };
}
