/*
 * Reads and writes one repeated 64-bit field, each id under its own tag 8 rather than packed.
 * Reading appends one id per tag in wire order, so ids [3, 9] go out as tag 8, 3, tag 8, 9 and
 * read back as [3, 9].
 */
package cn.jpush.proto.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

/**
 * A body that lists ids: ids is the repeated field 1.
 */
public abstract class IdsBody extends Body {
	List<Long> ids = Collections.emptyList();

	public List<Long> getIds() {
		return ids;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		if (tag != 8) { // field 1, varint
			return false;
		}
		ids = append(ids, input.readInt64());
		return true;
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		for (long id : ids) {
			output.writeInt64(1, id);
		}
	}

	public static class Builder<T extends IdsBody> extends BodyBuilder<T> {

		Builder(T message) {
			super(message);
		}

		/**
		 * Copies the list, so later changes to the caller's list do not reach the body.
		 */
		public Builder<T> setIds(List<Long> ids) {
			message.ids = new ArrayList<Long>(ids);
			return this;
		}
	}
}
