/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: reads a message's
 * fields from bytes; a malformed input raises InvalidProtocolBufferException.
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

import java.io.IOException;

public final class CodedInputStream {
	private final com.google.protobuf.CodedInputStream input;

	private CodedInputStream(com.google.protobuf.CodedInputStream input) {
		this.input = input;
	}

	public static CodedInputStream newInstance(byte[] data) {
		return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
	}

	/** The next field's tag, or 0 at the end of the input or of the message being read. */
	public int readTag() {
		try {
			return input.readTag();
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	/** Skips the field of this tag; false when the tag ends a group. */
	public boolean skipField(int tag) {
		try {
			return input.skipField(tag);
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	/** Merges a length-delimited message into the builder. */
	public void readMessage(l builder, ExtensionRegistryLite registry) {
		try {
			// Unlike protobuf-java, which counts nesting depth and refuses input past its
			// recursion limit, this stub keeps no depth count.
			int oldLimit = input.pushLimit(input.readRawVarint32());
			builder.b(this, registry);
			input.checkLastTagWas(0);
			input.popLimit(oldLimit);
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	public void checkLastTagWas(int tag) {
		try {
			input.checkLastTagWas(tag);
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	public int readInt32() {
		try {
			return input.readInt32();
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	public long readInt64() {
		try {
			return input.readInt64();
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	public ByteString readBytes() {
		try {
			return new ByteString(input.readBytes());
		} catch (IOException e) {
			throw malformed(e);
		}
	}

	private static InvalidProtocolBufferException malformed(IOException e) {
		return new InvalidProtocolBufferException(e.getMessage());
	}
}
