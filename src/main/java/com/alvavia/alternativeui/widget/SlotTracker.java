/*
 * Tracks a fixed number of slots. Each starts at slotSize and can be given its own size once, and
 * the summed span is kept current as slots are set.
 */
package com.alvavia.alternativeui.widget;

import java.util.Arrays;

public final class SlotTracker {
    public final int[] slots;
    public final int slotSize;

    public int totalSpan;

    public int cachedStart;
    public int cachedEnd;

    public SlotTracker(final int slotCount, final int slotSize) {
        slots = new int[slotCount];
        Arrays.fill(slots, -1);
        this.slotSize = slotSize;
        this.totalSpan = slotCount * slotSize;
    }

    /**
     * Out-of-range or already-set slots are ignored. Otherwise slotSize is swapped for desiredSize
     * and the cached bounds are cleared. Example: four slots of 10 give 40; setSlot(1, 25) gives
     * 55.
     */
    public final void setSlot(final int range, final int desiredSize) {
        final int[] slots = this.slots;
        if ((range < 0) || (range >= slots.length)) {
            return;
        }
        if (slots[range] != -1) {
            return;
        }
        slots[range] = desiredSize;
        totalSpan -= slotSize;
        totalSpan += desiredSize;

        cachedStart = cachedEnd = 0;
    }
}
