/*
 * Base for fragment views, with container id 0 and click listeners ignored unless overridden.
 */
package app.fragments;

import android.content.Context;
import android.view.View;

public abstract class FragmentView extends ViewController {
    public int getContainerId(Context context) {
        return 0;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // default implementation: no actions
    }
}
