package app.pvr.model;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.pvr.RecordingParameters;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract representation of recordings parameters used for new recordings. All fields
 * are defined as wrappers rather than primitives so they can be set to null and excluded
 * from generated parameters. It should **not** be updated once it has been constructed.
 * <p/>
 * Create instances using {@link app.pvr.model.RecordingSpec.RecordingSpecBuilder}.
 */
public final class RecordingSpec {

    /**
     * Fields are set directly by callers, with no setters. A null field is left out of the
     * generated parameters.
     */
    public static final class RecordingSpecBuilder {
        /**
         * Recording TTL.
         */
        Integer ttl;

        /**
         * True TTL forever.
         */
        Boolean ttlForever;

        /**
         * IDs of channels to be used for the recording.
         */
        final List<Long> channelIds = new ArrayList<>();

        /**
         * Recording offset.
         */
        Long offset;

        /**
         * Number of episodes.
         */
        Integer episodeCount;

        public String keyword;

        public Boolean newEpisodesOnly;

        public DeletePolicy quotaPolicy;

        public Integer maxEpisodes;

        public String recordingType;

        public Long endOffset;
    }

    /**
     * TTL for the recording.
     */
    private final Integer ttl;

    /**
     * True if the life-span of the recording should be TTL forever.
     */
    private final Boolean ttlForever;

    /**
     * IDs for channels to be used for the recording.
     */
    private final Long[] channelIds;

    /**
     * Offset of the recording.
     */
    private final Long offset;

    /**
     * Number of episodes for a series recording.
     */
    private final Integer episodeCount;

    private final String keyword;

    private final Boolean newEpisodesOnly;

    private final DeletePolicy quotaPolicy;

    private final Integer maxEpisodes;

    private final String recordingType;

    private final Long endOffset;

    /**
     * Constructor.
     *
     * @param builder builder for recording specifications.
     */
    public RecordingSpec(final RecordingSpecBuilder builder) {
        ttl = builder.ttl;
        ttlForever = builder.ttlForever;
        // Copies the list into a new array, so later changes to the builder's list do not reach
        // this spec.
        channelIds = builder.channelIds.toArray(new Long[builder.channelIds.size()]);
        offset = builder.offset;
        episodeCount = builder.episodeCount;
        keyword = builder.keyword;
        newEpisodesOnly = builder.newEpisodesOnly;
        quotaPolicy = builder.quotaPolicy;
        maxEpisodes = builder.maxEpisodes;
        recordingType = builder.recordingType;
        endOffset = builder.endOffset;
    }

    /**
     * Converts the current specification to a fresh parameter instance.
     *
     * @return converted specification.
     */
    public RecordingParameters toParameters() {
        final RecordingParameters parameters = new RecordingParameters();

        // Each optional value is applied only when set. Unset values leave the parameter at its
        // RecordingParameters default.
        if (ttl != null) {
            parameters.setTTL(ttl);
        }

        // A null ttlForever is treated as false.
        if (ttlForever != null && ttlForever) {
            parameters.setTTLForever();
        }

        // An empty channel list leaves channel ids unset rather than sending an empty vector.
        if (channelIds.length > 0) {
            final UnsignedLongVector ids = new UnsignedLongVector();

            for (final Long id : channelIds) {
                // Each id is unboxed here, so a null entry throws NullPointerException.
                ids.add(BigInteger.valueOf(id));
            }

            parameters.setChannelIds(ids);
        }

        if (offset != null) {
            parameters.setOffset(BigInteger.valueOf(offset));
        }

        if (episodeCount != null) {
            parameters.setNumberOfEpisodes(episodeCount);
        }

        if (keyword != null) {
            parameters.setKeyword(keyword);
        }

        if (newEpisodesOnly != null) {
            parameters.setNewEpisodesOnly(newEpisodesOnly);
        }

        if (recordingType != null) {
            parameters.setRecordingType(recordingType);
        }

        // MANUAL_DELETE also forces TTL forever, whatever ttl or ttlForever say. Any other policy,
        // or null, leaves the quota policy unset.
        if (quotaPolicy == DeletePolicy.MANUAL_DELETE) {
            parameters.setTTLForever();
            parameters.setQuotaExceededPolicy(0);
        } else if (quotaPolicy == DeletePolicy.DELETE_ON_QUOTA_REACH) {
            parameters.setQuotaExceededPolicy(1);
        }

        // Both episodeCount and maxEpisodes feed setNumberOfEpisodes. maxEpisodes is applied last.
        if (maxEpisodes != null) {
            parameters.setNumberOfEpisodes(maxEpisodes);
        }

        if (endOffset != null) {
            parameters.setEndOffset(BigInteger.valueOf(endOffset));
        }

        return parameters;
    }

}
