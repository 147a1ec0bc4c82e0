/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: writes a
 * message's fields as bytes.
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

import java.io.IOException;
import java.io.OutputStream;

import com.google.protobuf.WireFormat;

public final class CodedOutputStream {
	private final com.google.protobuf.CodedOutputStream output;

	private CodedOutputStream(com.google.protobuf.CodedOutputStream output) {
		this.output = output;
	}

	public static CodedOutputStream newInstance(OutputStream out) {
		return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(out));
	}

	/** The bytes that writeMessage takes for this field: tag, length and message. */
	public static int computeMessageSize(int fieldNumber, h message) {
		int size = message.c();
		return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
				+ com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}

	public void writeMessage(int fieldNumber, h message) throws IOException {
		output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		output.writeUInt32NoTag(message.c());
		message.a(this);
	}

	public void writeInt32(int fieldNumber, int value) throws IOException {
		output.writeInt32(fieldNumber, value);
	}

	public void writeInt64(int fieldNumber, long value) throws IOException {
		output.writeInt64(fieldNumber, value);
	}

	public void writeBytes(int fieldNumber, ByteString value) throws IOException {
		output.writeBytes(fieldNumber, value.bytes);
	}

	public void flush() throws IOException {
		output.flush();
	}
}
