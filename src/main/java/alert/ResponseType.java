/*
 * Maps framework recommended-response values onto a local enum so they can be stored in AlertInfo2
 * and parcelled by ordinal.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertInfoResponseType;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoResponseTypeValueVector;

/**
 * The code denoting the type of action recommended for the target
 * audience
 */
public enum ResponseType {
	SHELTER(AlertInfoResponseType.Value.Shelter),
	EVACUATE(AlertInfoResponseType.Value.Evacuate),
	PREPARE(AlertInfoResponseType.Value.Prepare),
	EXECUTE(AlertInfoResponseType.Value.Execute),
	AVOID(AlertInfoResponseType.Value.Avoid),
	MONITOR(AlertInfoResponseType.Value.Monitor),
	ASSESS(AlertInfoResponseType.Value.Assess),
	ALL_CLEAR(AlertInfoResponseType.Value.AllClear),
	NONE(AlertInfoResponseType.Value.None);

	private final AlertInfoResponseType.Value value;

	private ResponseType(final AlertInfoResponseType.Value value) {
		this.value = value;
	}

	/**
	 * Converts element by element, scanning the constants for the one wrapping each value;
	 * unmatched values become NONE, so a vector holding Evacuate and an unlisted value gives
	 * EVACUATE, NONE, and an empty vector gives an empty array.
	 */
	public static ResponseType[] fromVector(
			final AlertInfoResponseTypeValueVector vector) {
		final ResponseType[] responseTypes = new ResponseType[(int) vector.sizeImpl()];
		for(int i = 0; i < responseTypes.length; i++) {
			final AlertInfoResponseType.Value value = vector.getImpl(i);
			ResponseType responseType = ResponseType.NONE;
			for(final ResponseType r : ResponseType.values()) {
				if(r.value == value) {
					responseType = r;
					break;
				}
			}
			responseTypes[i] = responseType;
		}
		return responseTypes;
	}
}
