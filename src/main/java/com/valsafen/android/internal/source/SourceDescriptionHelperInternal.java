/*
 * Makes altered source descriptions by seeding a builder from an existing one and overriding only
 * the ads or only the sources before building.
 */
package com.valsafen.android.internal.source;

import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.addescription.AdDescription;

import java.util.List;

/**
 * Copies of a source description with one part replaced.
 */
class SourceDescriptionHelperInternal {

    /**
     * Holds only static helpers; the private constructor keeps the class from being instantiated.
     */
    private SourceDescriptionHelperInternal() {
    }

    static SourceDescription createCopyWithOtherAdDescriptions(SourceDescription description, List<AdDescription> ads) {
        return SourceDescription.Builder.sourceDescription(description).ads(ads).build();
    }

    static SourceDescription createCopyWithOtherSources(SourceDescription description, List<TypedSource> sources) {
        return SourceDescription.Builder.sourceDescription(description).sources(sources).build();
    }
}
