/*
 * Handles clicks on a channel cell. The view tag holds the channel number, which is matched
 * against the fragment's rows to find a ProgramChannelRow. The click stops if no row matches, if
 * the channel is pay-per-view, restricted here or unsubscribed, or if the refresh helper has no
 * current program for the channel id. Otherwise the fragment's navigator checks access for that
 * channel and program with a ParentalCallback.
 */
package epg.grid;

import android.view.View;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

final class ProgramClickListener implements View.OnClickListener {
	private final EpgGridFragment controller;

	ProgramClickListener(EpgGridFragment controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		EpgGridFragment controller = this.controller;
		// The tag must be a String channel number; any other tag type fails this cast.
		String channelNumber = (String) v.getTag();
		final ProgramChannelRow channelRow = findChannelRow(channelNumber);

		if (channelRow == null)
			return;
		final ChannelItem channel = channelRow.getChannel();
		if (channel.ppv || channel.restrictedHere)
			return;

		if (!channel.subscribed) {
			return;
		}

		final ProgramItem targetProgram = corresponding(channel);

		if (targetProgram == null)
			return;

		controller.navigator.checkAccess(channel, targetProgram, new ParentalCallback(controller));
	}

	private ProgramChannelRow findChannelRow(String channelNumber) {
		EpgGridFragment controller = this.controller;
		ProgramChannelRow channelRow = null;
		final ChannelRow[] rows = controller.rows;
		// Linear scan: rows of other types are skipped, and the first ProgramChannelRow whose
		// channel number equals the tag wins.
		for (ChannelRow row : rows) {
			if (!(row instanceof ProgramChannelRow)) {
				continue;
			}
			if (channelNumber.equals(row.getChannel().number)) {
				channelRow = (ProgramChannelRow) row;
				break;
			}
		}
		return channelRow;
	}

	private ProgramItem corresponding(ChannelItem channel) {
		EpgController refreshHelper = this.controller.refreshHelper;
		ProgramItem program = null;
		// programs stays null until the controller accepts its first load, so earlier clicks do
		// nothing.
		if (refreshHelper.programs != null) {
			program = refreshHelper.programs.get(channel.id);
		}
		return program;
	}
}
