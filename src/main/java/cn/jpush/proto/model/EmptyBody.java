/*
 * Adds no fields to Body, so it reads and writes nothing; newBuilder fills a fresh instance, not
 * the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 36.
 */
public final class EmptyBody extends Body {
	private static final EmptyBody DEFAULT_INSTANCE = new EmptyBody();

	public static EmptyBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<EmptyBody> newBuilder() {
		return new BodyBuilder<EmptyBody>(new EmptyBody());
	}
}
