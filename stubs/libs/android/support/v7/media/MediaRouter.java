// Stand-in for the support library's android.support.v7.media.MediaRouter (mediarouter-v7 is not served): the media routes of the device; only the local device route exists here.
package android.support.v7.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouter {

    private static MediaRouter instance;

    public static class RouteInfo {
        private final String id;
        private final String name;
        private final List<String> controlCategories;

        RouteInfo(String id, String name, List<String> controlCategories) {
            this.id = id;
            this.name = name;
            this.controlCategories = controlCategories;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean matchesSelector(MediaRouteSelector selector) {
            return controlCategories.containsAll(selector.getControlCategories());
        }
    }

    private final RouteInfo defaultRoute;
    private final List<RouteInfo> routes = new ArrayList<>();
    private RouteInfo selectedRoute;

    private MediaRouter(Context context) {
        defaultRoute = new RouteInfo("DEFAULT_ROUTE", "Phone",
                Collections.singletonList("android.media.intent.category.LIVE_AUDIO"));
        routes.add(defaultRoute);
        selectedRoute = defaultRoute;
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter(context.getApplicationContext());
        }
        return instance;
    }

    public List<RouteInfo> getRoutes() {
        return Collections.unmodifiableList(routes);
    }

    /**
     * Only records the route and accepts null, where the support library throws
     * IllegalArgumentException for a null route.
     */
    public void selectRoute(RouteInfo route) {
        selectedRoute = route;
    }
}
