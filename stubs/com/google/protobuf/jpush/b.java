/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: the base of a
 * builder, which merges fields from a stream (a) and copies itself (d).
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public abstract class b implements l {

	public abstract b a(CodedInputStream input, ExtensionRegistryLite registry);

	public abstract b d();
}
