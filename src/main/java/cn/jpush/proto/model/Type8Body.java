/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 8.
 */
public final class Type8Body extends Body {
	private static final Type8Body DEFAULT_INSTANCE = new Type8Body();

	public static Type8Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type8Body> newBuilder() {
		return new BodyBuilder<Type8Body>(new Type8Body());
	}
}
