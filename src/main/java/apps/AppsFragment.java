/*
 * Reads the app listings from the configuration once the view exists and hands them, with a click
 * listener, to AppsView, which shows their names in a ListView in array order. The listener maps a
 * clicked row back to the same array and passes that listing to open, which chooses between a
 * launch intent and a view intent. AppsFragmentInfo builds this page for the drawer.
 */
package apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.config2.AppListing;
import app.config2.AppsFeatureConfig;
import app.fragments.BaseView;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;

import com.alvavia.android.flowpanama.R;

/**
 * The apps page of the drawer: the applications that the "apps" feature lists. Picking one starts
 * it when it is installed, otherwise opens its store page, or its web address when it has no
 * package.
 */
public class AppsFragment extends RootPage<AppsFragment.AppsView> {

    public AppsFragment() {
        super(AppsView.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "apps" feature leaves an empty list rather than failing.
        final AppsFeatureConfig feature = getConfig().getAvailability("apps");
        final AppListing[] apps = feature == null ? new AppListing[0] : feature.apps;
        viewInterface.showApps(apps, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Row positions match array indices because showApps builds the names in the same
                // order.
                open(apps[position]);
            }
        });
    }

    final void open(AppListing app) {
        final Context context = getActivity();
        // The package manager gives null when no launchable activity exists for the package, which
        // sends the listing to the fallback address below.
        Intent intent = app.packageName == null
                ? null
                : context.getPackageManager().getLaunchIntentForPackage(app.packageName);
        if (intent == null) {
            final String address = app.packageName != null
                    ? "market://details?id=" + app.packageName
                    : app.webUrl;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        }
        // When no installed app can handle the intent, such as a device without a store app, the
        // exception is caught and a long toast is shown instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.unsupported_store_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPageShown() {
        // Reports an APPS page view each time the page is shown.
        AnalyticsTracker.getInstance().sendPageview(Screen.APPS);
    }

    public static final class AppsView extends BaseView {
        @Override
        public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
            return inflater.inflate(R.layout.apps, container, false);
        }

        final void showApps(AppListing[] apps, AdapterView.OnItemClickListener listener) {
            // Without an inflated view the call does nothing, so the list stays empty.
            if (view == null) return;
            final String[] names = new String[apps.length];
            for (int i = 0; i < apps.length; i++) names[i] = apps[i].name;
            final ListView list = (ListView) view.findViewById(R.id.AppList);
            // One simple_list_item_1 row per listing, showing only its name.
            list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener(listener);
        }
    }

    public static final class AppsFragmentInfo extends FragmentBuilder<AppsFragment> {
        public AppsFragmentInfo() {
            super(AppsFragment.class);
        }
    }
}
