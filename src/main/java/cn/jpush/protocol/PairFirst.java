/*
 * Reads and writes the head fields of a packet under tags 8, 16, 24 and 34 through Body.
 * newBuilder starts from a fresh head; given a prototype, it first copies that head's fields in,
 * so only the fields set afterwards differ.
 */
package cn.jpush.protocol;

import cn.jpush.proto.model.Body;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;

import java.io.IOException;

/**
 * Head of a packet: type is field 1, version field 2, timestamp field 3 and content field 4, which
 * is left out while it is null.
 */
public final class PairFirst extends Body {
	private static final PairFirst DEFAULT_INSTANCE = new PairFirst();
	int type;
	int version;
	long timestamp;
	ByteString content;

	public static PairFirst getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PairFirstBuilder newBuilder() {
		return new PairFirstBuilder();
	}

	/**
	 * The copy takes the prototype's content only when it has one, so a prototype without content
	 * gives a builder whose content is null.
	 */
	public static PairFirstBuilder newBuilder(PairFirst prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public final int getType() {
		return this.type;
	}

	public final int getVersion() {
		return this.version;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final ByteString getContent() {
		return this.content;
	}

	@Override
	protected boolean readField(CodedInputStream input, int tag) {
		switch (tag) {
		case 8: // field 1, varint
			this.type = input.readInt32();
			return true;
		case 16: // field 2, varint
			this.version = input.readInt32();
			return true;
		case 24: // field 3, varint
			this.timestamp = input.readInt64();
			return true;
		case 34: // field 4, length-delimited
			this.content = input.readBytes();
			return true;
		default:
			return false;
		}
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		output.writeInt32(1, this.type);
		output.writeInt32(2, this.version);
		output.writeInt64(3, this.timestamp);
		// A null content is skipped: setContent refuses null, but a head read without field 4, or
		// built without setContent, keeps it null.
		if (this.content != null)
			output.writeBytes(4, this.content);
	}
}
