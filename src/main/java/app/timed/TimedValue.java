/*
 * Holds a value that getValue returns only within maxAgeMillis of the last setValue, after which
 * both value and backup are cleared. moveToBackup and restoreBackup park the value and bring it
 * back without touching the timestamp.
 */
package app.timed;

@SuppressWarnings("unused")
public class TimedValue<T>{

	private final long maxAgeMillis;

	private long storedAt;

	private T value, backup;

	public TimedValue(long maxAgeMillis){
		this.maxAgeMillis = maxAgeMillis;
	}

	public final void moveToBackup(){
		if (this.value == null) return;
		this.backup = this.value;
		this.value = null;
	}

	public final void restoreBackup(){
		if (this.value != null || this.backup == null) return;
		this.value = this.backup;
		this.backup = null;
	}

	public final T getValue(){
		// E.g. a value set at t=0 with maxAgeMillis 5000 is returned through t=4999; at 5000 it is
		// cleared.
		if (this.storedAt + this.maxAgeMillis > System.currentTimeMillis()){
			return this.value;
		}
		this.value = this.backup = null;
		return null;
	}

	public final void setValue(T value){
		this.storedAt = System.currentTimeMillis();
		this.value = value;
	}

}
