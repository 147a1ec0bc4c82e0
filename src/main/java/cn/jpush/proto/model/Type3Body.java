/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 3.
 */
public final class Type3Body extends Body {
	private static final Type3Body DEFAULT_INSTANCE = new Type3Body();

	public static Type3Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type3Body> newBuilder() {
		return new BodyBuilder<Type3Body>(new Type3Body());
	}
}
