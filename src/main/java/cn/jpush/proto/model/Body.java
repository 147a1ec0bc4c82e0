package cn.jpush.proto.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

/**
 * Base of the push protocol's message bodies. A body without fields reads and writes nothing; the
 * others read and write their own fields, numbered from 1. A built body is not changed again: a
 * repeated field gets a new list for each element added.
 */
public abstract class Body extends com.google.protobuf.jpush.h implements Cloneable {

	/**
	 * Reads the field under this tag; false when the body has no field under it, so that the
	 * caller skips it.
	 */
	protected boolean readField(CodedInputStream input, int tag) {
		// Bodies without fields keep this, so every tag they are given is skipped.
		return false;
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
	}

	@Override
	public final int c() {
		// Each call serializes the whole body again just to count its bytes.
		return toByteArray().length;
	}

	@SuppressWarnings("unchecked")
	final <T extends Body> T copy() {
		try {
			// The clone is shallow, so the copy shares its lists; append keeps that harmless by
			// never adding to a list in place.
			return (T) clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since Body implements Cloneable.
			throw new AssertionError(e);
		}
	}

	static <E> List<E> append(List<E> list, E element) {
		List<E> result = new ArrayList<E>(list);
		result.add(element);
		return result;
	}
}
