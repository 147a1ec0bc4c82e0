/*
 * Holds an item's 64-bit id, 32-bit kind, 64-bit value and an optional bytes payload, shared by
 * Type13Body and Type14Item. Every write emits the three numbers, even zeros, followed by the
 * payload only when one is set.
 */
package cn.jpush.proto.model;

import java.io.IOException;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

/**
 * A pushed item: id is field 1, kind field 2, value field 3 and payload field 4, which is left out
 * while it is null.
 */
public abstract class ItemBody extends Body {
	long id;
	int kind;
	long value;
	ByteString payload;

	public long getId() {
		return id;
	}

	public int getKind() {
		return kind;
	}

	public long getValue() {
		return value;
	}

	public ByteString getPayload() {
		return payload;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		switch (tag) {
		case 8: // field 1, varint
			id = input.readInt64();
			return true;
		case 16: // field 2, varint
			kind = input.readInt32();
			return true;
		case 24: // field 3, varint
			value = input.readInt64();
			return true;
		// Tag 34 is field 4 with wire type 2, a length prefix then the bytes; a body read without
		// it keeps payload null.
		case 34: // field 4, length-delimited
			payload = input.readBytes();
			return true;
		default:
			return false;
		}
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		output.writeInt64(1, id);
		output.writeInt32(2, kind);
		output.writeInt64(3, value);
		if (payload != null) {
			output.writeBytes(4, payload);
		}
	}

	public static class Builder<T extends ItemBody> extends BodyBuilder<T> {

		Builder(T message) {
			super(message);
		}

		public Builder<T> setId(long id) {
			message.id = id;
			return this;
		}

		public Builder<T> setKind(int kind) {
			message.kind = kind;
			return this;
		}

		public Builder<T> setValue(long value) {
			message.value = value;
			return this;
		}

		/**
		 * Accepts null, which makes a later write leave field 4 out and getPayload return null.
		 */
		public Builder<T> setPayload(ByteString payload) {
			message.payload = payload;
			return this;
		}
	}
}
