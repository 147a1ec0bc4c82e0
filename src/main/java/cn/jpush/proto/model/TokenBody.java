/*
 * Uses the single target id of TargetIdBody unchanged; newBuilder fills a fresh instance, never
 * the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 33.
 */
public final class TokenBody extends TargetIdBody {
	private static final TokenBody DEFAULT_INSTANCE = new TokenBody();

	public static TokenBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<TokenBody> newBuilder() {
		return new Builder<TokenBody>(new TokenBody());
	}
}
