package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A packet on the wire: its head (field 1) and its body (field 2). Bit 0x1 of bitField0 marks the
 * head as set, bit 0x2 the body; PairBuilder fills all three.
 */
public final class Pair extends com.google.protobuf.jpush.h {
	/**
	 * bitField0 stays 0 here, so the default instance writes nothing.
	 */
	private static final Pair DEFAULT_INSTANCE = new Pair(null);
	PairFirst first = PairFirst.getDefaultInstance();
	ProfileInfo second = ProfileInfo.getDefaultInstance();
	int bitField0;

	/**
	 * Ignores its argument; every field starts at its default and bitField0 at 0.
	 */
	Pair(PairBuilder builder) {
	}

	public static Pair getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PairBuilder newBuilder() {
		return PairBuilder.create();
	}

	/**
	 * Bytes that are not a packet raise InvalidProtocolBufferException.
	 */
	public static Pair parseFrom(byte[] data) throws InvalidProtocolBufferException {
		CodedInputStream input = CodedInputStream.newInstance(data);
		PairBuilder builder = newBuilder();
		builder.b(input, ExtensionRegistryLite.getEmptyRegistry());
		// Throws when reading stopped at an end-group tag rather than at the end of the data.
		input.checkLastTagWas(0);
		return PairBuilder.buildParsed(builder);
	}

	public final boolean hasFirst() {
		// Mask 0x1 gives 1 exactly when the bit is set.
		return (this.bitField0 & 0x1) == 1;
	}

	public final PairFirst getFirst() {
		return this.first;
	}

	public final boolean hasSecond() {
		// Mask 0x2 gives 2 when set, so the comparison is with 2, not 1.
		return (this.bitField0 & 0x2) == 2;
	}

	public final ProfileInfo getSecond() {
		return this.second;
	}

	/**
	 * No field is required.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final void a(CodedOutputStream output) throws IOException {
		if (hasFirst())
			output.writeMessage(1, this.first);
		if (hasSecond())
			output.writeMessage(2, this.second);
	}

	@Override
	public final int c() {
		// Counts the same fields a() writes, so the size matches the bytes written.
		int size = 0;
		if (hasFirst())
			size += CodedOutputStream.computeMessageSize(1, this.first);
		if (hasSecond())
			size += CodedOutputStream.computeMessageSize(2, this.second);
		return size;
	}
}
