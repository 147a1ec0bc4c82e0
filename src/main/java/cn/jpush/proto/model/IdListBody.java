/*
 * Uses the repeated id field of IdsBody as it is; newBuilder fills a fresh instance, never the
 * shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 19.
 */
public final class IdListBody extends IdsBody {
	private static final IdListBody DEFAULT_INSTANCE = new IdListBody();

	public static IdListBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<IdListBody> newBuilder() {
		return new Builder<IdListBody>(new IdListBody());
	}
}
