/*
 * An immutable latitude and longitude pair that can be written to and read from a Parcel.
 */
package app.login;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint implements Parcelable {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Android uses this to rebuild points and arrays from a Parcel.
     */
    public static final Creator<GeoPoint> CREATOR = new Creator() {
        @Override
        public final GeoPoint createFromParcel(Parcel source) {
            return new GeoPoint(source);
        }

        @Override
        public final GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };

    /**
     * Reads latitude before longitude, which is the order writeToParcel writes them; reversing
     * either order would swap the coordinates.
     */
    public GeoPoint(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    /**
     * No file descriptors are included, so no special contents are reported.
     */
    final public int describeContents() {
        return 0;
    }

    final public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
