package cn.jpush.proto.model;

/**
 * An item of the body of a packet of type 14.
 */
public final class Type14Item extends ItemBody {
	private static final Type14Item DEFAULT_INSTANCE = new Type14Item();

	public static Type14Item getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder<Type14Item> newBuilder() {
		// A new body for each builder, so setters never change the shared default.
		return new Builder<Type14Item>(new Type14Item());
	}
}
