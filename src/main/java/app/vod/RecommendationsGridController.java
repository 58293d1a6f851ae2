/*
 * Shows recommendations in a grid and forwards taps to the listener the search controller
 * registers through addListener. Results may arrive in several batches; each batch redraws the
 * grid, and only the batch flagged allLoadsComplete reports the section loaded.
 */
package app.vod;

import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.model2.MediaItem;
import app.search.request.ResultItemListener;

import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;

import lookup.ChannelLookup;

final class RecommendationsGridController extends RecommendationsController
{
    ResultItemListener listener;

    @Override
    public final void showError(ErrorMessage msg)
    {
        // Maps the search controller's error onto the fixed recommendations error message and
        // reports it through the host.
        showError(msg, R.string.home_error_recommendations_fetching);
    }

    @Override
    public final void addListener(ResultItemListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void showResults(boolean allLoadsComplete, ChannelLookup<ChannelItem> channelsLookup, MediaItem[] results)
    {
        // A new click listener is built per batch; it reads the listener field when tapped, not
        // when built.
        SlotGridView.OnItemClickListener gridItemClickListener = new SlotGridView.OnItemClickListener()
        {
            @Override
            public void onItemClick(SlotGridView parent, final int position)
            {
                Object o = parent.getItem(position);
                // Cells holding anything other than a MediaItem are ignored.
                if (!(o instanceof MediaItem)) return;
                MediaItem item = (MediaItem)o;
                listener.onItemSelected(item);
            }
        };

        view.showRecommendations(getType(), results, channelsLookup, gridItemClickListener);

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

    RecommendationsGridController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.RECOMMENDATIONS_GRID);
    }
}
