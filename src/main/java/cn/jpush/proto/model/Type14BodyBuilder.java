/*
 * Adds items one at a time, each into a new copy of the list, so earlier builds keep theirs.
 */
package cn.jpush.proto.model;

public final class Type14BodyBuilder extends BodyBuilder<Type14Body> {

	Type14BodyBuilder(Type14Body message) {
		super(message);
	}

	public Type14BodyBuilder addItem(Type14Item item) {
		message.items = Body.append(message.items, item);
		return this;
	}
}
