/*
 * Uses the repeated id field of IdsBody unchanged; newBuilder fills a fresh instance, never the
 * shared default one.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 18.
 */
public final class IdBatchBody extends IdsBody {
	private static final IdBatchBody DEFAULT_INSTANCE = new IdBatchBody();

	public static IdBatchBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<IdBatchBody> newBuilder() {
		return new Builder<IdBatchBody>(new IdBatchBody());
	}
}
