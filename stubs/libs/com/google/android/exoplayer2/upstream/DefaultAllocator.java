// Stand-in for ExoPlayer 2.6's DefaultAllocator: fixed-size buffers, reused once released.
package com.google.android.exoplayer2.upstream;

import java.util.ArrayDeque;

public final class DefaultAllocator implements Allocator {

    private final boolean trimOnReset;
    private final int individualAllocationSize;
    private final ArrayDeque<byte[]> available = new ArrayDeque<>();
    private int allocatedCount;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }

    @Override
    public synchronized byte[] allocate() {
        allocatedCount++;
        // Pooled arrays leave only through reset with trimOnReset; the library's allocator can
        // also trim() the pool to a target size.
        byte[] allocation = available.poll();
        return allocation != null ? allocation : new byte[individualAllocationSize];
    }

    @Override
    public synchronized void release(byte[] allocation) {
        allocatedCount--;
        available.push(allocation);
    }

    public synchronized void reset() {
        if (trimOnReset) {
            available.clear();
        }
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationSize;
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }
}
