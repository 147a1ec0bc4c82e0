/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 5.
 */
public final class Type5Body extends Body {
	private static final Type5Body DEFAULT_INSTANCE = new Type5Body();

	public static Type5Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type5Body> newBuilder() {
		return new BodyBuilder<Type5Body>(new Type5Body());
	}
}
