/*
 * Builds, but does not show, a dialog listing the names of the router's routes that match the
 * selector; tapping a name asks the router to select that route.
 */
package com.valsafen.android.internal.cast.chromecast.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * A chooser of the media routes that match the selector; picking one selects it.
 */
public class MediaRouteDialog {

    private MediaRouteDialog() {
    }

    public static Dialog createDialog(final MediaRouter mediaRouter, MediaRouteSelector selector, Context context) {
        // Matching routes keep the router's order, and names[i] comes from routes.get(i), so a
        // tapped index finds its own route.
        final List<MediaRouter.RouteInfo> routes = new ArrayList<>();
        for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
            if (route.matchesSelector(selector)) {
                routes.add(route);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Cast to");
        if (routes.isEmpty()) {
            // With no matching route the dialog shows only a message and has no items to tap.
            builder.setMessage("No cast devices found");
        } else {
            String[] names = new String[routes.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = routes.get(i).getName();
            }
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mediaRouter.selectRoute(routes.get(which));
                }
            });
        }
        // The caller must show the returned dialog.
        return builder.create();
    }
}
