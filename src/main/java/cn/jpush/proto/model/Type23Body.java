/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 23.
 */
public final class Type23Body extends Body {
	private static final Type23Body DEFAULT_INSTANCE = new Type23Body();

	public static Type23Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type23Body> newBuilder() {
		return new BodyBuilder<Type23Body>(new Type23Body());
	}
}
