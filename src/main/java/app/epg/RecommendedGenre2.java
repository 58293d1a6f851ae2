/*
 * Wraps a recommended genre from the framework as an immutable, parcelable value made of ID,
 * category and weight. fromVector converts a framework vector in order and indexOfId finds an
 * entry by ID. Equality compares all three fields, while the hash uses the ID only.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.epg.RecommendedGenre;
import com.alvavia.mint.console.framework.epg.RecommendedGenreVector;

public final class RecommendedGenre2 implements Parcelable {

    public final long id;
    public final String category;
    private final double weight;

    private RecommendedGenre2(RecommendedGenre recommendedGenre) {
        this.id = recommendedGenre.getId().longValue();
        this.category = recommendedGenre.getCategory();
        this.weight = recommendedGenre.getWeight();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two genres are equal only when ID, weight and category all match. Two null categories count
     * as matching, while a null and a non-null category do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RecommendedGenre2)) {
            return false;
        }

        final RecommendedGenre2 rhs = (RecommendedGenre2) o;
        return id == rhs.id
                && weight == rhs.weight
                && (category != null && category.equals(rhs.category)
                || (category == null && rhs.category == null));
    }

    /**
     * Hashes the ID alone, which stays consistent with equals because equal objects always share
     * an ID.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return super.toString()
                + " ID: " + id
                + " Category: " + category
                + " Weight: " + weight;
    }

    /**
     * Writes ID, category and weight in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(category);
        dest.writeDouble(weight);
    }

    private RecommendedGenre2(Parcel source) {
        id = source.readLong();
        category = source.readString();
        weight = source.readDouble();
    }

    /**
     * Scans from the front and returns the first index holding the given ID, or -1 when no entry
     * matches, including for an empty array.
     */
    public static int indexOfId(RecommendedGenre2[] recommendedGenres, long recGenreId) {
        for (int index = 0, len = recommendedGenres.length; index < len; index++) {
            if (recommendedGenres[index].id == recGenreId) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Each framework entry becomes the element at the same index; the long size is cast to int.
     */
    public static RecommendedGenre2[] fromVector(RecommendedGenreVector vector) {
        final int length = (int) vector.size();
        final RecommendedGenre2[] genres = new RecommendedGenre2[length];
        for (int i = 0; i < length; i++) {
            final RecommendedGenre genre = vector.get(i);
            genres[i] = new RecommendedGenre2(genre);
        }
        return genres;
    }

    public static final Creator<RecommendedGenre2> CREATOR =
            new Creator<RecommendedGenre2>() {

                @Override
                public RecommendedGenre2 createFromParcel(Parcel source) {
                    return new RecommendedGenre2(source);
                }

                @Override
                public RecommendedGenre2[] newArray(int size) {
                    return new RecommendedGenre2[size];
                }
            };

}
