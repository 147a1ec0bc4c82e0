/*
 * Uses the target id, count and id list of CountedIdsBody unchanged; newBuilder fills a fresh
 * instance, never the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 11.
 */
public final class IdBatchCountBody extends CountedIdsBody {
	private static final IdBatchCountBody DEFAULT_INSTANCE = new IdBatchCountBody();

	public static IdBatchCountBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<IdBatchCountBody> newBuilder() {
		return new Builder<IdBatchCountBody>(new IdBatchCountBody());
	}
}
