/*
 * Reads and writes a single 64-bit target id under tag 8 for the bodies of packet types 6, 9, 31,
 * 32, 33 and 34.
 */
package cn.jpush.proto.model;

import java.io.IOException;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

/**
 * A body that names one target: targetId is field 1.
 */
public abstract class TargetIdBody extends Body {
	long targetId;

	public long getTargetId() {
		return targetId;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		if (tag != 8) { // field 1, varint
			return false;
		}
		// Without field 1 the id stays 0; when field 1 repeats, the last value read wins.
		targetId = input.readInt64();
		return true;
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		output.writeInt64(1, targetId);
	}

	public static class Builder<T extends TargetIdBody> extends BodyBuilder<T> {

		Builder(T message) {
			super(message);
		}

		public Builder<T> setTargetId(long targetId) {
			message.targetId = targetId;
			return this;
		}
	}
}
