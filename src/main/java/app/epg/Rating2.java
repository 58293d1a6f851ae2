/*
 * Converts framework ratings into plain objects with unboxed IDs, levels and age equivalents. It
 * also offers a linear lookup by ID, which RatingSystem2.findRating runs over each system's
 * ratings.
 */
package app.epg;

import app.settings2.ContentRatingSetting;

import com.alvavia.mint.console.framework.epg.Rating;
import com.alvavia.mint.console.framework.epg.RatingVector;

public final class Rating2 {
    public final long id;
    public final ContentRatingSetting name;
    private final long level;
    public final int ageEquivalence;

    private Rating2(Rating rating) {
        this.id = rating.getId().longValue();

        this.name = ContentRatingSetting.fromValue(rating.getName());

        this.level = rating.getLevel().longValue();

        this.ageEquivalence = rating.getAgeEquivalence().intValue();
    }

    /**
     * Returns the first rating whose ID matches, or null when none matches or the array is empty.
     */
    public static Rating2 findById(Rating2[] ratings, long ratingId) {
        for (Rating2 rating : ratings) {
            if (rating.id == ratingId) {
                return rating;
            }
        }

        return null;
    }

    /**
     * Each framework entry becomes the element at the same index; the long size is cast to int.
     */
    public static Rating2[] fromVector(RatingVector vector) {
        final int length = (int) vector.size();
        final Rating2[] ratings = new Rating2[length];
        for (int i = 0; i < length; i++) {
            ratings[i] = new Rating2(vector.get(i));
        }
        return ratings;
    }
}
