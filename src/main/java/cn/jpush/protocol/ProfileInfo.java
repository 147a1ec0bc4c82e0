/*
 * Holds a message with 26 optional embedded-message fields, numbered 1 to 16, 18 to 20, 23 and 31
 * to 36. Each field has one bit in presenceBits, assigned by declaration position. Because the
 * fields and presenceBits are package-private, code in this package must set a field and its bit
 * together; readers test hasFieldN before trusting getFieldN. c computes the encoded size once and
 * caches it. a calls c and then writes every present field in ascending field-number order. A
 * shared default instance, with each field set to its type's default and no bits set, stands for
 * the empty message.
 */
package cn.jpush.protocol;

import cn.jpush.proto.model.EmptyBody;
import cn.jpush.proto.model.IdBatchBody;
import cn.jpush.proto.model.IdBatchCountBody;
import cn.jpush.proto.model.IdListBody;
import cn.jpush.proto.model.PingBody;
import cn.jpush.proto.model.ReportBody;
import cn.jpush.proto.model.ResponseStatus;
import cn.jpush.proto.model.SingleIdBody;
import cn.jpush.proto.model.SizedIdBatchBody;
import cn.jpush.proto.model.StateBody;
import cn.jpush.proto.model.TimeBody;
import cn.jpush.proto.model.TokenBody;
import cn.jpush.proto.model.Type12Body;
import cn.jpush.proto.model.Type13Body;
import cn.jpush.proto.model.Type14Body;
import cn.jpush.proto.model.Type15Body;
import cn.jpush.proto.model.Type16Body;
import cn.jpush.proto.model.Type1Body;
import cn.jpush.proto.model.Type23Body;
import cn.jpush.proto.model.Type2Body;
import cn.jpush.proto.model.Type3Body;
import cn.jpush.proto.model.Type4Body;
import cn.jpush.proto.model.Type5Body;
import cn.jpush.proto.model.Type7Body;
import cn.jpush.proto.model.Type8Body;
import cn.jpush.proto.model.ValueBody;
import com.google.protobuf.jpush.CodedOutputStream;

import java.io.IOException;

public final class ProfileInfo extends com.google.protobuf.jpush.h {
	/**
	 * Created by the private constructor and completed by the static block at the end of the
	 * class. With presenceBits left at zero, every has method returns false for it.
	 */
	private static final ProfileInfo DEFAULT_INSTANCE = new ProfileInfo();
	// one bit per field that has been set
	int presenceBits;
	Type1Body field1;
	Type2Body field2;
	Type3Body field3;
	Type4Body field4;
	Type5Body field5;
	SingleIdBody field6;
	Type7Body field7;
	Type8Body field8;
	ValueBody field9;
	SizedIdBatchBody field10;
	IdBatchCountBody field11;
	Type12Body field12;
	Type13Body field13;
	Type14Body field14;
	Type15Body field15;
	Type16Body field16;
	IdBatchBody field18;
	IdListBody field19;
	ResponseStatus field20;
	Type23Body field23;
	ReportBody field31;
	StateBody field32;
	TokenBody field33;
	TimeBody field34;
	PingBody field35;
	EmptyBody field36;
	/**
	 * -1 means not yet computed; the first call to isInitialized stores 1.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 until c runs; after that the cached total is returned unchanged, so every field and bit
	 * must be final before the first call to c or a.
	 */
	private int memoizedSerializedSize = -1;

	private ProfileInfo() {

	}

	/**
	 * Starts from an empty builder and merges every field of prototype into it. PairBuilder uses
	 * this to combine a held ProfileInfo with newly read bytes.
	 */
	public static ProfileInfoBuilder newBuilder(
			ProfileInfo prototype) {
		return ProfileInfoBuilder.create()
				.mergeFrom(prototype);
	}

	public static ProfileInfoBuilder newBuilder() {
		return ProfileInfoBuilder.create();
	}

	/**
	 * PairBuilder compares values with this instance by identity, so it must remain the single
	 * shared object.
	 */
	public static ProfileInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * The answer comes only from presenceBits. The getter returns whatever the field holds whether
	 * or not the bit is set, so callers check this first.
	 */
	public final boolean hasField1() {
		return (this.presenceBits & 0x1) == 1;
	}

	public final Type1Body getField1() {
		return this.field1;
	}

	public final boolean hasField2() {
		return (this.presenceBits & 0x2) == 2;
	}

	public final Type2Body getField2() {
		return this.field2;
	}

	public final boolean hasField3() {
		return (this.presenceBits & 0x4) == 4;
	}

	public final Type3Body getField3() {
		return this.field3;
	}

	public final boolean hasField4() {
		return (this.presenceBits & 0x8) == 8;
	}

	public final Type4Body getField4() {
		return this.field4;
	}

