/*
 * Maps a grid section and a direction to a SectionChain for the one supported layout. In keyMap,
 * each key packs the direction ordinal into the high 16 bits and the section ordinal into the low
 * bits. directionMap holds one chain per Direction ordinal. forLayout returns the constant that
 * matches the orientation and header alignments, or throws if none does.
 */
package com.alvavia.alternativeui.scheduleview;

import com.alvavia.alternativeui.view.Direction;

import java.util.HashMap;
import java.util.Map;

enum ScheduleKeyMap {
	LEFT_EVENT_HEADER_TOP_TIME_HEADER {
		@Override
		protected final Map<Integer, SectionChain> createKeyMap() {
			Map<Integer, SectionChain> keyMap = new HashMap<Integer, SectionChain>();
			// Any pair not listed here has no entry, so a lookup for it returns null.
			keyMap.put(makeKey(GridSection.PRE_EVENTS, Direction.DOWN), SectionChain.CORNER_EVHEADER_POST);
			keyMap.put(makeKey(GridSection.CORNER_HEADER, Direction.RIGHT), SectionChain.TIMEHEADER_EV);
			keyMap.put(makeKey(GridSection.CORNER_HEADER, Direction.UP), SectionChain.PRE);
			keyMap.put(makeKey(GridSection.CORNER_HEADER, Direction.DOWN), SectionChain.EVHEADER_POST);
			keyMap.put(makeKey(GridSection.TIME_HEADER, Direction.LEFT), SectionChain.CORNER);
			keyMap.put(makeKey(GridSection.TIME_HEADER, Direction.UP), SectionChain.PRE);
			keyMap.put(makeKey(GridSection.TIME_HEADER, Direction.DOWN), SectionChain.EV_POST);
			keyMap.put(makeKey(GridSection.EVENTS_HEADER, Direction.RIGHT), SectionChain.EV);
			keyMap.put(makeKey(GridSection.EVENTS_HEADER, Direction.UP), SectionChain.CORNER_PRE);
			keyMap.put(makeKey(GridSection.EVENTS_HEADER, Direction.DOWN), SectionChain.POST);
			keyMap.put(makeKey(GridSection.EVENTS, Direction.LEFT), SectionChain.EVHEADER);
			keyMap.put(makeKey(GridSection.EVENTS, Direction.UP), SectionChain.TIMEHEADER_PRE);
			keyMap.put(makeKey(GridSection.EVENTS, Direction.DOWN), SectionChain.POST);
			keyMap.put(makeKey(GridSection.POST_EVENTS, Direction.UP), SectionChain.EVHEADER_CORNER_PRE);
			return keyMap;
		}
		
		@Override
		protected final Map<Integer, SectionChain> createDirectionMap() {
			Map<Integer, SectionChain> directionMap = new HashMap<Integer, SectionChain>();
			// Keys here are plain Direction ordinals, not makeKey values. RIGHT and DOWN map to
			// the same chain.
			directionMap.put(Direction.LEFT.ordinal(), SectionChain.PRE_TIMEHEADER_EV_POST);
			directionMap.put(Direction.RIGHT.ordinal(), SectionChain.PRE_CORNER_EVHEADER_POST);
			directionMap.put(Direction.UP.ordinal(), SectionChain.POST_EVHEADER_CORNER_PRE);
			directionMap.put(Direction.DOWN.ordinal(), SectionChain.PRE_CORNER_EVHEADER_POST);
			return directionMap;
		}
	};
	
	protected abstract Map<Integer, SectionChain> createKeyMap();
	
	protected abstract Map<Integer, SectionChain> createDirectionMap();
	
	/**
	 * Each constant builds both maps once, while the constant is constructed, by calling its own
	 * overrides. directionMap is built before keyMap.
	 */
	final Map<Integer, SectionChain> directionMap = createDirectionMap();
	final Map<Integer, SectionChain> keyMap = createKeyMap();
	
	static int makeKey(GridSection section, Direction direction) {
		// For example, direction ordinal 2 with section ordinal 3 gives (2 << 16) | 3 = 131075.
		// Keys stay distinct while section ordinals fit in 16 bits.
		return (direction.ordinal() << 16) | section.ordinal();
	}
	
	static ScheduleKeyMap forLayout(ScheduleOrientation orientation, Alignment eventsHeader,
			Alignment timesHeader) {
		// Only a horizontal orientation with both headers at START is supported. Every other
		// combination throws UnsupportedOperationException.
		if (orientation == ScheduleOrientation.HORIZONTAL &&
				eventsHeader == Alignment.START &&
				timesHeader == Alignment.START) {
			return LEFT_EVENT_HEADER_TOP_TIME_HEADER;
		}
		throw new UnsupportedOperationException("Key map was not implemented for: " + orientation +
				", " + eventsHeader + ", " + timesHeader);
	}
}
