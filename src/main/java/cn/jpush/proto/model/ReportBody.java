/*
 * Uses the single target id of TargetIdBody unchanged; newBuilder fills a fresh instance, never
 * the shared default.
 */
package cn.jpush.proto.model;

/**
 * Body of a packet of type 31.
 */
public final class ReportBody extends TargetIdBody {
	private static final ReportBody DEFAULT_INSTANCE = new ReportBody();

	public static ReportBody getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<ReportBody> newBuilder() {
		return new Builder<ReportBody>(new ReportBody());
	}
}
