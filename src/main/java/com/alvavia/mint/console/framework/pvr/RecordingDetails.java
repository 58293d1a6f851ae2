/*
 * Wraps a native object that pairs a Recording with a ProgramBrief and a description string. The
 * nested getters return non-owning views into this object's native memory, while the constructors
 * allocate memory that this wrapper owns and frees once in delete.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.epg.ProgramBrief;

public class RecordingDetails {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public RecordingDetails(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(RecordingDetails obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				MintPVRJNI.delete_RecordingDetails(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Wraps the native pointer with ownership false and without a null check. The view must not be
	 * used after this RecordingDetails is deleted.
	 */
	public ProgramBrief getProgramBrief() {
		return new ProgramBrief(MintPVRJNI.RecordingDetails_getProgramBrief(this.swigCPtr, this), false);
	}

	public String getProgramDescription() {
		return MintPVRJNI.RecordingDetails_getProgramDescription(this.swigCPtr, this);
	}

	/**
	 * Same non-owning rule as getProgramBrief: deleting this object makes the returned Recording's
	 * pointer dangle.
	 */
	public Recording getRecording() {
		return new Recording(MintPVRJNI.RecordingDetails_getRecording__SWIG_0(this.swigCPtr, this), false);
	}

	/**
	 * Passes each wrapper's pointer (0 for null) together with the object itself, which keeps both
	 * reachable while native code builds the details.
	 */
	public RecordingDetails(Recording recording, ProgramBrief programBrief, String programDescription) {
		this(MintPVRJNI.new_RecordingDetails__SWIG_1(Recording.getCPtr(recording), recording,
				ProgramBrief.getCPtr(programBrief), programBrief, programDescription), true);
	}

	public RecordingDetails() {
		this(MintPVRJNI.new_RecordingDetails__SWIG_0(), true);
	}
}
