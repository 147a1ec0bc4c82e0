/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: the error of
 * building a message that is not initialised.
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public class m extends RuntimeException {

	public m() {
		super("the message is not initialised");
	}
}
