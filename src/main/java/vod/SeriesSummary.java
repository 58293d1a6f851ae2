/*
 * A small view of a VOD series, holding its ID, title and favorite flag, taken from a VODSeries.
 * It is exposed as a MediaItem and can cross a Parcel. equals, hashCode and getId all use the
 * series ID alone, while getKey returns the title. The episode-related MediaItem members return
 * fixed values: disabled, zero count, zero index and an empty label. copy hands back the same
 * instance, since every field is final.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.assets.VODSeries;

import app.model2.EntityType;
import app.model2.MediaItem;
import app.util.ParcelUtils;

public class SeriesSummary implements MediaItem
{
  public final long seriesId;
  public final String title;
  public final boolean favorite;

  public SeriesSummary(VODSeries vodSeries)
  {
    this.seriesId = vodSeries.getId().longValue();
    this.title = vodSeries.getTitle();
    this.favorite = vodSeries.isFavorite();
  }

  /**
   * Reads the ID, title and favorite flag in the same order writeToParcel writes them.
   */
  private SeriesSummary(Parcel source)
  {
    this.seriesId = source.readLong();
    this.title = source.readString();
    this.favorite = ParcelUtils.readBoolean(source);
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
    if(!(o instanceof SeriesSummary))
    {
      return false;
    }

    SeriesSummary that = (SeriesSummary) o;

    return seriesId == that.seriesId;
  }

  @Override
  public int hashCode()
  {
    return (int) (seriesId ^ (seriesId >>> 32));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(this.seriesId);
    dest.writeString(this.title);
    ParcelUtils.writeBoolean(dest, this.favorite);
  }

  @Override
  public long getId()
  {
    return this.seriesId;
  }

  @Override
  public EntityType getResource()
  {
    // Reports the SVOD model type, whereas VodAsset reports VOD. Both report ON_DEMAND as their
    // analytics type.
    return EntityType.SVOD;
  }

  @Override
  public app.analytics.EntityType getType()
  {
    return app.analytics.EntityType.ON_DEMAND;
  }

  @Override
  public String getKey()
  {
    // The key is the title, so two series with the same title share a key even though equals tells
    // them apart.
    return this.title;
  }

  @Override
  public boolean isEnabled()
  {
    return false;
  }

  @Override
  public int getCount()
  {
    return 0;
  }

  @Override
  public int getIndex()
  {
    return 0;
  }

  @Override
  public String getLabel()
  {
    return "";
  }

  @Override
  public MediaItem copy()
  {
    return this;
  }

  public static final Parcelable.Creator<SeriesSummary> CREATOR = new Creator<SeriesSummary>()
  {
    @Override
    public SeriesSummary createFromParcel(Parcel parcel)
    {
      return new SeriesSummary(parcel);
    }

    @Override
    public SeriesSummary[] newArray(int i)
    {
      return new SeriesSummary[i];
    }
  };
}