	/**
	 * 0x10 equals 16, bit 4, because field 5 is the fifth declared field.
	 */
	public final boolean hasField5() {
		return (this.presenceBits & 0x10) == 16;
	}

	public final Type5Body getField5() {
		return this.field5;
	}

	public final boolean hasField6() {
		return (this.presenceBits & 0x20) == 32;
	}

	public final SingleIdBody getField6() {
		return this.field6;
	}

	public final boolean hasField7() {
		return (this.presenceBits & 0x40) == 64;
	}

	public final Type7Body getField7() {
		return this.field7;
	}

	public final boolean hasField8() {
		return (this.presenceBits & 0x80) == 128;
	}

	public final Type8Body getField8() {
		return this.field8;
	}

	public final boolean hasField9() {
		return (this.presenceBits & 0x100) == 256;
	}

	public final ValueBody getField9() {
		return this.field9;
	}

	public final boolean hasField10() {
		return (this.presenceBits & 0x200) == 512;
	}

	public final SizedIdBatchBody getField10() {
		return this.field10;
	}

	public final boolean hasField11() {
		return (this.presenceBits & 0x400) == 1024;
	}

	public final IdBatchCountBody getField11() {
		return this.field11;
	}

	public final boolean hasField12() {
		return (this.presenceBits & 0x800) == 2048;
	}

	public final Type12Body getField12() {
		return this.field12;
	}

	public final boolean hasField13() {
		return (this.presenceBits & 0x1000) == 4096;
	}

	public final Type13Body getField13() {
		return this.field13;
	}

	public final boolean hasField14() {
		return (this.presenceBits & 0x2000) == 8192;
	}

	public final Type14Body getField14() {
		return this.field14;
	}

	public final boolean hasField15() {
		return (this.presenceBits & 0x4000) == 16384;
	}

	public final Type15Body getField15() {
		return this.field15;
	}

	public final boolean hasField16() {
		return (this.presenceBits & 0x8000) == 32768;
	}

	public final Type16Body getField16() {
		return this.field16;
	}

	/**
	 * Field 18 maps to bit 16 (0x10000 = 65536), one less than its number, because field 17 is
	 * absent.
	 */
	public final boolean hasField18() {
		return (this.presenceBits & 0x10000) == 65536;
	}

	public final IdBatchBody getField18() {
		return this.field18;
	}

	public final boolean hasField19() {
		return (this.presenceBits & 0x20000) == 131072;
	}

	public final IdListBody getField19() {
		return this.field19;
	}

	public final boolean hasField20() {
		return (this.presenceBits & 0x40000) == 262144;
	}

	public final ResponseStatus getField20() {
		return this.field20;
	}

	/**
	 * Fields 21 and 22 are absent, so field 23 takes bit 19 (0x80000 = 524288), right after field
	 * 20 at bit 18.
	 */
	public final boolean hasField23() {
		return (this.presenceBits & 0x80000) == 524288;
	}

	public final Type23Body getField23() {
		return this.field23;
	}

	/**
	 * Fields 24 to 30 are absent, so field 31 takes bit 20 (0x100000), and the rest continue one
	 * bit each.
	 */
	public final boolean hasField31() {
		return (this.presenceBits & 0x100000) == 1048576;
	}

	public final ReportBody getField31() {
		return this.field31;
	}

	public final boolean hasField32() {
		return (this.presenceBits & 0x200000) == 2097152;
	}

	public final StateBody getField32() {
		return this.field32;
	}

	public final boolean hasField33() {
		return (this.presenceBits & 0x400000) == 4194304;
	}

	public final TokenBody getField33() {
		return this.field33;
	}

	public final boolean hasField34() {
		return (this.presenceBits & 0x800000) == 8388608;
	}

	public final TimeBody getField34() {
		return this.field34;
	}

	public final boolean hasField35() {
		return (this.presenceBits & 0x1000000) == 16777216;
	}

	public final PingBody getField35() {
		return this.field35;
	}

	/**
	 * Field 36 uses the highest bit in use, bit 25 (0x2000000 = 33554432), so presenceBits never
	 * reaches the sign bit.
	 */
	public final boolean hasField36() {
		return (this.presenceBits & 0x2000000) == 33554432;
	}

	public final EmptyBody getField36() {
		return this.field36;
	}

	/**
	 * No field is checked: the first call records 1 and returns true, and later calls read the
	 * memo. A memo other than -1 or 1 would give false.
	 */
	public final boolean isInitialized() {
		boolean initialized = true;
		byte memoized = this.memoizedIsInitialized;
		if (memoized != -1) {
			if (memoized != 1)
				initialized = false;
		} else
			this.memoizedIsInitialized = 1;
		return initialized;
	}

