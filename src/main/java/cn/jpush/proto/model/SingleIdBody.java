/*
 * Uses the single target id of TargetIdBody unchanged; newBuilder fills a fresh instance, never
 * the shared default one.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 6.
 */
public final class SingleIdBody extends TargetIdBody {
	private static final SingleIdBody DEFAULT_INSTANCE = new SingleIdBody();

	public static SingleIdBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<SingleIdBody> newBuilder() {
		return new Builder<SingleIdBody>(new SingleIdBody());
	}
}
