/*
 * An immutable snapshot of a framework VOD Asset that can cross a Parcel and serves as a
 * MediaItem. The main constructor copies the scalar fields, converts the run time to milliseconds
 * and flattens the genres to names. It also orders the cast through buildRoles and evaluates
 * content restrictions against the Context. It reads the programme ID and poster URL from the
 * attribute map, settles the HD level, and builds the PurchaseData and SeriesSummary. A second
 * constructor clones an existing instance with new purchase data. The Parcel constructor and
 * writeToParcel must list the fields in the same order and with matching types.
 */
package vod;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.assets.SystemSettings;
import app.epg.HdLevel;
import app.image.ImageSource;
import app.model.PaddedImageSource;
import app.model2.CastMember;
import app.model2.EntityType;
import app.model2.MediaItem;
import app.strings.base.VectorUtils;
import app.util.ParcelUtils;
import lookup.ChannelLookup;
import restriction.BaseContentRestriction;
import restriction.RestrictionType;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.assets.AssetList;
import com.alvavia.mint.console.framework.assets.RoleWithDisplayOrder;
import com.alvavia.mint.console.framework.assets.RoleWithDisplayOrderList;
import com.alvavia.mint.console.framework.core.Attribute;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.epg.GenreVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VodAsset implements MediaItem
{
  public final long assetId;
  public final String title;
  private final String shortTitle;
  private final String shortDescription;
  public final String description;
  private final String countryOrigin;
  public final String ratingValue;
  public final int releaseYear;
  private final String type;
  private final String vodType;
  private final long starsRating;
  public final boolean closedCaptioned;
  public final long runTime;
  private final String studio;
  private final String targetAudience;
  public final boolean previewable;
  /**
   * This field is replaced rather than changed when the purchase state updates: the copy
   * constructor swaps in a new PurchaseData.
   */
  public final PurchaseData purchaseInfo;
  public final String[] genres;
  public final CastMember[] roles;
  private final long[] productIds;
  public final boolean partOfSeries;
  public final int seasonNumber;
  public final int episodeNumber;
  public final String episodeTitle;
  public final BaseContentRestriction[] contentRestrictions;
  /**
   * Stored as an int, but written to and read from the Parcel as a long.
   */
  public final int bookmarkPercentage;
  public final boolean favorite;
  private final String seriesId;
  public final String programmeId;
  /**
   * isRestricted holds the result of BaseContentRestriction.isBlocked. isBlockedLocally holds the
   * result of isRestricted. Both are computed once, for the Context passed at construction.
   */
  public final boolean isRestricted;
  public final boolean isBlockedLocally;
  private final String posterUrl;

  public final HdLevel hdLevel;
  public final SeriesSummary vodSeries;

  public VodAsset(Asset asset, Context ctx)
  {
    assetId = asset.getId();
    title = asset.getTitle();
    shortTitle = asset.getShortTitle();
    shortDescription = asset.getShortDescription();
    description = asset.getDescription();
    countryOrigin = asset.getCountryOrigin();
    ratingValue = asset.getRatingValue();
    // The release year is taken through longValue and then cast to int.
    releaseYear = (int) asset.getReleaseYear().longValue();
    type = asset.getType();
    vodType = asset.getVodType();
    starsRating = asset.getStarsRating().longValue();
    closedCaptioned = asset.isClosedCaptioned();
    // The duration is measured in minutes but we store it in milliseconds.
    runTime = asset.getRunTime().longValue() * 60 * 1000;
    studio = asset.getStudio();
    targetAudience = asset.getTargetAudience();
    previewable = asset.isPreviewable();

    purchaseInfo = new PurchaseData(asset.getPurchaseInfo());

    GenreVector genreVector = asset.getGenres();

    // A null genre vector yields an empty array, so genres is never null after this constructor.
    if (genreVector != null)
    {
      int numGenres = (int) genreVector.size();

      genres = new String[numGenres];

      for (int i = 0; i < numGenres; i++)
      {
        // Only the genre names are kept, in vector order.
        genres[i] = genreVector.get(i).getName();
      }
    }
    else
    {
      genres = new String[0];
    }

    roles = buildRoles(asset);
    // Product IDs arrive as an unsigned vector and are converted to a long array by VectorUtils.
    productIds = VectorUtils.toLongArrayFromUnsigned(asset.getProductsIds());
    partOfSeries = asset.isPartOfSeries();
    seasonNumber = (int) asset.getSeasonNumber();
    episodeNumber = (int) asset.getEpisodeNumber();
    episodeTitle = asset.getEpisodeTitle();
    contentRestrictions = RestrictionType.createRestrictions(asset.getContentRestrictions());
    bookmarkPercentage = (int) asset.getSystemBookmarkPercentageOfCompletion();
    favorite = asset.isFavorite();
    seriesId = asset.getSeriesId();

    // The programme ID stays empty when the attribute is absent or the lookup returns null.
    String programmeIdentifier = "";

    if (asset.getAttributes().has_key("com.alvavia.video.ProgrammId"))
    {
      Attribute idAttribute = asset.getAttributes().get("com.alvavia.video.ProgrammId");

      if (idAttribute != null)
      {
        programmeIdentifier = idAttribute.getValue();
      }
    }

    programmeId = programmeIdentifier;
    isRestricted = BaseContentRestriction.isBlocked(ctx, contentRestrictions);
    isBlockedLocally = BaseContentRestriction.isRestricted(ctx, contentRestrictions);

    AttributeMap map = asset.getAttributes();
    String url = null;

    // When the key is absent, posterUrl stays null, and getImageSource then falls back to the
    // asset-ID source.
    if (map.has_key("com.alvavia.video.posterUrl"))
    {
      url = map.get("com.alvavia.video.posterUrl").getValue();
    }

    posterUrl = url;

    // The label is tried first. If it maps to UNKNOWN, the isHD flag picks HD or SD, so hdLevel is
    // never UNKNOWN after this constructor.
    HdLevel hd = HdLevel.fromLabel(asset.getHdLevel());

    if (hd == HdLevel.UNKNOWN)
    {
      if (asset.isHD())
      {
        hd = HdLevel.HD;
      }
      else
      {
        hd = HdLevel.SD;
      }
    }

    hdLevel = hd;

    // Built for every asset, whatever the value of partOfSeries.
    vodSeries = new SeriesSummary(asset.getVODSeries());
  }

  /**
   * Groups the roles by display order in a ChannelLookup, then sorts each group with
   * CastMember.nameComparator. The groups are concatenated in the lookup's index order, taken
   * through valueAt. For example, roles with display orders 1, 2 and 1 form two groups, and the
   * two roles at order 1 end up adjacent and sorted by name.
   */
  private static CastMember[] buildRoles(Asset asset)
  {
    RoleWithDisplayOrderList roleList = asset.getRoles();

    // A null role list yields an empty array rather than null.
    if (roleList == null)
    {
      return new CastMember[0];
    }

    int numRoles = (int) roleList.size();

    ChannelLookup<List<CastMember>> sortedRoles = new ChannelLookup<>(numRoles);

    for (int i = 0; i < numRoles; i++)
    {
      RoleWithDisplayOrder role = roleList.get(i);
      long displayOrder = role.getDisplayOrder().longValue();
      List<CastMember> rolesForOrder = sortedRoles.get(displayOrder);

      if (rolesForOrder == null)
      {
        rolesForOrder = new ArrayList<>();
        sortedRoles.put(displayOrder, rolesForOrder);
      }

      rolesForOrder.add(new CastMember(role));
    }

    // The array is sized to the total role count. numRolesAdded is each group's write offset, so
    // the groups fill the array without gaps. For groups of two and one, the first fills indices
    // 0–1 and the second fills index 2.
    CastMember[] roles = new CastMember[numRoles];
    int numRolesAdded = 0;
    int numDisplayOrders = sortedRoles.size();

    for (int i = 0; i < numDisplayOrders; i++)
    {
      List<CastMember> castForOrder = sortedRoles.valueAt(i);

      Collections.sort(castForOrder, CastMember.nameComparator);

      int numInOrder = castForOrder.size();

      for (int j = 0; j < numInOrder; j++)
      {
        roles[numRolesAdded + j] = castForOrder.get(j);
      }

      numRolesAdded += numInOrder;
    }

    return roles;
  }

  /**
   * The arrays (genres, roles, productIds, contentRestrictions) and vodSeries are shared by
   * reference with the original, not copied.
   */
  public VodAsset(VodAsset original, PurchaseData updatedPurchaseInfo)
  {
    assetId = original.assetId;
    title = original.title;
    shortTitle = original.shortTitle;
    shortDescription = original.shortDescription;
    description = original.description;
    countryOrigin = original.countryOrigin;
    ratingValue = original.ratingValue;
    releaseYear = original.releaseYear;
    type = original.type;
    vodType = original.vodType;
    starsRating = original.starsRating;
    closedCaptioned = original.closedCaptioned;
    runTime = original.runTime;
    studio = original.studio;
    targetAudience = original.targetAudience;
    previewable = original.previewable;
    purchaseInfo = updatedPurchaseInfo;
    genres = original.genres;
    roles = original.roles;
    productIds = original.productIds;
    partOfSeries = original.partOfSeries;
    seasonNumber = original.seasonNumber;
    episodeNumber = original.episodeNumber;
    episodeTitle = original.episodeTitle;
    contentRestrictions = original.contentRestrictions;
    bookmarkPercentage = original.bookmarkPercentage;
    favorite = original.favorite;
    seriesId = original.seriesId;
    programmeId = original.programmeId;
    isRestricted = original.isRestricted;
    isBlockedLocally = original.isBlockedLocally;
    posterUrl = original.posterUrl;
    hdLevel = original.hdLevel;
    vodSeries = original.vodSeries;

  }

  /**
   * Builds one VodAsset per list entry, in index order. An empty list gives an empty array.
   */
  public static VodAsset[] fromList(AssetList assets, Context ctx)
  {
    int numAssets = (int) assets.size();
    VodAsset[] mappedAssets = new VodAsset[numAssets];
    Asset nextAsset;

    for (int i = 0; i < numAssets; i++)
    {
      nextAsset = assets.get(i);
      mappedAssets[i] = new VodAsset(nextAsset, ctx);
    }
    return mappedAssets;
  }

  private VodAsset(Parcel source)
  {
    assetId = source.readLong();
    title = source.readString();
    shortTitle = source.readString();
    shortDescription = source.readString();
    description = source.readString();
    countryOrigin = source.readString();
    ratingValue = source.readString();
    releaseYear = source.readInt();
    type = source.readString();
    vodType = source.readString();
    starsRating = source.readLong();
    closedCaptioned = ParcelUtils.readBoolean(source);
    runTime = source.readLong();
    studio = source.readString();
    targetAudience = source.readString();
    previewable = ParcelUtils.readBoolean(source);
    purchaseInfo = source.readParcelable(PurchaseData.class.getClassLoader());
    genres = source.createStringArray();
    roles = source.createTypedArray(CastMember.CREATOR);
    productIds = source.createLongArray();
    partOfSeries = ParcelUtils.readBoolean(source);
    seasonNumber = source.readInt();
    episodeNumber = source.readInt();
    episodeTitle = source.readString();
    // Reads the restrictions through the ParcelUtils helper as BaseContentRestriction, against the
    // writeParcelableArray call on the write side.
    contentRestrictions = ParcelUtils.readParcelableArray(source, BaseContentRestriction.class);
    bookmarkPercentage = (int)source.readLong();
    favorite = ParcelUtils.readBoolean(source);
    seriesId = source.readString();
    programmeId = source.readString();
    isRestricted = ParcelUtils.readBoolean(source);
    isBlockedLocally = ParcelUtils.readBoolean(source);
    posterUrl = source.readString();
    // hdLevel travels as an ordinal, so writer and reader must agree on the order of the HdLevel
    // constants.
    hdLevel = HdLevel.values()[source.readInt()];
    vodSeries = source.readParcelable(SeriesSummary.class.getClassLoader());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(assetId);
    dest.writeString(title);
    dest.writeString(shortTitle);
    dest.writeString(shortDescription);
    dest.writeString(description);
    dest.writeString(countryOrigin);
    dest.writeString(ratingValue);
    dest.writeInt(releaseYear);
    dest.writeString(type);
    dest.writeString(vodType);
    dest.writeLong(starsRating);
    ParcelUtils.writeBoolean(dest, closedCaptioned);
    dest.writeLong(runTime);
    dest.writeString(studio);
    dest.writeString(targetAudience);
    ParcelUtils.writeBoolean(dest, previewable);
    dest.writeParcelable(purchaseInfo, flags);
    dest.writeStringArray(genres);
    dest.writeTypedArray(roles, flags);
    dest.writeLongArray(productIds);
    ParcelUtils.writeBoolean(dest, partOfSeries);
    dest.writeInt(seasonNumber);
    dest.writeInt(episodeNumber);
    dest.writeString(episodeTitle);
    dest.writeParcelableArray(contentRestrictions, flags);
    // The int percentage is widened to a long here, and the Parcel constructor narrows it back.
    dest.writeLong(bookmarkPercentage);
    ParcelUtils.writeBoolean(dest, favorite);
    dest.writeString(seriesId);
    dest.writeString(programmeId);
    ParcelUtils.writeBoolean(dest, isRestricted);
    ParcelUtils.writeBoolean(dest, isBlockedLocally);
    dest.writeString(posterUrl);
    dest.writeInt(hdLevel.ordinal());
    dest.writeParcelable(vodSeries, flags);
  }

  @Override
  public long getId()
  {
    return assetId;
  }

  @Override
  public EntityType getResource()
  {
    return EntityType.VOD;
  }

  @Override
  public app.analytics.EntityType getType()
  {
    return app.analytics.EntityType.ON_DEMAND;
  }

  @Override
  public String getKey()
  {
    return title;
  }

  /**
   * Uses the poster URL on the image scaler host when both exist. Otherwise it falls back to an
   * AssetImageSource keyed by asset ID.
   */
  public final ImageSource getImageSource()
  {
    // A new source is built on each call. AssetImageSource compares by asset ID, so results from
    // repeated fallback calls are equal.
    ImageSource imageSource = null;

    if (posterUrl != null)
    {
      String host = SystemSettings.getInstance().getImageScalerHost();

      if (host != null)
      {
        imageSource = new PaddedImageSource(host, posterUrl);
      }
    }

    if (imageSource == null)
    {
      imageSource = new AssetImageSource(assetId);
    }

    return imageSource;
  }

  @Override
  public boolean equals(Object o)
  {
    if(this == o)
    {
      return true;
    }

    if(!(o instanceof VodAsset))
    {
      return false;
    }

    VodAsset vodAsset = (VodAsset)o;

    // Only the asset ID is compared, so an instance and its copy with updated purchase data are
    // equal.
    return assetId == vodAsset.assetId;

  }

  @Override
  public int hashCode()
  {
    return (int) (assetId ^ (assetId >>> 32));
  }

  /**
   * The episode-related MediaItem members map onto series data: isEnabled returns partOfSeries,
   * getCount the season, getIndex the episode and getLabel the episode title.
   */
  @Override
  public boolean isEnabled()
  {
    return partOfSeries;
  }

  @Override
  public int getCount()
  {
    return seasonNumber;
  }

  @Override
  public int getIndex()
  {
    return episodeNumber;
  }

  @Override
  public String getLabel()
  {
    return episodeTitle;
  }

  @Override
  public MediaItem copy()
  {
    // Returns the same instance, since every field is final. Arrays are reachable through the
    // public fields, so their contents are shared.
    return this;
  }

  public static final Parcelable.Creator<VodAsset> CREATOR = new Creator<VodAsset>()
  {
    @Override
    public VodAsset createFromParcel(Parcel parcel)
    {
      return new VodAsset(parcel);
    }

    @Override
    public VodAsset[] newArray(int i)
    {
      return new VodAsset[i];
    }
  };
}
