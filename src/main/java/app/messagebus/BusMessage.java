/*
 * Mutable message-bus envelope: a name plus string-to-string parameters, either built empty or
 * copied from a framework Message. Numbers are stored as decimal strings, so readers must parse
 * what getParameter returns.
 */
package app.messagebus;

import app.strings.base.VectorUtils;

import app.util.StringUtils;

import com.alvavia.mint.console.framework.messagebus.Message;

import java.util.HashMap;
import java.util.Map;

public final class BusMessage {

	/**
	 * Prefix with a line separator on each side.
	 */
	public static final String DEFAULT_PREFIX = StringUtils.LINE_SEPARATOR + "qwer" + StringUtils.LINE_SEPARATOR;
	public final String name;
	public final Map<String, String> parameters;

	public BusMessage(final String name) {
		this.name = name;
		parameters = new HashMap<>();
	}

	public BusMessage(final Message message) {
		name = message.getName();
		parameters = VectorUtils.toMap(message.getParameters());
	}

	public String getParameter(final String key) {
		return parameters.get(key);
	}

	/**
	 * Example: putInt("count", 5) stores "5"; a later put with the same key overwrites it.
	 */
	public void putInt(final String key, final int value) {
		parameters.put(key, Integer.toString(value));
	}

	public void putLong(final String key, final long value) {
		parameters.put(key, Long.toString(value));
	}

	public void putString(final String key, final String value) {
		parameters.put(key, value);
	}

	@Override
	public String toString() {
		return "BusMessage{" +
				"name='" + name + '\'' +
				", parameters=" + parameters +
				'}';
	}
}
