/*
 * Wraps a framework Bookmark so it can cross a Parcel. It keeps the bookmark's ID, type, label,
 * asset ID, playback offset and a VodAsset built from the bookmark's asset. fromVector converts a
 * whole BookmarkVector in index order, building each VodAsset with the given Context. equals
 * compares both the bookmark ID and the asset ID, while hashCode uses only the bookmark ID. That
 * still gives equal objects equal hashes.
 */
package vod;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.bookmark.Bookmark;
import com.alvavia.mint.console.framework.bookmark.BookmarkType;
import com.alvavia.mint.console.framework.bookmark.BookmarkVector;

public final class SavedBookmark implements Parcelable
{
  public final VodAsset asset;

  private final long bookmarkId;
  private final BookmarkType type;
  private final String label;
  private final long assetId;
  private final long offset;

  private SavedBookmark(Parcel source)
  {
    bookmarkId = source.readLong();
    // The type travels as its enum ordinal, so writer and reader must agree on the order of the
    // BookmarkType constants. An ordinal outside the range throws ArrayIndexOutOfBoundsException.
    type = BookmarkType.values()[source.readInt()];
    label = source.readString();
    assetId = source.readLong();
    offset = source.readLong();
    // The nested VodAsset is read last, matching writeToParcel. Its class loader is passed so the
    // Parcel can find the class.
    asset = source.readParcelable(VodAsset.class.getClassLoader());
  }

  private SavedBookmark(Bookmark bookmark, Context ctx)
  {
    bookmarkId = bookmark.getBookmarkId().longValue();
    type = bookmark.getType();
    label = bookmark.getLabel();
    assetId = bookmark.getAssetId().longValue();
    offset = bookmark.getOffset();
    asset = new VodAsset(bookmark.getAsset(), ctx);
  }

  public static SavedBookmark[] fromVector(BookmarkVector bookmarks, Context ctx)
  {
    // The vector size is cast to int, and the array gets one slot per bookmark. An empty vector
    // yields an empty array.
    int numBookmarks = (int)bookmarks.size();
    SavedBookmark[] savedBookmarks = new SavedBookmark[numBookmarks];
    Bookmark nextBookmark;

    for(int i = 0; i < numBookmarks; i++)
    {
      nextBookmark = bookmarks.get(i);

      savedBookmarks[i] = new SavedBookmark(nextBookmark, ctx);
    }

    return savedBookmarks;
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

    if(!(o instanceof SavedBookmark))
    {
      return false;
    }

    SavedBookmark that = (SavedBookmark)o;

    return bookmarkId == that.bookmarkId && assetId == that.assetId;
  }

  @Override
  public int hashCode()
  {
    return (int) (bookmarkId ^ (bookmarkId >>> 32));
  }

  @Override
  public String toString()
  {
    // Starts from Object's default text, the class name and identity hash, and then appends each
    // field.
    String base = super.toString();

    return base + " ID: " + bookmarkId + " Type: " + type
           + " Label: " + label + " AssetID: " + assetId + " offset: " + offset;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(bookmarkId);
    dest.writeInt(type.ordinal());
    dest.writeString(label);
    dest.writeLong(assetId);
    dest.writeLong(offset);
    dest.writeParcelable(asset, flags);
  }

  public static final Parcelable.Creator<SavedBookmark> CREATOR = new Parcelable.Creator<SavedBookmark>()
  {
    @Override
    public SavedBookmark createFromParcel(Parcel parcel)
    {
      return new SavedBookmark(parcel);
    }

    @Override
    public SavedBookmark[] newArray(int i)
    {
      return new SavedBookmark[i];
    }
  };
}
