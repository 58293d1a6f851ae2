/*
 * Builds a copy of a source description in which each source equal to oldSource is replaced by a
 * copy pointing at yoSpaceUrl. Other sources keep their position, and if nothing matches, the copy
 * holds the same sources.
 */
package com.valsafen.android.internal.source;

import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;

import java.util.ArrayList;
import java.util.List;

public class YoSpaceSourceHelper {

	public static SourceDescription createCopyWithOtherSource(SourceDescription sourceDescription, TypedSource oldSource, String yoSpaceUrl) {
		List<TypedSource> updatedSources = new ArrayList<>(sourceDescription.getSources().size());
		for (TypedSource s : sourceDescription.getSources()) {
			if (s.equals(oldSource)) {
				updatedSources.add(TypedSourceHelperInternal.createCopyWithOtherSource(s, yoSpaceUrl));
			} else {
				updatedSources.add(s);
			}
		}

		return SourceDescriptionHelperInternal.createCopyWithOtherSources(sourceDescription, updatedSources);
	}
}
