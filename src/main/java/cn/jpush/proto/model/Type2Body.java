/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 2.
 */
public final class Type2Body extends Body {
	private static final Type2Body DEFAULT_INSTANCE = new Type2Body();

	public static Type2Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type2Body> newBuilder() {
		return new BodyBuilder<Type2Body>(new Type2Body());
	}
}
