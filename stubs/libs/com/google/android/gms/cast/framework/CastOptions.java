// Stand-in for the Cast SDK's CastOptions: the receiver application the sender talks to.
package com.google.android.gms.cast.framework;

public final class CastOptions {

    /** The Cast SDK's default media receiver. */
    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845";

    private final String receiverApplicationId;

    public CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }
}
