/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 4.
 */
public final class Type4Body extends Body {
	private static final Type4Body DEFAULT_INSTANCE = new Type4Body();

	public static Type4Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type4Body> newBuilder() {
		return new BodyBuilder<Type4Body>(new Type4Body());
	}
}
