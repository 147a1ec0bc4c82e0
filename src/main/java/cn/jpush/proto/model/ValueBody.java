/*
 * Uses the single target id of TargetIdBody unchanged; newBuilder fills a fresh instance, never
 * the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 9.
 */
public final class ValueBody extends TargetIdBody {
	private static final ValueBody DEFAULT_INSTANCE = new ValueBody();

	public static ValueBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<ValueBody> newBuilder() {
		return new Builder<ValueBody>(new ValueBody());
	}
}
