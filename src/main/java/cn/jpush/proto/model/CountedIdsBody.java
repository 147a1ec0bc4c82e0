/*
 * Holds a 64-bit target id, a 32-bit count and a list of 64-bit ids, shared by the bodies of
 * packet types 10 and 11. Writing emits all three fields in field order, with no check for zero,
 * then one tag-24 entry per list element.
 */
package cn.jpush.proto.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

/**
 * A body that names a target and a counted batch of targets: targetId is field 1, count field 2
 * and targetIds the repeated field 3.
 */
public abstract class CountedIdsBody extends Body {
	long targetId;
	int count;
	List<Long> targetIds = Collections.emptyList();

	public long getTargetId() {
		return targetId;
	}

	public int getCount() {
		return count;
	}

	public List<Long> getTargetIds() {
		return targetIds;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		switch (tag) {
		case 8: // field 1, varint
			targetId = input.readInt64();
			return true;
		case 16: // field 2, varint
			count = input.readInt32();
			return true;
		// Tag 24 is field 3 times 8 plus wire type 0; each occurrence appends one id, so three
		// such tags read in order give a list of three.
		case 24: // field 3, varint
			targetIds = append(targetIds, input.readInt64());
			return true;
		default:
			return false;
		}
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		output.writeInt64(1, targetId);
		output.writeInt32(2, count);
		for (long id : targetIds) {
			output.writeInt64(3, id);
		}
	}

	public static class Builder<T extends CountedIdsBody> extends BodyBuilder<T> {

		Builder(T message) {
			super(message);
		}

		public Builder<T> setTargetId(long targetId) {
			message.targetId = targetId;
			return this;
		}

		public Builder<T> setCount(int count) {
			message.count = count;
			return this;
		}

		/**
		 * Copies the given list, so later changes to the caller's list never reach the body; a
		 * null list throws.
		 */
		public Builder<T> setTargetIds(List<Long> targetIds) {
			message.targetIds = new ArrayList<Long>(targetIds);
			return this;
		}
	}
}
