/*
 * Keeps the bytes of an online load session's segments in memory and serves them both to the
 * player and to intercepted web requests. addOnlineArrayBufferRef registers a reference in a
 * process-wide map from segment id to this storage and its SegmentInfo, and
 * SegmentStorage.getSegmentStorage consults that map to route lookups here. getOutputStream
 * returns a buffer whose close stores the written bytes, and getInputStream or the web interceptor
 * read them back. Each append to a track marks that segment as added and ages every other unadded
 * segment. Discarding a segment, removing it from a track, or calling destroy takes it out of both
 * the list and the map.
 */
package com.valsafen.android.internal.exoplayer;

import android.net.Uri;
import android.util.Pair;

import com.valsafen.android.internal.util.ArrayBufferRef;
import com.valsafen.android.internal.util.HttpStatus;
import com.valsafen.android.internal.util.webinterceptor.WebInterceptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
    Segment storage that keeps the segments of an online load session in memory.
 */
public class OnlineSegmentStorage extends SegmentStorage {

    // Number of appends to a track after which a segment that has not been appended itself is evicted.
    private static final int MAXIMAL_APPEND_REQUESTS = 50;
    /**
     * Shared by all instances and keyed by segment id, so one lookup yields both the owning
     * session and the segment state. The synchronized wrapper makes each individual get, put and
     * remove atomic.
     */
    private static final Map<String, Pair<OnlineSegmentStorage, SegmentInfo>> segmentIdToStorageSessionMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Answers only URLs whose embedded segment id is registered and whose full text equals the
     * stored reference's URI. Every other request gets null, meaning this interceptor does not
     * answer it.
     */
    public static final WebInterceptor webInterceptor = new WebInterceptor() {
        @Override
        public WebInterceptorResponse shouldInterceptRequest(WebInterceptorRequest request) {
            String uriPath = request.getUrl();
            String segmentId = ArrayBufferRef.extractIdFromUri(Uri.parse(uriPath));
            if (segmentId == null) {
                return null;
            }
            Pair<OnlineSegmentStorage, SegmentInfo> storageInfoPair = segmentIdToStorageSessionMap.get(segmentId);
            if (storageInfoPair == null) {
                return null;
            }
            SegmentInfo info = storageInfoPair.second;
            String infoUriString = info.arrayBufferRef.getUri().toString();

            if (!infoUriString.equals(request.getUrl())) {
                return null;
            }
            byte[] data = storageInfoPair.second.data;

            ByteArrayInputStream byteArrayInputStream;
            int statusCode;
            String reasonPhrase;
            // A registered segment whose bytes have not been written yet is answered with a 404
            // and an empty body rather than with null.
            if (data == null) {
                statusCode = HttpStatus.NOT_FOUND.value();
                reasonPhrase = HttpStatus.NOT_FOUND.getReasonPhrase();
                byteArrayInputStream = new ByteArrayInputStream(new byte[0]);
            } else {
                statusCode = HttpStatus.OK.value();
                reasonPhrase = HttpStatus.OK.getReasonPhrase();
                byteArrayInputStream = new ByteArrayInputStream(data);
            }
            HashMap<String, String> responseHeaders = new HashMap<>();

            return new WebInterceptorResponse("video/mp4", null, statusCode, reasonPhrase, responseHeaders, byteArrayInputStream);

        }
    };

    private class InMemorySegmentOutputStream extends ByteArrayOutputStream {

        private SegmentInfo info;

        private InMemorySegmentOutputStream(SegmentInfo info) {
            super();
            this.info = info;
        }

        /**
         * The written bytes reach the segment only on close; until then getInputStream throws for
         * it. An empty stream leaves any earlier data in place instead of storing a zero-length
         * array.
         */
        @Override
        public void close() throws IOException {
            super.close();
            byte[] data = toByteArray();
            if (data == null || data.length == 0) {
                return;
            }
            info.data = data;
        }
    }

    protected class SegmentInfo {
        private final ArrayBufferRef arrayBufferRef;
        private byte[] data = null;
        private int expirationCounter;
        private boolean added;

        private SegmentInfo(ArrayBufferRef arrayBufferRef) {
            this.arrayBufferRef = arrayBufferRef;
            this.expirationCounter = OnlineSegmentStorage.MAXIMAL_APPEND_REQUESTS;
            this.added = false;
        }

        /**
         * Once data is written, this reports the in-memory size. Before that it falls back to the
         * length of the reference's file, which File.length reports as 0 when the file does not
         * exist.
         */
        public int getByteLength() {
            if (data == null) {
                return (int)(arrayBufferRef.getFile().length());
            } else {
                return data.length;
            }
        }
    }

