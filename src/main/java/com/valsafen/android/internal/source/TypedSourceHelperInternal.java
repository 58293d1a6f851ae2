package com.valsafen.android.internal.source;

import com.valsafen.android.api.source.TypedSource;

/**
 * Copies of a typed source with one part replaced.
 */
class TypedSourceHelperInternal {

    private TypedSourceHelperInternal() {
    }

    static TypedSource createCopyWithOtherSource(TypedSource source, String src) {
        return TypedSource.Builder.typedSource(source).src(src).build();
    }
}