	@Override
	public final void a(CodedOutputStream output)
			throws IOException {
		// Computing the size first fills the memoized sizes before any bytes are written.
		c();
		// Each field is written only when its bit is set, in ascending field-number order. An
		// absent field writes nothing, so an instance with no bits, such as the default, encodes
		// to zero bytes.
		if ((this.presenceBits & 0x1) == 1)
			output.writeMessage(1, this.field1);
		if ((this.presenceBits & 0x2) == 2)
			output.writeMessage(2, this.field2);
		if ((this.presenceBits & 0x4) == 4)
			output.writeMessage(3, this.field3);
		if ((this.presenceBits & 0x8) == 8)
			output.writeMessage(4, this.field4);
		if ((this.presenceBits & 0x10) == 16)
			output.writeMessage(5, this.field5);
		if ((this.presenceBits & 0x20) == 32)
			output.writeMessage(6, this.field6);
		if ((this.presenceBits & 0x40) == 64)
			output.writeMessage(7, this.field7);
		if ((this.presenceBits & 0x80) == 128)
			output.writeMessage(8, this.field8);
		if ((this.presenceBits & 0x100) == 256)
			output.writeMessage(9, this.field9);
		if ((this.presenceBits & 0x200) == 512)
			output.writeMessage(10, this.field10);
		if ((this.presenceBits & 0x400) == 1024)
			output.writeMessage(11, this.field11);
		if ((this.presenceBits & 0x800) == 2048)
			output.writeMessage(12, this.field12);
		if ((this.presenceBits & 0x1000) == 4096)
			output.writeMessage(13, this.field13);
		if ((this.presenceBits & 0x2000) == 8192)
			output.writeMessage(14, this.field14);
		if ((this.presenceBits & 0x4000) == 16384)
			output.writeMessage(15, this.field15);
		// Field 16 has tag (16 << 3) | 2 = 130, which is above 127 and so takes two varint bytes;
		// fields 1 to 15 need only one.
		if ((this.presenceBits & 0x8000) == 32768)
			output.writeMessage(16, this.field16);
		if ((this.presenceBits & 0x10000) == 65536)
			output.writeMessage(18, this.field18);
		if ((this.presenceBits & 0x20000) == 131072)
			output.writeMessage(19, this.field19);
		if ((this.presenceBits & 0x40000) == 262144)
			output.writeMessage(20, this.field20);
		if ((this.presenceBits & 0x80000) == 524288)
			output.writeMessage(23, this.field23);
		if ((this.presenceBits & 0x100000) == 1048576)
			output.writeMessage(31, this.field31);
		if ((this.presenceBits & 0x200000) == 2097152)
			output.writeMessage(32, this.field32);
		if ((this.presenceBits & 0x400000) == 4194304)
			output.writeMessage(33, this.field33);
		if ((this.presenceBits & 0x800000) == 8388608)
			output.writeMessage(34, this.field34);
		if ((this.presenceBits & 0x1000000) == 16777216)
			output.writeMessage(35, this.field35);
		// Field 36 has tag (36 << 3) | 2 = 290, encoded as two varint bytes.
		if ((this.presenceBits & 0x2000000) == 33554432)
			output.writeMessage(36, this.field36);
	}

