/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 12.
 */
public final class Type12Body extends Body {
	private static final Type12Body DEFAULT_INSTANCE = new Type12Body();

	public static Type12Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type12Body> newBuilder() {
		return new BodyBuilder<Type12Body>(new Type12Body());
	}
}
