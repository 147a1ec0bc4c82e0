/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: what a builder
 * merges from a stream (b).
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public interface l {

	l b(CodedInputStream input, ExtensionRegistryLite registry);
}
