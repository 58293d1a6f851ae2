/*
 * Holds one playable address with its optional format, DRM and server-side ad settings, and is
 * made only through the nested Builder. Its fields are final, and equals and hashCode use all
 * four, so two sources with the same address but different DRM are not equal. The builder has no
 * required field and build checks nothing, so any field, src included, may be null.
 */
package com.valsafen.android.api.source;

import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.source.ssai.SsaiDescription;

import java.util.Objects;

/**
 * One address of a source, with its streaming format, DRM and server-side ads.
 */
public class TypedSource {

    private final String src;
    private final SourceType type;
    private final DRMConfiguration drm;
    private final SsaiDescription ssai;

    private TypedSource(String src, SourceType type, DRMConfiguration drm, SsaiDescription ssai) {
        this.src = src;
        this.type = type;
        this.drm = drm;
        this.ssai = ssai;
    }

    public String getSrc() {
        return src;
    }

    /**
     * @return the format, or null when the player is to tell it from the address.
     */
    public SourceType getType() {
        return type;
    }

    public DRMConfiguration getDrm() {
        return drm;
    }

    public SsaiDescription getSsai() {
        return ssai;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so no separate null check is needed.
        if (!(o instanceof TypedSource)) {
            return false;
        }
        TypedSource that = (TypedSource) o;
        // type is an enum and compared by identity; the other fields use Objects.equals, so two
        // null values count as equal.
        return Objects.equals(src, that.src) && type == that.type && Objects.equals(drm, that.drm)
                && Objects.equals(ssai, that.ssai);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal sources get equal hash codes.
        return Objects.hash(src, type, drm, ssai);
    }

    @Override
    public String toString() {
        // DRM and SSAI settings are left out of the text.
        return "TypedSource{src='" + src + "', type=" + type + "}";
    }

    public static class Builder {
        private String src;
        private SourceType type;
        private DRMConfiguration drm;
        private SsaiDescription ssai;

        public static Builder typedSource(String src) {
            Builder builder = new Builder();
            builder.src = src;
            return builder;
        }

        public static Builder typedSource(TypedSource source) {
            // Copies all four fields into a new builder, so the copy can be changed and rebuilt
            // without touching the given source.
            return typedSource(source.src).type(source.type).drm(source.drm).ssai(source.ssai);
        }

        public Builder src(String src) {
            this.src = src;
            return this;
        }

        public Builder type(SourceType type) {
            this.type = type;
            return this;
        }

        public Builder drm(DRMConfiguration drm) {
            this.drm = drm;
            return this;
        }

        public Builder ssai(SsaiDescription ssai) {
            this.ssai = ssai;
            return this;
        }

        public TypedSource build() {
            return new TypedSource(src, type, drm, ssai);
        }
    }
}
