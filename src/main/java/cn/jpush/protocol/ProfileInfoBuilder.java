/*
 * Collects the bodies of a packet, one per field number, together with the bits that mark which
 * are set, and hands them to a ProfileInfo. Parsing runs through the private mergeFrom, which
 * reads each length-delimited body with its own type's builder via read and stores it through the
 * matching setter. buildPartial copies the bits and every body reference into the new message, and
 * build adds the isInitialized check. c copies a builder by building it partially and merging that
 * result into a fresh one.
 */
package cn.jpush.protocol;

import cn.jpush.proto.model.Body;
import cn.jpush.proto.model.BodyBuilder;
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
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;

/**
 * Builder for ProfileInfo. Each setter sets one body field and its presence bit, in the bit order
 * of ProfileInfo; mergeFrom reads the fields from bytes and skips those it does not know.
 */
public final class ProfileInfoBuilder extends com.google.protobuf.jpush.i {
	/**
	 * Bit k marks the k-th settable field in field order, not field number k: numbers 17, 21, 22
	 * and 24 to 30 have no slot, so field 18 uses 0x10000 (bit 16) and field 36 uses 0x2000000
	 * (bit 25).
	 */
	private int presenceBits;
	/**
	 * Every field starts at its type's shared default instance, so an unset field is never null
	 * while its bit stays clear.
	 */
	private Type1Body field1 = Type1Body.getDefaultInstance();
	private Type2Body field2 = Type2Body.getDefaultInstance();
	private Type3Body field3 = Type3Body.getDefaultInstance();
	private Type4Body field4 = Type4Body.getDefaultInstance();
	private Type5Body field5 = Type5Body.getDefaultInstance();
	private SingleIdBody field6 = SingleIdBody.getDefaultInstance();
	private Type7Body field7 = Type7Body.getDefaultInstance();
	private Type8Body field8 = Type8Body.getDefaultInstance();
	private ValueBody field9 = ValueBody.getDefaultInstance();
	private SizedIdBatchBody field10 = SizedIdBatchBody.getDefaultInstance();
	private IdBatchCountBody field11 = IdBatchCountBody.getDefaultInstance();
	private Type12Body field12 = Type12Body.getDefaultInstance();
	private Type13Body field13 = Type13Body.getDefaultInstance();
	private Type14Body field14 = Type14Body.getDefaultInstance();
	private Type15Body field15 = Type15Body.getDefaultInstance();
	private Type16Body field16 = Type16Body.getDefaultInstance();
	private IdBatchBody field18 = IdBatchBody.getDefaultInstance();
	private IdListBody field19 = IdListBody.getDefaultInstance();
	private ResponseStatus field20 = ResponseStatus.getDefaultInstance();
	private Type23Body field23 = Type23Body.getDefaultInstance();
	private ReportBody field31 = ReportBody.getDefaultInstance();
	private StateBody field32 = StateBody.getDefaultInstance();
	private TokenBody field33 = TokenBody.getDefaultInstance();
	private TimeBody field34 = TimeBody.getDefaultInstance();
	private PingBody field35 = PingBody.getDefaultInstance();
	private EmptyBody field36 = EmptyBody.getDefaultInstance();

	/**
	 * Only create makes builders, so every builder starts with all bits clear and every field at
	 * its default.
	 */
	private ProfileInfoBuilder() {

	}

	static ProfileInfoBuilder create() {
		return new ProfileInfoBuilder();
	}

	/**
	 * Null is rejected, so a set field never holds null.
	 */
	private static <T> T checked(T value) {
		// Rejecting null here keeps every setter, and so every parsed or merged field, free of
		// null.
		if (value == null)
			throw new NullPointerException();
		return value;
	}

	/**
	 * Every setter replaces the body reference and ORs in its bit; setting a field twice keeps the
	 * last body, and the bit is simply set again.
	 */
	public final ProfileInfoBuilder setField1(Type1Body value) {
		this.field1 = checked(value);
		this.presenceBits |= 0x1;
		return this;
	}

	public final ProfileInfoBuilder setField2(Type2Body value) {
		this.field2 = checked(value);
		this.presenceBits |= 0x2;
		return this;
	}

