/*
 * Player error codes, each tied to an analytics error category; several codes share UNKNOWN, so a
 * category alone does not identify its code.
 */
package app.player;

import app.analytics.ErrorType;

public enum ErrorCode2 {

	INVALID_STREAM_URI(ErrorType.UNKNOWN),
	INVALID_STREAM(ErrorType.STREAM),
	DOWNLOAD_ERROR(ErrorType.DOWNLOAD),
	DRM_ERROR(ErrorType.DRM),
	LICENSE_ERROR(ErrorType.UNKNOWN),
	UNSUPPORTED_OUTPUT_DEVICE(ErrorType.UNSUPPORTED_DEVICE),
	UNKNOWN(ErrorType.UNKNOWN);

	public final ErrorType category;

	ErrorCode2(final ErrorType category) {
		this.category = category;
	}
}
