// Stand-in for ExoPlayer 2.6's DrmInitData: the DRM scheme data of a format.
package com.google.android.exoplayer2.drm;

import java.util.Arrays;
import java.util.UUID;

public final class DrmInitData {

    public static final class SchemeData {
        public final UUID uuid;
        public final String mimeType;
        public final byte[] data;
        public final boolean requiresSecureDecryption;

        public SchemeData(UUID uuid, String mimeType, byte[] data, boolean requiresSecureDecryption) {
            this.uuid = uuid;
            this.mimeType = mimeType;
            this.data = data;
            this.requiresSecureDecryption = requiresSecureDecryption;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SchemeData)) {
                return false;
            }
            SchemeData other = (SchemeData) obj;
            return uuid.equals(other.uuid) && String.valueOf(mimeType).equals(String.valueOf(other.mimeType))
                    && Arrays.equals(data, other.data);
        }

        @Override
        public int hashCode() {
            return 31 * uuid.hashCode() + Arrays.hashCode(data);
        }
    }

    private final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public DrmInitData(SchemeData... schemeDatas) {
        // The stub keeps the entries in the order given, while ExoPlayer's DrmInitData sorts them
        // by UUID, so its equals ignores that order.
        this.schemeDatas = schemeDatas.clone();
        this.schemeDataCount = schemeDatas.length;
    }

    public SchemeData get(int index) {
        return schemeDatas[index];
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrmInitData && Arrays.equals(schemeDatas, ((DrmInitData) obj).schemeDatas);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(schemeDatas);
    }
}
