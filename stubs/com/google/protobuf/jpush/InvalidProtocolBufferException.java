/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: bytes that are
 * not a well-formed message. Unchecked, since the stream readers are called without a throws
 * clause.
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public class InvalidProtocolBufferException extends RuntimeException {

	public InvalidProtocolBufferException(String message) {
		super(message);
	}
}
