/*
 * Holds the pay-per-view offer for one program as an immutable snapshot built from separate
 * values, from the framework's PPVInfo, or from a Parcel. The preview, sale and cancellation
 * windows are held as TimeRange2 values. writeToParcel and the Parcel constructor move the same
 * eight fields in the same order, so an instance can be passed between Android components,
 * including nested inside ProgramInfo's parcel.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.base.ResultSetConverter;
import app.util.ParcelUtils;
import app.util.TimeRange2;

import com.alvavia.mint.console.framework.epg.PPVInfo;

public class PpvInfo implements Parcelable {

    public final long offerId;
    public final double purchasePrice;
    public final boolean ppvAvailable;
    public final TimeRange2 previewWindow, saleWindow, cancellationWindow;
    public final long entitlementId;

    public final boolean purchased;

    /**
     * Builds the offer from values that are already converted; purchased is set to true here and
     * is not taken from a parameter.
     */
    public PpvInfo(long offerId, double purchasePrice, boolean ppvAvailable,
                   TimeRange2 previewWindow, TimeRange2 saleWindow,
                   TimeRange2 cancellationWindow, long entitlementId) {
        this.offerId = offerId;
        this.purchasePrice = purchasePrice;
        this.purchased = true;
        this.ppvAvailable = ppvAvailable;
        this.previewWindow = previewWindow;
        this.saleWindow = saleWindow;
        this.cancellationWindow = cancellationWindow;
        this.entitlementId = entitlementId;
    }

    /**
     * Unboxes the framework's numeric offer and entitlement IDs to long and converts each
     * framework window into a TimeRange2 through ResultSetConverter.
     */
    public PpvInfo(PPVInfo ppvInfo) {
        this.offerId = ppvInfo.getOfferId().longValue();
        this.purchasePrice = ppvInfo.getPurchasePrice();
        this.purchased = ppvInfo.isProgramPurchased();
        this.ppvAvailable = ppvInfo.isPPVAvailable();
        this.saleWindow = ResultSetConverter.toTimeRange(ppvInfo.getSaleWindow());
        this.cancellationWindow = ResultSetConverter.toTimeRange(ppvInfo.getCancellationWindow());
        this.previewWindow = ResultSetConverter.toTimeRange(ppvInfo.getPreviewWindow());
        this.entitlementId = ppvInfo.getEntitlementId().longValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format that the Parcel constructor reads back in exactly this
     * order, so adding or moving a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offerId);
        dest.writeDouble(purchasePrice);
        ParcelUtils.writeBoolean(dest, purchased);
        ParcelUtils.writeBoolean(dest, ppvAvailable);
        ParcelUtils.writeLongRange(dest, previewWindow);
        ParcelUtils.writeLongRange(dest, saleWindow);
        ParcelUtils.writeLongRange(dest, cancellationWindow);
        dest.writeLong(entitlementId);
    }

    PpvInfo(Parcel source) {
        offerId = source.readLong();
        purchasePrice = source.readDouble();
        purchased = ParcelUtils.readBoolean(source);
        ppvAvailable = ParcelUtils.readBoolean(source);
        previewWindow = ParcelUtils.readLongRange(source);
        saleWindow = ParcelUtils.readLongRange(source);
        cancellationWindow = ParcelUtils.readLongRange(source);
        entitlementId = source.readLong();
    }

    /**
     * Android calls this to rebuild instances, including the one nested in ProgramInfo's parcel.
     */
    public static final Creator<PpvInfo> CREATOR =
            new Creator<PpvInfo>() {
                @Override
                public PpvInfo createFromParcel(Parcel source) {
                    return new PpvInfo(source);
                }

                @Override
                public PpvInfo[] newArray(int size) {
                    return new PpvInfo[size];
                }
            };

}
