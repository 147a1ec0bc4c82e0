/*
 * Uses the single target id of TargetIdBody unchanged; newBuilder fills a fresh instance, never
 * the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 34.
 */
public final class TimeBody extends TargetIdBody {
	private static final TimeBody DEFAULT_INSTANCE = new TimeBody();

	public static TimeBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<TimeBody> newBuilder() {
		return new Builder<TimeBody>(new TimeBody());
	}
}
