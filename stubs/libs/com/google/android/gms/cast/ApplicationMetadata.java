// Stand-in for the Cast SDK's ApplicationMetadata: the receiver application's id and name.
package com.google.android.gms.cast;

public final class ApplicationMetadata {

    private final String applicationId;
    private final String name;

    public ApplicationMetadata(String applicationId, String name) {
        this.applicationId = applicationId;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
