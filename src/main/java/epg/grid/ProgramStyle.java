/*
 * Picks a background drawable for a program cell. resolveStyle decides in a fixed order:
 * unsubscribed channel, missing program, restriction combined with pay-per-view purchase, and
 * finally whether the program has ended. UNSUBSCRIBED and both restricted styles share the
 * restricted drawable.
 */
package epg.grid;

import com.alvavia.android.flowpanama.R;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

enum ProgramStyle {
	UNSUBSCRIBED(R.drawable.epg_grid_program_bg_restricted),
	PURCHASED(R.drawable.epg_grid_program_bg_default),
	RESTRICTED(R.drawable.epg_grid_program_bg_restricted),
	PURCHASED_RESTRICTED(R.drawable.epg_grid_program_bg_restricted),
	PAST(R.drawable.epg_grid_program_bg_past),
	REGULAR(R.drawable.epg_grid_program_bg_default);
	final int backgroundRes;

	ProgramStyle(int backgroundRes) {
		this.backgroundRes = backgroundRes;
	}

	static ProgramStyle resolveStyle(
			ChannelItem channel, ProgramItem program) {
		if (!channel.subscribed) {
			return UNSUBSCRIBED;
		}

		if (program == null) {
			return REGULAR;
		}

		// Any of the three flags makes the program restricted. Restricted and purchased together
		// give PURCHASED_RESTRICTED, and the past check below is skipped.
		boolean restricted = program.restricted
				|| channel.restrictedHere
				|| program.blackoutInEffect;
		boolean purchased = program.ppvPurchased;

		if (restricted && purchased) {
			return PURCHASED_RESTRICTED;
		}
		if (restricted) {
			return RESTRICTED;
		}
		if (purchased) {
			return PURCHASED;
		}

		// Only unrestricted, unpurchased programs reach here. One ending at 1000 with now at 1005
		// is PAST; one ending exactly now stays REGULAR because the test is strict.
		final long time = System.currentTimeMillis();
		if (program.getEndTime() < time) {
			return PAST;
		}

		return REGULAR;
	}
}
