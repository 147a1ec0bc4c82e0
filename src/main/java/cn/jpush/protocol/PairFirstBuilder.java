package cn.jpush.protocol;

import cn.jpush.proto.model.BodyBuilder;
import com.google.protobuf.jpush.ByteString;

/**
 * Builder for PairFirst, the head of a packet.
 */
public final class PairFirstBuilder extends BodyBuilder<PairFirst> {

	PairFirstBuilder() {
		super(new PairFirst());
	}

	public final PairFirstBuilder setType(int type) {
		message.type = type;
		return this;
	}

	public final PairFirstBuilder setVersion(int version) {
		message.version = version;
		return this;
	}

	public final PairFirstBuilder setTimestamp(long timestamp) {
		message.timestamp = timestamp;
		return this;
	}

	public final PairFirstBuilder setContent(ByteString content) {
		// Null is refused, so through this setter content only goes from null to a value.
		if (content == null)
			throw new NullPointerException();
		message.content = content;
		return this;
	}

	/**
	 * Takes every field of the other head; its content only when it has one.
	 */
	public final PairFirstBuilder mergeFrom(PairFirst other) {
		message.type = other.type;
		message.version = other.version;
		message.timestamp = other.timestamp;
		// A null content keeps the content this builder already holds.
		if (other.content != null)
			message.content = other.content;
		return this;
	}

	public final PairFirst buildPartial() {
		// The same as build(): a head has no required field.
		return build();
	}
}