    /**
     * Checks every segment if it has been added to the corresponding track. If not,
     * it decrements the expiration counter and removes it when the counter gets to zero.
     */
    private void checkExpiredSegments() {
        // Runs after every append to this storage, and each unadded segment loses one from its
        // counter. The counter starts at 50, so a segment that is registered but never appended is
        // dropped from the map and this list on the fiftieth append after its registration.
        Iterator<SegmentInfo> infoIterator = sessionSegments.iterator();
        while (infoIterator.hasNext()) {
            SegmentInfo next = infoIterator.next();
            if (next.added == false) {
                next.expirationCounter--;
                if (next.expirationCounter == 0) {
                    // remove
                    segmentIdToStorageSessionMap.remove(next.arrayBufferRef.getId());
                    // Removing through the iterator keeps the walk over sessionSegments valid
                    // while entries are deleted.
                    infoIterator.remove();
                }
            }
        }
    }

    /**
     * segments for this particular load session.
     */
    private final List<SegmentInfo> sessionSegments = new ArrayList<>();

    private SegmentInfo findInfo(ArrayBufferRef ref) {
        return findInfoFromId(ref.getId());
    }

    private SegmentInfo findInfoFromId(String id) {
        Pair<OnlineSegmentStorage, SegmentInfo> storageSegmentPair = segmentIdToStorageSessionMap.get(id);
        if (storageSegmentPair == null) {
            return null;
        } else {
            return storageSegmentPair.second;
        }
    }

    /**
     * Static lookup used by SegmentStorage.getSegmentStorage. A null result means no online
     * session holds the id, and the caller then falls back to the cache storage.
     */
    static OnlineSegmentStorage getOnlineSegmentStorage(ArrayBufferRef ref) {
        String id = ref.getId();
        Pair<OnlineSegmentStorage, SegmentInfo> pair = segmentIdToStorageSessionMap.get(id);
        if (pair == null) {
            return null;
        }
        return pair.first;
    }

    /**
     * Registering the same id again replaces its map entry with the new SegmentInfo, while the
     * earlier SegmentInfo stays in this session's list.
     */
    public void addOnlineArrayBufferRef(ArrayBufferRef ref) {
        SegmentInfo info = new SegmentInfo(ref);
        segmentIdToStorageSessionMap.put(ref.getId(), new Pair<>(this, info));
        sessionSegments.add(info);
    }

    /**
     * Iterates over a copy because onSegmentDiscarded removes entries from sessionSegments during
     * the loop.
     */
    public void destroy() {
        List<SegmentInfo> tmpSessionSegments = new ArrayList<>(this.sessionSegments);
        for (SegmentInfo info : tmpSessionSegments) {
            onSegmentDiscarded(info.arrayBufferRef);
        }
    }

    @Override
    protected synchronized InputStream getInputStream(ArrayBufferRef ref) {
        SegmentInfo info = findInfo(ref);
        // A missing registration and unwritten data both end in an IOException. It is thrown
        // without being declared, so it propagates through TheoDataSource.open to the loader.
        if (info == null || info.data == null) {
            throw sneakyThrow(new IOException("No data found for given reference: " + ref.getId()));
        }
        return new ByteArrayInputStream(info.data);
    }

    @Override
    public synchronized OutputStream getOutputStream(ArrayBufferRef ref) {
        SegmentInfo info = findInfo(ref);
        // An unregistered reference gets null instead of a stream, so callers must check before
        // writing.
        if (info == null) {
            return null;
        } else {
            return new InMemorySegmentOutputStream(info);
        }
    }

    @Override
    public int getSegmentLength(ArrayBufferRef ref) {
        SegmentInfo info = findInfo(ref);
        if (info == null) {
            // An unregistered reference reports a length of 0.
            return 0;
        } else {
            return info.getByteLength();
        }
    }

    @Override
    protected synchronized void onSegmentAppendToTrack(ArrayBufferRef ref) {
        // The appended segment is marked before the expiry pass, so that pass never counts it
        // down.
        SegmentInfo info = findInfo(ref);
        if (info != null) {
            info.added = true;
        }
        // After appending this segment, we check if any segments have expired
        // The expired segments are the ones that have not been appended, and whose expiration counters have decreased to 0.
        checkExpiredSegments();
    }

    @Override
    public synchronized void onSegmentDiscarded(ArrayBufferRef ref) {
        String segmentId = ref.getId();
        SegmentInfo info = findInfoFromId(segmentId);
        if (info != null) {
            // Removes the entry from this session's list and the id from the shared map, so later
            // lookups for it return null.
            this.sessionSegments.remove(info);
            segmentIdToStorageSessionMap.remove(segmentId);
        }
    }

    @Override
    public void onSegmentRemovedFromTrack(ArrayBufferRef ref) {
        // Removal from a track is handled exactly like discarding.
        this.onSegmentDiscarded(ref);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
