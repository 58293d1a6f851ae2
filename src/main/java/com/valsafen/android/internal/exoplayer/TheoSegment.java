package com.valsafen.android.internal.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.valsafen.android.internal.exoplayer.util.TimeRange;
import com.valsafen.android.internal.util.ArrayBufferRef;

/**
 * Represents a media segment.
 */
public class TheoSegment {
    private final ArrayBufferRef dataRef;
    private final ArrayBufferRef initializerRef;
    private final TimeRange timeRange;
    private final Format format;
    private boolean endOfStream;

    /**
     * initializerRef may be null when no initializer was stored for the format. The initializer
     * accessors need it to be non-null.
     */
    TheoSegment(ArrayBufferRef dataRef,  TimeRange timeRange, Format format, ArrayBufferRef initializerRef) {
        this.dataRef = dataRef;
        this.timeRange = timeRange;
        this.format = format;
        this.initializerRef = initializerRef;
        this.endOfStream = false;
    }

    /*
     * Get the Uri of the exo DataSpec.
     */
    public static Uri getSegmentUriFromDataSpec(DataSpec dataSpec) { return dataSpec.uri;}

    ArrayBufferRef getDataRef() { return dataRef; }

    public Format getFormat() { return format; }

    /**
     * Get the uri of the initialization segment.
     **/
    Uri getInitializerUri() {  return Uri.parse(initializerRef.getReference());  }

    /**
     * Get the segment time range
     */
    TimeRange getTimeRange() {return timeRange;}

    /**
     * Stays false until tagEndOfStream is called. The flag is never cleared.
     */
    public boolean isEndOfStream() { return this.endOfStream == true; }

    void tagEndOfStream() { this.endOfStream = true;  }

    /**
     * Get the initialization DataSpec
     **/
    DataSpec toInitializerDataSpec() {
        // Valid only for segments created with a non-null initializerRef.
        return new DataSpec(initializerRef.getUri());
    }

    /**
     * Convert the segment to an {@link DataSpec}.
     */
    DataSpec toMediaDataSpec() {
        return new DataSpec(dataRef.getUri());
    }
}
