/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: an immutable
 * run of bytes.
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public final class ByteString {
	final com.google.protobuf.ByteString bytes;

	ByteString(com.google.protobuf.ByteString bytes) {
		this.bytes = bytes;
	}

	public static ByteString copyFromUtf8(String text) {
		return new ByteString(com.google.protobuf.ByteString.copyFromUtf8(text));
	}

	public String toStringUtf8() {
		return bytes.toStringUtf8();
	}
}
