/*
 * Declares the attach and detach hooks every service module implements, receiving a Context on
 * attach.
 */
package app.assets;

import android.content.Context;

public abstract class ServiceModule {
    protected abstract void onAttach(Context context);

    protected abstract void onDetach();
}
