/*
 * Fragment builder base for presenters that are configured with a MediaItem through the chainable
 * withItem.
 */
package app.epg.view;

import app.fragments.FragmentBuilder;

import app.model2.MediaItem;

public abstract class ItemPresenter<F extends android.support.v4.app.Fragment> extends FragmentBuilder<F> {

    protected ItemPresenter(Class<F> fragmentClass) {
        super(fragmentClass);
    }

    public abstract ItemPresenter<F> withItem(MediaItem item);
}
