/*
 * Maps framework mapper errors onto two local error types through a per-constant matches check.
 */
package app.messagebus;

import com.alvavia.mint.console.framework.messagebus.MessageMapper;

public enum MessageErrorType {

	INTERNAL {
		@Override
		protected boolean matches(final MessageMapper.Error error) {
			return error == MessageMapper.Error.InternalError;
		}
	},
	UNHANDLED {
		@Override
		protected boolean matches(final MessageMapper.Error error) {
			return error == MessageMapper.Error.Unhandled;
		}
	};

	/**
	 * Tries each constant in declaration order and returns the first match; any other error, null
	 * included, gives null.
	 */
	public static MessageErrorType fromError(final MessageMapper.Error error) {
		for (final MessageErrorType type : MessageErrorType.values()) {
			if (type.matches(error)) {
				return type;
			}
		}
		return null;
	}

	protected abstract boolean matches(final MessageMapper.Error error);
}
