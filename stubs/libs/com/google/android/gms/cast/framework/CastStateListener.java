// Stand-in for the Cast SDK's CastStateListener: told when the CastState changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
