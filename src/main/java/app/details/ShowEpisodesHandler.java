/*
 * Adds an EPISODES action button to the details view. The button opens a SeriesFragment for the
 * same MediaItem through the parent's nested navigation. It is added only when the content is
 * enabled and the episodesListView feature is on.
 */
package app.details;

import android.view.View;

import app.config2.AppConfig;
import app.contentdetails.DetailAction;
import app.fragments.NestedNavigationManager;
import app.model2.MediaItem;
import series.SeriesFragment;

final class ShowEpisodesHandler extends BaseDetailsHelper {

    private final View.OnClickListener clickListener;
    /**
     * Pointer on callbacks
     */
    final NestedNavigationManager.NestedNavigationHost detailsCallback;

    /**
     * Content
     */
    final MediaItem content;

    ShowEpisodesHandler(AppConfig paramAppConfig, ContentDetailsView paramContentDetailsView, NestedNavigationManager.NestedNavigationHost paramNestedNavigationHost, MediaItem content) {
        super(paramAppConfig, paramContentDetailsView);
        // The listener is built before the fields are assigned. It uses the constructor's content
        // parameter and reads detailsCallback only at click time, by which point the constructor
        // has set it.
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SeriesFragment series = (SeriesFragment) new SeriesFragment.SeriesFragmentFactory()
                        .putParcelable("Content", content)
                        .build();
                detailsCallback.getNestedNavigationManager().navigateTo(series);
            }
        };
        this.detailsCallback = paramNestedNavigationHost;
        this.content = content;
    }

    final void showEpisodes() {
        boolean episodesEnabled = this.config.features.episodesListView;
        // Repeated calls do not stack redraws, since addActionButton redraws only when
        // setActionButtons reports a change.
        if (this.content.isEnabled() && episodesEnabled)
            this.viewInterface.addActionButton(DetailAction.EPISODES, this.clickListener);
    }
}
