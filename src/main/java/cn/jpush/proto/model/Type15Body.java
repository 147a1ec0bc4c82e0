/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 15.
 */
public final class Type15Body extends Body {
	private static final Type15Body DEFAULT_INSTANCE = new Type15Body();

	public static Type15Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type15Body> newBuilder() {
		return new BodyBuilder<Type15Body>(new Type15Body());
	}
}
