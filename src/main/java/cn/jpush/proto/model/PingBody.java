/*
 * Adds no fields to Body, so it reads and writes nothing; newBuilder works on a fresh instance,
 * not the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 35.
 */
public final class PingBody extends Body {
	private static final PingBody DEFAULT_INSTANCE = new PingBody();

	public static PingBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static BodyBuilder<PingBody> newBuilder() {
		return new BodyBuilder<PingBody>(new PingBody());
	}
}