	public final ProfileInfoBuilder setField3(Type3Body value) {
		this.field3 = checked(value);
		this.presenceBits |= 0x4;
		return this;
	}

	public final ProfileInfoBuilder setField4(Type4Body value) {
		this.field4 = checked(value);
		this.presenceBits |= 0x8;
		return this;
	}

	public final ProfileInfoBuilder setField5(Type5Body value) {
		this.field5 = checked(value);
		this.presenceBits |= 0x10;
		return this;
	}

	public final ProfileInfoBuilder setField6(SingleIdBody value) {
		this.field6 = checked(value);
		this.presenceBits |= 0x20;
		return this;
	}

	public final ProfileInfoBuilder setField7(Type7Body value) {
		this.field7 = checked(value);
		this.presenceBits |= 0x40;
		return this;
	}

	public final ProfileInfoBuilder setField8(Type8Body value) {
		this.field8 = checked(value);
		this.presenceBits |= 0x80;
		return this;
	}

	public final ProfileInfoBuilder setField9(ValueBody value) {
		this.field9 = checked(value);
		this.presenceBits |= 0x100;
		return this;
	}

	public final ProfileInfoBuilder setField10(SizedIdBatchBody value) {
		this.field10 = checked(value);
		this.presenceBits |= 0x200;
		return this;
	}

	public final ProfileInfoBuilder setField11(IdBatchCountBody value) {
		this.field11 = checked(value);
		this.presenceBits |= 0x400;
		return this;
	}

	public final ProfileInfoBuilder setField12(Type12Body value) {
		this.field12 = checked(value);
		this.presenceBits |= 0x800;
		return this;
	}

	public final ProfileInfoBuilder setField13(Type13Body value) {
		this.field13 = checked(value);
		this.presenceBits |= 0x1000;
		return this;
	}

	public final ProfileInfoBuilder setField14(Type14Body value) {
		this.field14 = checked(value);
		this.presenceBits |= 0x2000;
		return this;
	}

	public final ProfileInfoBuilder setField15(Type15Body value) {
		this.field15 = checked(value);
		this.presenceBits |= 0x4000;
		return this;
	}

	public final ProfileInfoBuilder setField16(Type16Body value) {
		this.field16 = checked(value);
		this.presenceBits |= 0x8000;
		return this;
	}

	/**
	 * Field 17 has no setter, so field 18 takes the bit right after field 16's 0x8000.
	 */
	public final ProfileInfoBuilder setField18(IdBatchBody value) {
		this.field18 = checked(value);
		this.presenceBits |= 0x10000;
		return this;
	}

	public final ProfileInfoBuilder setField19(IdListBody value) {
		this.field19 = checked(value);
		this.presenceBits |= 0x20000;
		return this;
	}

	public final ProfileInfoBuilder setField20(ResponseStatus value) {
		this.field20 = checked(value);
		this.presenceBits |= 0x40000;
		return this;
	}

	/**
	 * Field 23 follows field 20 in the bit order: 0x80000 comes right after 0x40000.
	 */
	public final ProfileInfoBuilder setField23(Type23Body value) {
		this.field23 = checked(value);
		this.presenceBits |= 0x80000;
		return this;
	}

	/**
	 * Field 31 takes 0x100000, the next bit after field 23, since numbers 24 to 30 have no slot.
	 */
	public final ProfileInfoBuilder setField31(ReportBody value) {
		this.field31 = checked(value);
		this.presenceBits |= 0x100000;
		return this;
	}

	public final ProfileInfoBuilder setField32(StateBody value) {
		this.field32 = checked(value);
		this.presenceBits |= 0x200000;
		return this;
	}

	public final ProfileInfoBuilder setField33(TokenBody value) {
		this.field33 = checked(value);
		this.presenceBits |= 0x400000;
		return this;
	}

	public final ProfileInfoBuilder setField34(TimeBody value) {
		this.field34 = checked(value);
		this.presenceBits |= 0x800000;
		return this;
	}

	public final ProfileInfoBuilder setField35(PingBody value) {
		this.field35 = checked(value);
		this.presenceBits |= 0x1000000;
		return this;
	}

