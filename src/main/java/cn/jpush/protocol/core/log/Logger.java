package cn.jpush.protocol.core.log;

/**
 * The protocol layer's log, which has no Android dependency.
 */
public final class Logger {

	private Logger() {
	}

	/**
	 * Prints to standard output, so nothing here needs Android.
	 */
	public static void log(String message) {
		System.out.println(message);
	}
}
