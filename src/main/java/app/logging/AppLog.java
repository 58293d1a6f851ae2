/*
 * Writes tagged log lines to Android's logcat at five levels, each message prefixed with the
 * simple class and method name of a caller found at a fixed stack depth. The public static methods
 * pick a LogLevel constant whose log, logArray or logStackTrace formats the text and hands it to
 * that constant's write, which also forwards to a microlog4android logger when one is set. The
 * logger field is final and null, so every write reaches logcat only.
 */
package app.logging;

import android.util.Log;

import com.google.code.microlog4android.Logger;

public final class AppLog {

	private static final String LOG_TAG = "MINT";
	private static final Logger logger = null;

	private enum LogLevel {
		DEBUG {
			@Override
			protected final void write(String messageText) {
				Log.d(LOG_TAG, messageText);
				if (logger != null) {
					logger.debug(messageText);
				}
			}
		},
		ERROR {
			@Override
			protected final void write(String messageText) {
				Log.e(LOG_TAG, messageText);
				if (logger != null) {
					logger.error(messageText);
				}
			}
		},
		WARNING {
			@Override
			protected final void write(String messageText) {
				Log.w(LOG_TAG, messageText);
				if (logger != null) {
					logger.warn(messageText);
				}
			}
		},
		/**
		 * Verbose text is forwarded at the file logger's debug level.
		 */
		VERBOSE {
			@Override
			protected final void write(String messageText) {
				Log.v(LOG_TAG, messageText);
				if (logger != null) {
					logger.debug(messageText);
				}
			}
		},
		INFO {
			@Override
			protected final void write(String messageText) {
				Log.i(LOG_TAG, messageText);
				if (logger != null) {
					logger.info(messageText);
				}
			}
		};
		
		protected abstract void write(String messasgeText);
		
		private final static void appendElement(StringBuffer sb, StackTraceElement element) {
			sb.append(element.getClassName());
			sb.append(".");
			sb.append(element.getMethodName());
			sb.append(":");
			sb.append(element.getLineNumber());
		}
		
		private final static void appendCaller(StringBuilder message) {
			// Depth 6 assumes a fixed chain of wrapper frames between this method and the code
			// being reported; adding or removing a call layer around log or logArray shifts which
			// frame is named, and a stack shorter than seven frames throws.
			StackTraceElement caller = Thread.currentThread().getStackTrace()[6];
			String className = caller.getClassName();
			// Strips the package, e.g. app.logging.PerfLogger becomes PerfLogger; a name with no
			// dot is kept whole.
			int lastDotIndex = className.lastIndexOf(".");
			
			if (lastDotIndex != -1) {
				className = className.substring(lastDotIndex + 1);
			}
			
			message.append(className);
			message.append(".");
			message.append(caller.getMethodName());
		}
		
		public final void log(Object data) {
			StringBuilder message = new StringBuilder();
			appendCaller(message);
			
			message.append(": ");
			message.append(data);
			
			write(message.toString());
		}
		
		public final void logArray(Object[] values) {
			StringBuilder message = new StringBuilder();
			
			appendCaller(message);
			final int count = values.length;

			// An empty array logs only the caller name, with no colon.
			if (count != 0) {
				message.append(": ");
				message.append(values[0]);

				for (int i = 1; i < count; ++i) {
					message.append(", ");
					message.append(values[i]);
				}
			}
			
			write(message.toString());
		}
		
		/**
		 * Splits a trace into several writes: elements are newline-separated, and once the buffer
		 * passes 1000 characters it is written and restarted, so a chunk holds at most one element
		 * beyond that limit. An empty array throws on index 0.
		 */
		public final void logStackTrace(StackTraceElement[] stackTraceElements) {
			StringBuffer sb = new StringBuffer();
			
			appendElement(sb, stackTraceElements[0]);
			
			for (int i = 1; i < stackTraceElements.length; ++i) {
				if (sb.length() > 1000) {
					write(sb.toString());
					
					sb = new StringBuffer();
				} else {
					sb.append("\n");
				}
				
				appendElement(sb, stackTraceElements[i]);
			}
			
			write(sb.toString());
		}
	}
	
	/**
	 * Logs the message, then the cause's type, message and trace as separate ERROR lines; cause
	 * must be non-null.
	 */
	public final static void errorWithCause(String message, Throwable cause) {
		LogLevel.ERROR.log(message);
		logException(cause);
	}
	
	public final static void logException(Throwable exception) {
		StackTraceElement[] stacktrace = exception.getStackTrace();
		
		// A null exception message is concatenated as the text null.
		LogLevel.ERROR.log(exception.getClass().getSimpleName() + " exception: " + exception.getMessage());
		LogLevel.ERROR.logStackTrace(stacktrace);
	}
	
	public final static void error(Object... data) {
		LogLevel.ERROR.logArray(data);
	}
	
	public final static void warn(Object... data) {
		LogLevel.WARNING.logArray(data);
	}
	
	public final static void info(Object... data) {
		LogLevel.INFO.logArray(data);
	}

}
