/*
 * Uses the single target id of TargetIdBody unchanged; newBuilder fills a fresh instance, never
 * the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 32.
 */
public final class StateBody extends TargetIdBody {
	private static final StateBody DEFAULT_INSTANCE = new StateBody();

	public static StateBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<StateBody> newBuilder() {
		return new Builder<StateBody>(new StateBody());
	}
}
