// Stand-in for Google Play services' PendingResult: a result that is set later and can be awaited.
package com.google.android.gms.common.api;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile R result;

    /** Sets the result once; later calls are ignored. */
    public final void setResult(R result) {
        if (this.result == null) {
            this.result = result;
            latch.countDown();
        }
    }

    protected abstract R createFailedResult(Status status);

    public final R await(long time, TimeUnit units) {
        try {
            if (!latch.await(time, units)) {
                return createFailedResult(new Status(Status.TIMEOUT));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return createFailedResult(new Status(Status.INTERRUPTED));
        }
        return result;
    }
}
