/*
 * Replacement for the push library's shaded protobuf runtime, which is not served: the registry of
 * extensions, of which the push messages have none.
 * The wire format itself (tags, varints, lengths) is handed to protobuf-java.
 */
package com.google.protobuf.jpush;

public final class ExtensionRegistryLite {
	private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

	private ExtensionRegistryLite() {
	}

	public static ExtensionRegistryLite getEmptyRegistry() {
		return EMPTY;
	}
}
