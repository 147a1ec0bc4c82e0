/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 7.
 */
public final class Type7Body extends Body {
	private static final Type7Body DEFAULT_INSTANCE = new Type7Body();

	public static Type7Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type7Body> newBuilder() {
		return new BodyBuilder<Type7Body>(new Type7Body());
	}
}
