/*
 * Adds no fields to Body, so reading skips every field and writing emits nothing; newBuilder fills
 * a fresh instance.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 1.
 */
public final class Type1Body extends Body {
	private static final Type1Body DEFAULT_INSTANCE = new Type1Body();

	public static Type1Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<Type1Body> newBuilder() {
		return new BodyBuilder<Type1Body>(new Type1Body());
	}
}
