/*
 * Holds one offer's purchase state: offer ID, price, purchased flag and purchasable flag. The
 * values are either copied out of a PurchaseInfo or passed in directly, and they can cross a
 * Parcel. The fields are final, so a changed state means building a new instance.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.assets.PurchaseInfo;

import app.util.ParcelUtils;

public class PurchaseData implements Parcelable
{
  public final boolean purchased;
  public final boolean purchasable;
  public final double purchasePrice;
  public final long offerId;

  public PurchaseData(PurchaseInfo purchaseInfo)
  {
    offerId = purchaseInfo.getOfferId().longValue();
    purchasePrice = purchaseInfo.getPurchasePrice();
    purchased = purchaseInfo.isPurchased();
    purchasable = purchaseInfo.isPurchasable();
  }

  /**
   * Always marks the offer as purchased. Only the ID, the price and the purchasable flag come from
   * the caller.
   */
  public PurchaseData(long id, double price, boolean isPurchasable)
  {
    offerId = id;
    purchasePrice = price;
    purchased = true;
    purchasable = isPurchasable;

  }

  /**
   * Reads the offer ID, price, purchased flag and purchasable flag in exactly the order
   * writeToParcel writes them. Changing one order without the other misreads every later field.
   */
  PurchaseData(Parcel source)
  {
    offerId = source.readLong();
    purchasePrice = source.readDouble();
    purchased = ParcelUtils.readBoolean(source);
    purchasable = ParcelUtils.readBoolean(source);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(offerId);
    dest.writeDouble(purchasePrice);
    ParcelUtils.writeBoolean(dest, purchased);
    ParcelUtils.writeBoolean(dest, purchasable);
  }

  public static final Parcelable.Creator<PurchaseData> CREATOR = new Parcelable.Creator<PurchaseData>()
  {
    @Override
    public PurchaseData createFromParcel(Parcel parcel)
    {
      return new PurchaseData(parcel);
    }

    @Override
    public PurchaseData[] newArray(int i)
    {
      return new PurchaseData[i];
    }
  };
}
