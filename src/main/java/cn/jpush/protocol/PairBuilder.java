/*
 * Assembles a Pair message from two embedded messages, a PairFirst and a ProfileInfo, and tracks
 * which of them has been set with a two-bit mask in bitField0. Values arrive either through
 * setFirst and setSecond or through mergeFrom, which reads a coded stream and merges a repeated
 * field into the value already held. toMessage copies the current state into a new Pair. build and
 * buildParsed reject a Pair whose isInitialized is false, each throwing a different exception
 * type. buildPartial, clone and the other overrides return a fresh builder holding the same
 * contents.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class PairBuilder extends com.google.protobuf.jpush.i {
	private PairFirst first = PairFirst.getDefaultInstance();
	private ProfileInfo second = ProfileInfo.getDefaultInstance();
	/**
	 * Bit 0x1 means first was set and bit 0x2 means second was set; while a bit is clear, its
	 * field keeps the shared default instance.
	 */
	private int bitField0;

	PairBuilder() {

	}

	/**
	 * Used on the parse path: an uninitialized result is reported as
	 * InvalidProtocolBufferException, a checked exception, instead of the exception that build
	 * throws.
	 */
	static Pair buildParsed(PairBuilder builder)
			throws InvalidProtocolBufferException {
		Pair message = builder.toMessage();
		if (!message.isInitialized())
			throw new InvalidProtocolBufferException(
					new com.google.protobuf.jpush.m().getMessage());
		return message;
	}

	static PairBuilder create() {
		return new PairBuilder();
	}

	private PairBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Loops until readTag returns 0, which ends the input, or until skipField reports that the
		// enclosing group has ended.
		while (true) {
			int tag = input.readTag();
			// tag 10 is field 1, tag 18 is field 2, both length-delimited
			switch (tag) {
			case 0:
				return this;
			case 10:
				PairFirstBuilder firstBuilder = PairFirst.newBuilder();
				// When field 1 is already present, the new bytes are merged on top of the held
				// value, so two occurrences of the field combine instead of the later one
				// replacing the earlier.
				if ((this.bitField0 & 0x1) == 1) {
					firstBuilder.mergeFrom(this.first);
				}
				input.readMessage(firstBuilder, registry);
				setFirst(firstBuilder.buildPartial());
				break;
			case 18:
				ProfileInfoBuilder profileBuilder = ProfileInfo.newBuilder();
				if ((this.bitField0 & 0x2) == 2) {
					profileBuilder.mergeFrom(this.second);
				}
				input.readMessage(profileBuilder, registry);
				setSecond(profileBuilder.buildPartial());
				break;
			default:
				// Unknown tags are skipped so that extra fields in the stream do not stop parsing.
				if (!input.skipField(tag))
					return this;
				break;
			}
		}
	}

	public final PairBuilder setFirst(PairFirst value) {
		if (value == null)
			throw new NullPointerException();
		this.first = value;
		this.bitField0 |= 1;
		return this;
	}

	public final PairBuilder setSecond(ProfileInfo value) {
		if (value == null)
			throw new NullPointerException();
		this.second = value;
		this.bitField0 |= 2;
		return this;
	}

	private PairBuilder buildPartial() {
		PairBuilder result = new PairBuilder();
		Pair message = toMessage();
		// Comparing by identity with the shared default skips all copying for an empty Pair.
		if (message != Pair.getDefaultInstance()) {
			if (message.hasFirst()) {
				PairFirst firstValue = message.getFirst();
				// result is created just above with bitField0 zero, so this test is false and
				// firstValue is stored exactly as toMessage produced it.
				if (((result.bitField0 & 0x1) == 1)
						&& (result.first != PairFirst.getDefaultInstance()))
					firstValue = PairFirst.newBuilder(result.first)
							.mergeFrom(firstValue).buildPartial();
				result.first = firstValue;
				result.bitField0 |= 1;
			}
			if (message.hasSecond()) {
				ProfileInfo secondValue = message.getSecond();
				if (((result.bitField0 & 0x2) == 2)
						&& (result.second != ProfileInfo
								.getDefaultInstance()))
					secondValue = ProfileInfo
							.newBuilder(result.second)
							.mergeFrom(secondValue).buildPartial();
				result.second = secondValue;
				result.bitField0 |= 2;
			}
		}
		return result;
	}

	final Pair toMessage() {
		Pair message = new Pair(this);
		int fromBits = this.bitField0;
		int toBits = 0;
		// The presence bits carry over one for one, but both fields are copied even when unset, so
		// an unset field in the Pair holds the default instance rather than null.
		if ((fromBits & 0x1) == 1)
			toBits = 1;
		message.first = this.first;
		if ((fromBits & 0x2) == 2)
			toBits |= 2;
		message.second = this.second;
		message.bitField0 = toBits;
		return message;
	}

	public final Pair build() {
		Pair message = toMessage();
		if (!message.isInitialized())
			throw new com.google.protobuf.jpush.m();
		return message;
	}
	
	@Override
	public Object clone() {
         // Returns a new builder rather than this one, so later setters on either builder do not
         // affect the other.
         return buildPartial();
	}
	
	@Override
	public com.google.protobuf.jpush.b d() {
		return buildPartial();
	}
	
	@Override
	public com.google.protobuf.jpush.b a(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Both stream-reading overrides delegate to the same mergeFrom loop, so they parse
		// identically.
		return mergeFrom(input, registry);
	}

	@Override
	public com.google.protobuf.jpush.l b(CodedInputStream input,
			ExtensionRegistryLite registry) {
		return mergeFrom(input, registry);
	}

	@Override
	public com.google.protobuf.jpush.i c() {
		return buildPartial();
	}
}