	public final ProfileInfoBuilder setField36(EmptyBody value) {
		this.field36 = checked(value);
		this.presenceBits |= 0x2000000;
		return this;
	}

	/**
	 * Takes every field that the other message has set.
	 */
	public final ProfileInfoBuilder mergeFrom(ProfileInfo other) {
		// Fields unset in other are left as this builder has them; set ones overwrite, sharing the
		// same body objects rather than copying them. Merging a message whose fields 6 and 20 are
		// set sets bits 0x20 and 0x40000 here.
		if (other.hasField1())
			setField1(other.getField1());
		if (other.hasField2())
			setField2(other.getField2());
		if (other.hasField3())
			setField3(other.getField3());
		if (other.hasField4())
			setField4(other.getField4());
		if (other.hasField5())
			setField5(other.getField5());
		if (other.hasField6())
			setField6(other.getField6());
		if (other.hasField7())
			setField7(other.getField7());
		if (other.hasField8())
			setField8(other.getField8());
		if (other.hasField9())
			setField9(other.getField9());
		if (other.hasField10())
			setField10(other.getField10());
		if (other.hasField11())
			setField11(other.getField11());
		if (other.hasField12())
			setField12(other.getField12());
		if (other.hasField13())
			setField13(other.getField13());
		if (other.hasField14())
			setField14(other.getField14());
		if (other.hasField15())
			setField15(other.getField15());
		if (other.hasField16())
			setField16(other.getField16());
		if (other.hasField18())
			setField18(other.getField18());
		if (other.hasField19())
			setField19(other.getField19());
		if (other.hasField20())
			setField20(other.getField20());
		if (other.hasField23())
			setField23(other.getField23());
		if (other.hasField31())
			setField31(other.getField31());
		if (other.hasField32())
			setField32(other.getField32());
		if (other.hasField33())
			setField33(other.getField33());
		if (other.hasField34())
			setField34(other.getField34());
		if (other.hasField35())
			setField35(other.getField35());
		if (other.hasField36())
			setField36(other.getField36());
		return this;
	}