	/**
	 * Returns the cached size when one exists. Otherwise it sums, for each present field, its tag
	 * bytes, its length varint and its body size. Example: bits 0x1 and 0x2000000 with 5-byte
	 * bodies give (1 + 1 + 5) for field 1 plus (2 + 1 + 5) for field 36, a total of 15.
	 */
	@Override
	public final int c() {
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;
		// Reset from -1 so that the sum starts at zero; a message with no bits set sums to 0.
		size = 0;
		if ((this.presenceBits & 0x1) == 1)
			size += CodedOutputStream.computeMessageSize(1, this.field1);
		if ((this.presenceBits & 0x2) == 2)
			size += CodedOutputStream.computeMessageSize(2, this.field2);
		if ((this.presenceBits & 0x4) == 4)
			size += CodedOutputStream.computeMessageSize(3, this.field3);
		if ((this.presenceBits & 0x8) == 8)
			size += CodedOutputStream.computeMessageSize(4, this.field4);
		if ((this.presenceBits & 0x10) == 16)
			size += CodedOutputStream.computeMessageSize(5, this.field5);
		if ((this.presenceBits & 0x20) == 32)
			size += CodedOutputStream.computeMessageSize(6, this.field6);
		if ((this.presenceBits & 0x40) == 64)
			size += CodedOutputStream.computeMessageSize(7, this.field7);
		if ((this.presenceBits & 0x80) == 128)
			size += CodedOutputStream.computeMessageSize(8, this.field8);
		if ((this.presenceBits & 0x100) == 256)
			size += CodedOutputStream.computeMessageSize(9, this.field9);
		if ((this.presenceBits & 0x200) == 512)
			size += CodedOutputStream.computeMessageSize(10, this.field10);
		if ((this.presenceBits & 0x400) == 1024)
			size += CodedOutputStream.computeMessageSize(11, this.field11);
		if ((this.presenceBits & 0x800) == 2048)
			size += CodedOutputStream.computeMessageSize(12, this.field12);
		if ((this.presenceBits & 0x1000) == 4096)
			size += CodedOutputStream.computeMessageSize(13, this.field13);
		if ((this.presenceBits & 0x2000) == 8192)
			size += CodedOutputStream.computeMessageSize(14, this.field14);
		if ((this.presenceBits & 0x4000) == 16384)
			size += CodedOutputStream.computeMessageSize(15, this.field15);
		if ((this.presenceBits & 0x8000) == 32768)
			size += CodedOutputStream.computeMessageSize(16, this.field16);
		if ((this.presenceBits & 0x10000) == 65536)
			size += CodedOutputStream.computeMessageSize(18, this.field18);
		if ((this.presenceBits & 0x20000) == 131072)
			size += CodedOutputStream.computeMessageSize(19, this.field19);
		if ((this.presenceBits & 0x40000) == 262144)
			size += CodedOutputStream.computeMessageSize(20, this.field20);
		if ((this.presenceBits & 0x80000) == 524288)
			size += CodedOutputStream.computeMessageSize(23, this.field23);
		if ((this.presenceBits & 0x100000) == 1048576)
			size += CodedOutputStream.computeMessageSize(31, this.field31);
		if ((this.presenceBits & 0x200000) == 2097152)
			size += CodedOutputStream.computeMessageSize(32, this.field32);
		if ((this.presenceBits & 0x400000) == 4194304)
			size += CodedOutputStream.computeMessageSize(33, this.field33);
		if ((this.presenceBits & 0x800000) == 8388608)
			size += CodedOutputStream.computeMessageSize(34, this.field34);
		if ((this.presenceBits & 0x1000000) == 16777216)
			size += CodedOutputStream.computeMessageSize(35, this.field35);
		if ((this.presenceBits & 0x2000000) == 33554432)
			size += CodedOutputStream.computeMessageSize(36, this.field36);
		// Stored after the first computation and never cleared, so later changes to fields or bits
		// are not reflected in the size.
		this.memoizedSerializedSize = size;
		return size;
	}

	ProfileInfo(ProfileInfoBuilder builder) {
	}

	static {
		// Static initializers run in textual order, so DEFAULT_INSTANCE already exists when these
		// assignments run. They make every getter on the default return its type's default
		// instance instead of null.
		DEFAULT_INSTANCE.field1 = Type1Body.getDefaultInstance();
		DEFAULT_INSTANCE.field2 = Type2Body.getDefaultInstance();
		DEFAULT_INSTANCE.field3 = Type3Body.getDefaultInstance();
		DEFAULT_INSTANCE.field4 = Type4Body.getDefaultInstance();
		DEFAULT_INSTANCE.field5 = Type5Body.getDefaultInstance();
		DEFAULT_INSTANCE.field6 = SingleIdBody.getDefaultInstance();
		DEFAULT_INSTANCE.field7 = Type7Body.getDefaultInstance();
		DEFAULT_INSTANCE.field8 = Type8Body.getDefaultInstance();
		DEFAULT_INSTANCE.field9 = ValueBody.getDefaultInstance();
		DEFAULT_INSTANCE.field10 = SizedIdBatchBody.getDefaultInstance();
		DEFAULT_INSTANCE.field11 = IdBatchCountBody.getDefaultInstance();
		DEFAULT_INSTANCE.field12 = Type12Body.getDefaultInstance();
		DEFAULT_INSTANCE.field13 = Type13Body.getDefaultInstance();
		DEFAULT_INSTANCE.field14 = Type14Body.getDefaultInstance();
		DEFAULT_INSTANCE.field15 = Type15Body.getDefaultInstance();
		DEFAULT_INSTANCE.field16 = Type16Body.getDefaultInstance();
		DEFAULT_INSTANCE.field18 = IdBatchBody.getDefaultInstance();
		DEFAULT_INSTANCE.field19 = IdListBody.getDefaultInstance();
		DEFAULT_INSTANCE.field20 = ResponseStatus.getDefaultInstance();
		DEFAULT_INSTANCE.field23 = Type23Body.getDefaultInstance();
		DEFAULT_INSTANCE.field31 = ReportBody.getDefaultInstance();
		DEFAULT_INSTANCE.field32 = StateBody.getDefaultInstance();
		DEFAULT_INSTANCE.field33 = TokenBody.getDefaultInstance();
		DEFAULT_INSTANCE.field34 = TimeBody.getDefaultInstance();
		DEFAULT_INSTANCE.field35 = PingBody.getDefaultInstance();
		DEFAULT_INSTANCE.field36 = EmptyBody.getDefaultInstance();
	}
}
