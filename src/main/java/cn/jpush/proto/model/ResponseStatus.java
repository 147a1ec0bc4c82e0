/*
 * Reads and writes one 32-bit field under tag 8; its builder is a plain subclass of BodyBuilder,
 * started on a fresh ResponseStatus rather than the shared default.
 */
package cn.jpush.proto.model;

import java.io.IOException;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

/**
 * The result of a request that a response packet carries: code is field 1, 0 for success.
 */
public final class ResponseStatus extends Body {
	private static final ResponseStatus DEFAULT_INSTANCE = new ResponseStatus();

	int code;

	public static ResponseStatus getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public int getCode() {
		return code;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		if (tag != 8) { // field 1, varint
			return false;
		}
		// A response carrying no field 1 leaves code at 0, which reads the same as an explicit 0;
		// a repeated field 1 keeps the last value read.
		code = input.readInt32();
		return true;
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		output.writeInt32(1, code);
	}

	public static final class Builder extends BodyBuilder<ResponseStatus> {

		Builder() {
			super(new ResponseStatus());
		}

		public Builder setCode(int code) {
			message.code = code;
			return this;
		}
	}
}
