/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 16.
 */
public final class Type16Body extends Body {
	private static final Type16Body DEFAULT_INSTANCE = new Type16Body();

	public static Type16Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type16Body> newBuilder() {
		return new BodyBuilder<Type16Body>(new Type16Body());
	}
}
