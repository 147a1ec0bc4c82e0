/*
 * Holds a list of Type14Item entries, each nested as its own length-delimited message; reading
 * appends every entry and writing emits them in list order under field 1.
 */
package cn.jpush.proto.model;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;

/**
 * Body of a packet of type 14: a batch of items, the repeated field 1.
 */
public final class Type14Body extends Body {
	private static final Type14Body DEFAULT_INSTANCE = new Type14Body();

	List<Type14Item> items = Collections.emptyList();

	public static Type14Body getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Type14BodyBuilder newBuilder() {
		return new Type14BodyBuilder(new Type14Body());
	}

	public List<Type14Item> getItems() {
		return items;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		if (tag != 10) { // field 1, length-delimited
			return false;
		}
		// Each tag 10 carries one item, parsed by a fresh item builder with the empty registry
		// whatever registry the outer read used, then built and appended.
		BodyBuilder<Type14Item> item = Type14Item.newBuilder();
		input.readMessage(item, ExtensionRegistryLite.getEmptyRegistry());
		items = append(items, item.build());
		return true;
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		for (Type14Item item : items) {
			output.writeMessage(1, item);
		}
	}
}
