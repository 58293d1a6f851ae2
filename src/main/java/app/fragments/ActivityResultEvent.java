/*
 * Holds the request code, result code and intent of one activity result in immutable fields, so
 * they travel as a single event.
 */
package app.fragments;

import android.content.Intent;

import app.config.Event2;

public final class ActivityResultEvent extends Event2 {
	public final int requestCode;
	public final int resultCode;
	public final Intent data;

	public ActivityResultEvent(final int requestCode, final int resultCode, final Intent data) {
		super();
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}
}
