/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: the base of a
 * message, which writes itself (a) and gives its size in bytes (c).
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class h {

	protected h() {
	}

	public abstract void a(CodedOutputStream output) throws IOException;

	public abstract int c();

	/** The message's bytes, as its sender puts them on the wire. */
	public final byte[] toByteArray() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream output = CodedOutputStream.newInstance(bytes);
		try {
			a(output);
			output.flush();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
