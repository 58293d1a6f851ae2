/*
 * Builds an ordered list of field and direction pairs for sorting VOD assets. Each enum constant
 * maps to the framework's SortOrder.Field or SortOrder.Modifier through its own getField or
 * getModifier override. addSort appends, so pairs keep their insertion order. That same order is
 * used when writing to and reading back from a Parcel. The list is a public, mutable field, so
 * callers can also change it directly.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.alvavia.mint.console.framework.assets.SortOrder;

import java.util.ArrayList;
import java.util.List;

import app.logging.AppLog;

/*! A helper class that exposes a simpler interface to using SortOrder on VOD Assets.
    This is suitable for creating a simple sort order with a pre-determined sort preference.
 */
public final class SortOrderList implements Parcelable
{
  /**
   * Each entry pairs a field with a direction. Earlier entries come first and so take precedence
   * in list order.
   */
  public List<Pair<Field2,Direction>> sortFields = new ArrayList<>();

  public SortOrderList()
  {
  }

  protected SortOrderList(Parcel vodSortOrderList)
  {
    // The Parcel holds the pair count first, then a field ordinal and a direction ordinal for each
    // pair, mirroring writeToParcel.
    int numFields = vodSortOrderList.readInt();
    for (int i = 0 ; i < numFields ; i++)
    {
      try
      {
        // If an ordinal falls outside its enum's range, the lookup throws. That pair is then
        // logged and dropped instead of failing the whole read.
        addSort(Field2.values()[vodSortOrderList.readInt()], Direction.values()[vodSortOrderList.readInt()]);
      } catch (Exception e)
      {
        AppLog.error("VODAssetSortOrder", "Caught exception reading Field/Modifier pair from parcel", e);
      }
    }
  }

  public static final Creator<SortOrderList> CREATOR = new Creator<SortOrderList>()
  {
    @Override
    public SortOrderList createFromParcel(Parcel in)
    {
      return new SortOrderList(in);
    }

    @Override
    public SortOrderList[] newArray(int size)
    {
      return new SortOrderList[size];
    }
  };

  public void addSort(Field2 field, Direction modifier)
  {
    sortFields.add(new Pair<>(field, modifier));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(sortFields.size());

    for (Pair<Field2, Direction> sortField : sortFields)
    {
      // Ordinals are written, not names, so the order of the Field2 and Direction constants is
      // part of the Parcel format.
      dest.writeInt(sortField.first.ordinal());
      dest.writeInt(sortField.second.ordinal());
    }
  }

  public enum Field2
  {
    TITLE ()
    {
      @Override
      public SortOrder.Field getField()
      {
        return SortOrder.Field.Title;
      }
    },
    ID()
    {
      @Override
      public SortOrder.Field getField()
      {
        return SortOrder.Field.Id;
      }
    };

    /**
     * Each constant supplies its own mapping to the framework field, so adding a constant forces
     * an implementation here.
     */
    public abstract SortOrder.Field getField();
  }

  public enum Direction
  {
    ASCENDING()
    {
      @Override
      public SortOrder.Modifier getModifier()
      {
        return SortOrder.Modifier.Ascending;
      }
    },
    DESCENDING()
    {
      @Override
      public SortOrder.Modifier getModifier()
      {
        return SortOrder.Modifier.Descending;
      }
    };

    public abstract SortOrder.Modifier getModifier();
  }
}
