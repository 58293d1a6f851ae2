/*
 * Turns account sync notifications into pending refresh work on the EPG grid fragment. A channel
 * or lineup change queues the channel refresh callback. Otherwise an EPG or entitlement change
 * queues the program refresh callback, so one notification queues at most one of them.
 * Notifications that are not VideoNotification are ignored.
 */
package epg.grid;

import app.network.Accounts;
import bms.notification.BmsNotificationItem;
import video.action.ChannelLineupsAction;
import video.action.ChannelsAction;
import video.action.EntitlementsAction;
import video.action.EpgAction;
import video.action.VideoNotification;

final class GridEventHandler implements Accounts.SyncListener {
	private final EpgGridFragment controller;

	GridEventHandler(EpgGridFragment controller) {
		this.controller = controller;
	}

	@Override
	public final void onNotification(BmsNotificationItem n) {
		EpgGridFragment controller = this.controller;
		if (n instanceof VideoNotification) {
			VideoNotification vn = (VideoNotification) n;

			if (vn.hasAction(ChannelsAction.class)
					|| vn.hasAction(ChannelLineupsAction.class)) {
				controller.addPending(controller.channelsRefreshCallback);
			} else if (vn.hasAction(EpgAction.class)
					|| vn.hasAction(EntitlementsAction.class)) {
				controller.addPending(controller.refreshCallback);
			}

		}
	}
}
