/*
 * Merges a fetched batch of programs into a channel row's program list. SET replaces the list.
 * ADD_TAIL removes existing programs at the end that the batch replaces, then appends it. ADD_HEAD
 * does the same at the front and prepends it. The edge-item methods compare the EPG window with a
 * time, giving FETCHING when the window reaches past it and NO_DATA otherwise. ADD_TAIL gives no
 * left item and ADD_HEAD no right item.
 */
package epg.grid;

import java.util.List;

import app.epg.EpgWindow;
import app.epg.ProgramItem;

enum UpdateMode {
	SET {
		@Override
		public void applyUpdate(
				ProgramChannelRow channelRow, List<ProgramItem> programs) {
			channelRow.programs.clear();
			channelRow.programs.addAll(programs);
		}
	},
	ADD_TAIL {
		@Override
		public void applyUpdate(
				ProgramChannelRow channelRow, List<ProgramItem> programs) {
			final int programsSize = programs.size();
			if (programsSize == 0)
				return;

			final ProgramItem firstProgramItem = programs.get(0);
			final int itemsSize = channelRow.programs.size();
			// If no existing program starts before the batch's first or ends by its start,
			// overlapIndex stays -1 and nothing is removed or added.
			int overlapIndex = -1;
			if (itemsSize != 0) {
				// Looking from the end for the last item to keep
				for (int i = itemsSize - 1; i >= 0; i--) {
					final ProgramItem existingProgramItem = channelRow.programs.get(i);
					// Example with existing 8-9, 9-10, 10-11 and a batch starting at 10: i=2 fails
					// both tests (10<11, 10 not >10); i=1 passes (10>=10). overlapIndex becomes 2,
					// so 10-11 is dropped and the batch appended.
					if (firstProgramItem.startTime >= existingProgramItem.getEndTime() || firstProgramItem.startTime > existingProgramItem.startTime) {
						overlapIndex = i + 1;
						break;
					}
				}
			} else {
				overlapIndex = 0;
			}


			if (overlapIndex != -1) {
				// Remove the overlap
				for (int j = itemsSize; j > overlapIndex; j--) {
					channelRow.programs.remove(j - 1);
				}
				// Add new items from updatable list
				for (int i = 0; i < programsSize; i++) {
					final ProgramItem item = programs.get(i);
					channelRow.programs.add(item);
				}
			}
		}

		@Override
		public LeftItemType getLeftItemType(EpgWindow window, long time) {
			return null;
		}
	},
	ADD_HEAD {
		@Override
		public void applyUpdate(
				ProgramChannelRow channelRow, List<ProgramItem> programs) {
			final int programsSize = programs.size();
			if (programsSize == 0)
				return;

			// Despite the name, this is the batch's last program, whose end time decides the
			// overlap.
			final ProgramItem firstProgramItem = programs.get(programsSize - 1);
			final int itemsSize = channelRow.programs.size();
			int overlapIndex = -1;
			if (itemsSize != 0) {
				// Looking for the first item for overlap
				for (int i = 0; i < itemsSize; i++) {
					final ProgramItem existingProgramItem = channelRow.programs.get(i);
					// Example with existing 10-11, 11-12 and a batch ending at 11: i=0 fails
					// (11>10, 11 not <11); i=1 passes (11<=11). overlapIndex becomes 1, so one
					// program is removed from the front.
					if (firstProgramItem.getEndTime() <= existingProgramItem.startTime || firstProgramItem.getEndTime() < existingProgramItem.getEndTime()) {
						overlapIndex = i;
						break;
					}
				}
			} else {
				overlapIndex = 0;
			}


			if (overlapIndex != -1) {
				// Remove the overlap
				for (int j = overlapIndex; j > 0; j--) {
					channelRow.programs.remove(0);
				}
				// Add new items from updatable list
				for (int i = programsSize - 1; i >= 0; i--) {
					final ProgramItem item = programs.get(i);
					channelRow.programs.add(0, item);
				}
			}
		}

		@Override
		public RightItemType getRightItemType(EpgWindow window, long time) {
			return null;
		}
	};

	public LeftItemType getLeftItemType(EpgWindow window, long time) {
		// The window starts before the given time, so the left edge still has earlier data to
		// load.
		if (window.startTime < time) {
			return LeftItemType.FETCHING;
		}
		return LeftItemType.NO_DATA;
	}

	public RightItemType getRightItemType(EpgWindow window, long time) {
		// The window ends after the given time, so the right edge still has later data to load.
		if (window.endTime > time) {
			return RightItemType.FETCHING;
		}
		return RightItemType.NO_DATA;
	}

	public abstract void applyUpdate(
			ProgramChannelRow channelRow, List<ProgramItem> programs);
}
