/*
 * Pair of millisecond timestamps with equality on both ends, ordering by span length, and a
 * readable toString.
 */
package app.util;

import java.util.Date;

public final class TimeRange2 implements Comparable{

	private Date scratchDate;

	public long start, end;

	public TimeRange2(long start, long end){
		scratchDate = new Date();
		this.start = start;
		this.end = end;
	}

	@Override
	public final int compareTo(Object obj){
		// Compares the span end - start with the argument, which must be a Long, e.g. start 100
		// and end 400 against 250L gives a positive result.
		return Long.valueOf(end - start).compareTo((Long)obj);
	}

	@Override
	public final boolean equals(Object obj){
		return obj instanceof TimeRange2 && start == ((TimeRange2)obj).start && end == ((TimeRange2)obj).end;
	}

	@Override
	public final int hashCode(){
		return (int)(start ^ (start >>> 32) ^ end ^ (end >>> 32));
	}

	@SuppressWarnings("deprecation")
	@Override
	public final String toString(){
		// The shared Date is formatted for start before being reset to end, so the start text is
		// captured first.
		scratchDate.setTime(start);
		String startStr = scratchDate.toString();
		scratchDate.setTime(end);
		return "Start: " + startStr + " End: " + scratchDate.toString();
	}

}
