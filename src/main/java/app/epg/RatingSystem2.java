package app.epg;

import com.alvavia.mint.console.framework.epg.RatingSystem;

/**
 * Plain-Java copy of a framework rating system and its ratings.
 */
public final class RatingSystem2 {

    public final String name;
    private final long id;
    private final String country;
    private final String mediaType;
    public final Rating2[] ratings;

    public RatingSystem2(RatingSystem ratingSystem) {
        this.id = ratingSystem.getId().longValue();
        this.name = ratingSystem.getName();
        this.country = ratingSystem.getCountry();
        this.mediaType = ratingSystem.getMediaType();
        // Ratings are converted up front, so later lookups do not touch the framework object.
        this.ratings = Rating2.fromVector(ratingSystem.getRatings());
    }

    /**
     * Find the Rating2 with the given ID in the array of rating systems.
     *
     * @param ratingSystems The set of rating systems to search.
     * @param ratingId      The ID of the rating.
     * @return The rating or null if it wasn't found.
     */
    public static Rating2 findRating(RatingSystem2[] ratingSystems, long ratingId) {
        // Systems are searched in array order. When two systems share a rating ID, the earlier
        // system wins.
        for (RatingSystem2 ratingSystem : ratingSystems) {
            Rating2 rating = Rating2.findById(ratingSystem.ratings, ratingId);
            if (rating != null) {
                return rating;
            }
        }

        return null;
    }
}
