/*
 * Identifies a program's image for the bitmap loader. The cache key, the image request and
 * equality all come from the program ID alone, and only that ID is parceled.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BitmapLoader;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.epg.MintEPG;

import java.math.BigInteger;

public final class ProgramImageKey extends BitmapLoader {

    private final long programId;

    public ProgramImageKey(long programId) {
        this.programId = programId;
    }

    /**
     * For program 42 the key is Program_42.
     */
    @Override
    public final String getKey() {
        return "Program_" + programId;
    }

    /**
     * The framework takes the ID as a BigInteger, so the long is widened with BigInteger.valueOf
     * and passed along with the URL and requested size.
     */
    @Override
    protected final ImageRequest buildRequest(String url,
                                              final int reqWidth, final int reqHeight) {
        return MintEPG.makeImageRequestForProgram(BigInteger.valueOf(programId),
                url, reqWidth, reqHeight);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ProgramImageKey)) {
            return false;
        }

        final ProgramImageKey that = (ProgramImageKey) o;
        return programId == that.programId;
    }

    /**
     * Folds the upper 32 bits into the lower, the same mix as Long.hashCode, so keys that are
     * equal by programId also hash alike.
     */
    @Override
    public int hashCode() {
        return (int) (programId ^ (programId >>> 32));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(programId);
    }

    /**
     * Used only by CREATOR; it reads back the single long written by writeToParcel.
     */
    private ProgramImageKey(Parcel source) {
        programId = source.readLong();
    }

    public static final Parcelable.Creator<ProgramImageKey> CREATOR =
            new Parcelable.Creator<ProgramImageKey>() {

                @Override
                public ProgramImageKey createFromParcel(Parcel source) {
                    return new ProgramImageKey(source);
                }

                @Override
                public ProgramImageKey[] newArray(int size) {
                    return new ProgramImageKey[size];
                }
            };

}
