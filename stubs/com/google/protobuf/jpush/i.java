/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: the base of a
 * message's builder, which copies itself (c).
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public abstract class i extends b {

	public abstract i c();
}
