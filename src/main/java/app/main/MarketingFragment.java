/*
 * Root page that shows a marketing message in place of a feature the session does not show.
 * extractParams reads the title and the availability from the arguments under the keys Title and
 * ServiceAvailability. The title feeds the toolbar, and onViewCreated swaps the inflated content
 * for the message that MarketingView.buildView builds from both values.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;

import com.alvavia.android.flowpanama.R;

import profile.Availability;

public class MarketingFragment extends RootPage<MarketingView> {

    private Availability serviceAvailability;

    private String title;

    public MarketingFragment() {
        super(MarketingView.class);
    }

    /**
     * Builder that NavigationEntry.buildEntry uses to create this page and fill in its Title and
     * ServiceAvailability arguments.
     */
    public static final class MarketingFragmentFactory extends FragmentBuilder<MarketingFragment> {
        public MarketingFragmentFactory() {
            super(MarketingFragment.class);
        }
    }

    @Override
    public final boolean configureToolbar(Context context, ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(title);
        return true;
    }

    @Override
    public final void onPageShown() {
        AnalyticsTracker.getInstance().sendPageview(Screen.MARKETING);
    }

    @Override
    protected void extractParams(Bundle bundle) {
        this.title = bundle.getString("Title");
        this.serviceAvailability = (Availability) bundle.getParcelable("ServiceAvailability");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // buildView reads availability.text, so serviceAvailability must already be set by
        // extractParams at this point.
        MarketingView marketingView = (MarketingView) viewInterface;

        View rootView = marketingView.view;

        if (rootView != null) {
            // replace the content with the marketing message
            FrameLayout root = (FrameLayout) rootView.findViewById(R.id.Root);
            View child = MarketingView.buildView(root, title, serviceAvailability);
            // Old children are removed before the new view is added, so the Root frame holds only
            // the message view.
            root.removeAllViews();
            root.addView(child);
        }
    }
}
