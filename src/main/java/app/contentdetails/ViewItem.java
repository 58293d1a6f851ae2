/*
 * Base for poster states. childIndex selects which ViewAnimator child is displayed and passed to
 * bind.
 */
package app.contentdetails;

import android.view.View;

public abstract class ViewItem {

    final int childIndex;

    ViewItem(int childIndex) {
        this.childIndex = childIndex;
    }

    abstract void bind(View view);
}
