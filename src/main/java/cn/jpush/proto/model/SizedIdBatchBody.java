/*
 * Uses the target id, count and id list of CountedIdsBody as they are; newBuilder fills a fresh
 * instance, never the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 10.
 */
public final class SizedIdBatchBody extends CountedIdsBody {
	private static final SizedIdBatchBody DEFAULT_INSTANCE = new SizedIdBatchBody();

	public static SizedIdBatchBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<SizedIdBatchBody> newBuilder() {
		return new Builder<SizedIdBatchBody>(new SizedIdBatchBody());
	}
}