	/**
	 * Reads tags until tag 0 (end of input) or a field skipField refuses to skip. Every known
	 * field is length-delimited, so its tag is its number times 8, plus 2.
	 */
	private ProfileInfoBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// A field that appears twice replaces the earlier body rather than merging into it, since
		// each case builds a fresh body and calls its setter.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// readTag returns 0 at the end of the input, or at the end of the current nested
			// length when reached through readMessage.
			case 0:
				return this;
			// Tag 10 is field 1 with wire type 2: 1 times 8, plus 2.
			case 10:
				setField1(read(input, registry, Type1Body.newBuilder()));
				break;
			case 18:
				setField2(read(input, registry, Type2Body.newBuilder()));
				break;
			case 26:
				setField3(read(input, registry, Type3Body.newBuilder()));
				break;
			case 34:
				setField4(read(input, registry, Type4Body.newBuilder()));
				break;
			case 42:
				setField5(read(input, registry, Type5Body.newBuilder()));
				break;
			case 50:
				setField6(read(input, registry, SingleIdBody.newBuilder()));
				break;
			case 58:
				setField7(read(input, registry, Type7Body.newBuilder()));
				break;
			case 66:
				setField8(read(input, registry, Type8Body.newBuilder()));
				break;
			case 74:
				setField9(read(input, registry, ValueBody.newBuilder()));
				break;
			case 82:
				setField10(read(input, registry, SizedIdBatchBody.newBuilder()));
				break;
			case 90:
				setField11(read(input, registry, IdBatchCountBody.newBuilder()));
				break;
			case 98:
				setField12(read(input, registry, Type12Body.newBuilder()));
				break;
			case 106:
				setField13(read(input, registry, Type13Body.newBuilder()));
				break;
			case 114:
				setField14(read(input, registry, Type14Body.newBuilder()));
				break;
			case 122:
				setField15(read(input, registry, Type15Body.newBuilder()));
				break;
			// Tag 130 is field 16 (16 times 8, plus 2); from here on a tag takes two varint bytes,
			// which readTag decodes the same way.
			case 130:
				setField16(read(input, registry, Type16Body.newBuilder()));
				break;
			// There is no case for 138 (field 17), so such a field goes to skipField like any
			// unknown one.
			case 146:
				setField18(read(input, registry, IdBatchBody.newBuilder()));
				break;
			case 154:
				setField19(read(input, registry, IdListBody.newBuilder()));
				break;
			case 162:
				setField20(read(input, registry, ResponseStatus.newBuilder()));
				break;
			// Tag 186 is field 23; tags for fields 21 and 22 fall to the default branch.
			case 186:
				setField23(read(input, registry, Type23Body.newBuilder()));
				break;
			// Tag 250 is field 31, 31 times 8 plus 2; fields 24 to 30 have no case.
			case 250:
				setField31(read(input, registry, ReportBody.newBuilder()));
				break;
			case 258:
				setField32(read(input, registry, StateBody.newBuilder()));
				break;
			case 266:
				setField33(read(input, registry, TokenBody.newBuilder()));
				break;
			case 274:
				setField34(read(input, registry, TimeBody.newBuilder()));
				break;
			case 282:
				setField35(read(input, registry, PingBody.newBuilder()));
				break;
			case 290:
				setField36(read(input, registry, EmptyBody.newBuilder()));
				break;
			// An unknown field number, or a known one sent with another wire type, such as tag 8
			// for a varint field 1, is skipped; parsing stops when skipField returns false.
			default:
				if (!input.skipField(tag))
					return this;
				break;
			}
		}
	}

	/**
	 * readMessage reads the length prefix and lets the builder read only that many bytes, so the
	 * body's own loop ends at that length; build then returns a copy of the filled body.
	 */
	private static <T extends Body> T read(CodedInputStream input,
			ExtensionRegistryLite registry, BodyBuilder<T> builder) {
		input.readMessage(builder, registry);
		return builder.build();
	}

	public final ProfileInfo buildPartial() {
		// The message gets the same body references and bits; later setter calls on this builder
		// only reassign its own fields, so they never reach a message already built.
		ProfileInfo message = new ProfileInfo(this);
		message.presenceBits = this.presenceBits;
		message.field1 = this.field1;
		message.field2 = this.field2;
		message.field3 = this.field3;
		message.field4 = this.field4;
		message.field5 = this.field5;
		message.field6 = this.field6;
		message.field7 = this.field7;
		message.field8 = this.field8;
		message.field9 = this.field9;
		message.field10 = this.field10;
		message.field11 = this.field11;
		message.field12 = this.field12;
		message.field13 = this.field13;
		message.field14 = this.field14;
		message.field15 = this.field15;
		message.field16 = this.field16;
		message.field18 = this.field18;
		message.field19 = this.field19;
		message.field20 = this.field20;
		message.field23 = this.field23;
		message.field31 = this.field31;
		message.field32 = this.field32;
		message.field33 = this.field33;
		message.field34 = this.field34;
		message.field35 = this.field35;
		message.field36 = this.field36;
		return message;
	}

	public final ProfileInfo build() {
		// When isInitialized returns false, m is thrown instead of the message being returned.
		ProfileInfo message = buildPartial();
		if (!message.isInitialized())
			throw new com.google.protobuf.jpush.m();
		return message;
	}

	@Override
	public com.google.protobuf.jpush.i c() {
		// Copies this builder: only fields the partial build reports as set are merged, and the
		// rest stay at their defaults in the copy, as they are here, because only the setters
		// change a field and each sets its bit.
		return create().mergeFrom(buildPartial());
	}

	@Override
	public com.google.protobuf.jpush.b d() {
		// d gives the same copy as c.
		return c();
	}

	@Override
	public com.google.protobuf.jpush.b a(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Both a and b parse through the private mergeFrom, which passes the registry on to every
		// body read.
		return mergeFrom(input, registry);
	}

	@Override
	public com.google.protobuf.jpush.l b(CodedInputStream input,
			ExtensionRegistryLite registry) {
		return mergeFrom(input, registry);
	}
}
