package cn.jpush.proto.model;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;

/**
 * Builds a body: the setters of each body's builder fill it, and mergeFrom reads it from bytes.
 */
public class BodyBuilder<T extends Body> extends com.google.protobuf.jpush.i {
	protected final T message;

	protected BodyBuilder(T message) {
		this.message = message;
	}

	/** A copy of the body built so far, which later changes to this builder leave as it is. */
	public T build() {
		return message.copy();
	}

	/** Reads fields until the end of the input; a field that the body has not is skipped. */
	public BodyBuilder<T> mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
		while (true) {
			int tag = input.readTag();
			// Stops at tag 0, the end of input, or at a tag neither read nor skipped; skipField
			// refuses an end-group tag. A known tag with another wire type is skipped like an
			// unknown one.
			if (tag == 0 || !message.readField(input, tag) && !input.skipField(tag)) {
				return this;
			}
		}
	}

	@Override
	public BodyBuilder<T> a(CodedInputStream input, ExtensionRegistryLite registry) {
		return mergeFrom(input, registry);
	}

	@Override
	public BodyBuilder<T> b(CodedInputStream input, ExtensionRegistryLite registry) {
		return mergeFrom(input, registry);
	}

	@Override
	public BodyBuilder<T> c() {
		// The clone builds on a copy, so later changes to either builder do not reach the other.
		return new BodyBuilder<T>(build());
	}

	@Override
	public BodyBuilder<T> d() {
		return c();
	}
}
