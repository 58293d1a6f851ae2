/*
 * Maps native media-type constants onto Java enum values. Each constant's integer is read from
 * native code when the enum class initializes, and swigToEnum converts an integer back into a
 * constant.
 */
package com.alvavia.mint.console.framework.mediaplayerinfo;

public enum MediaType {
	LinearTV(MintMediaPlayerInfoJNI.LinearTV_get()),
	RestartTV(MintMediaPlayerInfoJNI.RestartTV_get()),
	CUTV(MintMediaPlayerInfoJNI.CUTV_get()),
	VOD(MintMediaPlayerInfoJNI.VOD_get()),
	PVR(MintMediaPlayerInfoJNI.PVR_get()),
	Preview(MintMediaPlayerInfoJNI.Preview_get()),
	Asset(MintMediaPlayerInfoJNI.Asset_get()),
	TypeUndefined(MintMediaPlayerInfoJNI.TypeUndefined_get());

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * First tries the value as an array index, which succeeds when values match positions, then
	 * scans every constant. An unknown value throws IllegalArgumentException.
	 */
	public static MediaType swigToEnum(int swigValue) {
		MediaType[] swigValues = MediaType.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (MediaType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + MediaType.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private MediaType() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private MediaType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private MediaType(MediaType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	/**
	 * Keeps the counter in a nested class because enum constructors cannot read the enum's own
	 * non-constant static fields.
	 */
	private static class SwigNext {
		private static int next = 0;
	}
}
