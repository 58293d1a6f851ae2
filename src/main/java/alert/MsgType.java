package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertMsgType;

/**
 * The code denoting the nature of the alert message as new, update,
 * cancel, ack or error
 */
public enum MsgType {
	ALERT(AlertMsgType.Value.Alert),
	UPDATE(AlertMsgType.Value.Update),
	CANCEL(AlertMsgType.Value.Cancel),
	ACK(AlertMsgType.Value.Ack),
	ERROR(AlertMsgType.Value.Error),
	NULL(AlertMsgType.Value.Null);

	private final AlertMsgType.Value value;

	private MsgType(final AlertMsgType.Value value) {
		this.value = value;
	}

	/**
	 * Linear scan by identity. An unmatched value, including null, falls back to NULL rather than
	 * a null reference.
	 */
	public static MsgType fromValue(final AlertMsgType.Value value) {
		for(final MsgType t : MsgType.values()) {
			if(t.value == value) {
				return t;
			}
		}
		return NULL;
	}
}
