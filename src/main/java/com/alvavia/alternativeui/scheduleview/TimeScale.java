package com.alvavia.alternativeui.scheduleview;

public final class TimeScale {

	long unitDuration = 1000L;
	float pixelsPerUnit = 1f;
	
	TimeScale() { }
	
	public final int toPixels(long durationInUnits) {
		// The division is done in floating point before scaling, so partial units are kept. With
		// 1500, unit 1000 and 2 pixels per unit, the result is 3.
		return (int) Math.round((double) durationInUnits / unitDuration * pixelsPerUnit);
	}
	
	/**
	 * Set the number of pixels required to represent one unit of time.
	 * @param pixelsPerUnit pixel count, rounded to the nearest half
	 */
	final void setPixelsPerUnit(float pixelsPerUnit) {
		// Rounds to the nearest half. For example, 1.3 becomes round(2.6) / 2 = 1.5.
		this.pixelsPerUnit = Math.round(pixelsPerUnit * 2) / 2f;
	}
}
