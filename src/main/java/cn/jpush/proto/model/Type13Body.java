/*
 * Uses the id, kind, value and payload of ItemBody unchanged; newBuilder fills a fresh instance,
 * not the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 13.
 */
public final class Type13Body extends ItemBody {
	private static final Type13Body DEFAULT_INSTANCE = new Type13Body();

	public static Type13Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<Type13Body> newBuilder() {
		return new Builder<Type13Body>(new Type13Body());
	}
}
