/*
 * List form of the recommendations section: each batch of results redraws the list, and only the
 * final batch, flagged allLoadsComplete, reports the section loaded. Errors map to the fixed
 * recommendations error message.
 */
package app.vod;

import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.model2.MediaItem;
import app.search.request.ResultItemListener;

import com.alvavia.android.flowpanama.R;

import lookup.ChannelLookup;

final class RecommendationsListController extends RecommendationsController
{
    @Override
    public final void showError(ErrorMessage msg)
    {
        showError(msg, R.string.home_error_recommendations_fetching);
    }

    /**
     * The listener is not kept; this form offers no item selection through it.
     */
    @Override
    public final void addListener(ResultItemListener listener)
    {

    }

    @Override
    public final void showResults(boolean allLoadsComplete, ChannelLookup<ChannelItem> channelsLookup,
                            MediaItem[] results)
    {
        view.showRecommendations(getType(), channelsLookup, results);
        if(allLoadsComplete)
        {
            notifyLoaded();
        }
    }

    @Override
    public final void showLoading()
    {
        view.showShelfProgress(getType(), R.string.vod_message_progress_recommendations);
    }

    RecommendationsListController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.RECOMMENDATIONS_LIST);
    }
}
