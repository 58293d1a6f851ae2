/*
 * Time-limited array value. append and remove build a new array through ArrayUtils and store it
 * with setValue, which restarts the age timer. Both do nothing when the value is absent or
 * expired.
 */
package app.timed;

import app.util.ArrayUtils;

public final class TimedArrayCache<T> extends TimedValue<T[]>{

	private final Class<T> componentType;

	public TimedArrayCache(long maxAgeMillis, Class<T> componentType){
		super(maxAgeMillis);
		this.componentType = componentType;
	}

	public final void append(T item){
		T[] value = this.getValue();
		if (value == null) return;

		this.setValue(ArrayUtils.prepend(value, item, componentType));
	}

	public final void remove(T item){
		T[] value = this.getValue();
		if (value == null) return;

		int index = ArrayUtils.indexOf(value, item);
		if (index == -1) return;

		this.setValue(ArrayUtils.removeAt(value, index, componentType));
	}
}
