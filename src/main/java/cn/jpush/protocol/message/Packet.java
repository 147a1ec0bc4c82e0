/*
 * Holds one protocol message (type code, version, timestamp, optional text content, typed body and
 * optional result status) and converts it to and from the protobuf Pair form. The byte constructor
 * parses a Pair, reads the header from its first part and chooses the body field of the second
 * part that matches the type code. toProto does the reverse, with createBody selecting the setter
 * by the same code. Both switches share one mapping of code to field, so a new message type needs
 * a case in each, and in BaseRequest.fromType if it is built from JSON.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.EmptyBody;
import cn.jpush.proto.model.IdBatchBody;
import cn.jpush.proto.model.IdBatchCountBody;
import cn.jpush.proto.model.IdListBody;
import cn.jpush.protocol.Pair;
import cn.jpush.protocol.PairFirst;
import cn.jpush.protocol.PairFirstBuilder;
import cn.jpush.protocol.PairBuilder;
import cn.jpush.proto.model.PingBody;
import cn.jpush.protocol.ProfileInfo;
import cn.jpush.protocol.ProfileInfoBuilder;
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
import cn.jpush.protocol.core.log.Logger;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class Packet {
	/**
	 * Fixed messages for logging and toString, filled once by the static block. Indexes 8 and 9
	 * frame the unknown-type message, 7 is the createBody warning, and 0 to 6 are the toString
	 * labels.
	 */
	private static final String[] STRINGS;

	/**
	 * Selects which body field is read or written; codes 17, 20 to 22 and 24 to 30 have no case in
	 * either switch.
	 */
	int type;
	int version;
	long timestamp;
	String content;
	
	/**
	 * Shown by toString only when zero or above; the default of -1 hides both it and sourceName.
	 */
	int priority = -1;
	String sourceName;
	
	/**
	 * Must be the generated class that createBody casts to for this type, or toProto throws
	 * ClassCastException.
	 */
	Object body;
	/**
	 * Set only when parsing bytes, from field 20; when null, toProto writes no status.
	 */
	ResponseStatus result;

	// decodes the string table
	static {
		// Each pass through the outer loop XORs every character with a key picked by its position
		// modulo 5, stores the string in the current slot, and advances state and slot. The first
		// pass fills slot 0, and the pass in state 8 fills slot 9 and leaves the loop.
		String[] table = new String[10];
		String encoded = "";
		int state = -1;
		int slot = 0;
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int index;
			int ready;
			if (length == 1) {
				index = 0;
				ready = 0;
			} else {
				index = 0;
				ready = 1;
			}
			while (true) {
				if (ready == 0) {
					int position = index;
					while (true) {
						char current = chars[position];
						int key;
						switch (index % 5) {
						case 0:
							key = 6;
							break;
						case 1:
							key = 71;
							break;
						case 2:
							key = 23;
							break;
						case 3:
							key = 7;
							break;
						default:
							key = 8;
							break;
						}
						chars[position] = (char) (key ^ current);
						index++;
						if (length != 0) {
							break;
						}
						position = length;
					}
					ready = 1;
					continue;
				}
				if (length <= index) {
					String decoded = new String(chars).intern();
					switch (state) {
					case 0:
						table[slot] = decoded;
						slot = 2;
						encoded = "";
						state = 1;
						continue decode;
					case 1:
						table[slot] = decoded;
						slot = 3;
						encoded = "";
						state = 2;
						continue decode;
					case 2:
						table[slot] = decoded;
						slot = 4;
						encoded = "";
						state = 3;
						continue decode;
					case 3:
						table[slot] = decoded;
						slot = 5;
						encoded = "";
						state = 4;
						continue decode;
					case 4:
						table[slot] = decoded;
						encoded = "";
						state = 5;
						slot = 6;
						continue decode;
					case 5:
						table[slot] = decoded;
						encoded = "";
						slot = 7;
						state = 6;
						continue decode;
					case 6:
						table[slot] = decoded;
						encoded = "";
						slot = 8;
						state = 7;
						continue decode;
					case 7:
						table[slot] = decoded;
						slot = 9;
						encoded = "";
						state = 8;
						continue decode;
					case 8:
						table[slot] = decoded;
						break decode;
					default:
						table[slot] = decoded;
						encoded = "";
						slot = 1;
						state = 0;
						continue decode;
					}
				}
				ready = 0;
			}
		}
		STRINGS = table;
	}
	
	/**
	 * The type code picks the body field in toProto, so it must match the class of body.
	 */
	public Packet(int type, int version,
			long timestamp,
			String content,
			Object body) {
		super();
		this.type = type;
		this.version = 1; // the version argument is not used
		this.timestamp = timestamp;
		this.content = content;
		this.body = body;
	}	
	
	/**
	 * Throws if data is not a valid Pair. An unknown type code leaves body null after printing a
	 * message, while the header and result are still kept.
	 */
	public Packet(byte[] data) throws InvalidProtocolBufferException {		
		Pair protobuf = Pair.parseFrom(data);
		PairFirst head = protobuf.getFirst();
		ProfileInfo body = protobuf.getSecond();
		
		this.type = head.getType();
		this.version = head.getVersion();
		this.timestamp = head.getTimestamp();
		// Content stays null when the header returns none; otherwise its UTF-8 bytes become the
		// text.
		if (null != head.getContent()) {
			this.content = head.getContent().toStringUtf8();
		}
		result = body.getField20();
		
		switch (type) {
		case 1:
			this.body = body.getField1();
			break;
		case 2:
			this.body = body.getField2();
			break;
		case 3:
			this.body = body.getField3();
			break;
		case 4:
			this.body = body.getField4();
			break;
		case 5:
			this.body = body.getField5();
			break;
		case 6:
			this.body = body.getField6();
			break;
		case 7:
			this.body = body.getField7();
			break;
		case 8:
			this.body = body.getField8();
			break;
		case 9:
			this.body = body.getField9();
			break;
		case 10:
			this.body = body.getField10();
			break;
		case 11:
			this.body = body.getField11();
			break;
		case 12:
			this.body = body.getField12();
			break;
		case 13:
			this.body = body.getField13();
			break;
		case 14:
			this.body = body.getField14();
			break;
		case 15:
			this.body = body.getField15();
			break;
		case 16:
			this.body = body.getField16();
			break;
		
		case 18:
			this.body = body.getField18();
			break;
		case 19:
			this.body = body.getField19();
			break;
			
		case 23:
			this.body = body.getField23();
			break;
		
		case 31:
			this.body = body.getField31();
			break;
		case 32:
			this.body = body.getField32();
			break;
		case 33:
			this.body = body.getField33();
			break;
		case 34:
			this.body = body.getField34();
			break;
		case 35:
			this.body = body.getField35();
			break;
		case 36:
			this.body = body.getField36();
			break;
		default:
			String message = STRINGS[8] + type;
			System.out.println(STRINGS[9] + message);
			this.body = null;
			break;
		}
	}
	
	public Pair toProto() {
		PairFirstBuilder pbHead = PairFirst.newBuilder()			
				 .setType(type)
				 .setVersion(version)
				 .setTimestamp(timestamp);
		// Null, empty or whitespace-only content leaves the header without a content field. Other
		// text is written as UTF-8 bytes as given, including any surrounding spaces.
		if (null != content && !"".equalsIgnoreCase(content.trim())) {
			pbHead.setContent(ByteString.copyFromUtf8(content));
		}
		
		PairBuilder builder = Pair.newBuilder();
		builder.setFirst(pbHead.build());
		ProfileInfoBuilder b = createBody(type, body, result);
		builder.setSecond(b.build());
		return builder.build();
	}
	
	/**
	 * Sets the status first, so a null body still produces a message that carries it. With a body,
	 * the type code chooses which typed field holds it; an unknown code is logged and the body is
	 * dropped.
	 */
	private ProfileInfoBuilder createBody(int type, Object body, ResponseStatus result) {
		ProfileInfoBuilder b = ProfileInfo.newBuilder();
		if (null!= result) {
			b.setField20(result);
		}
		if(null == body) {
			return b;
		}
		switch (type) {
		case 1:
			b.setField1((Type1Body) body);
			break;
		case 2:
			b.setField2((Type2Body) body);
			break;
		case 3:
			b.setField3((Type3Body) body);
			break;
		case 4:
			b.setField4((Type4Body) body);
			break;
		case 5:
			b.setField5((Type5Body) body);
			break;
		case 6:
			b.setField6((SingleIdBody) body);
			break;
		case 7:
			b.setField7((Type7Body) body);
			break;
		case 8:
			b.setField8((Type8Body) body);
			break;
		case 9:
			b.setField9((ValueBody) body);
			break;
		case 10:
			b.setField10((SizedIdBatchBody) body);
			break;
		case 11:
			b.setField11((IdBatchCountBody) body);
			break;
		case 12:
			b.setField12((Type12Body) body);
			break;
		case 13:
			b.setField13((Type13Body) body);
			break;
		case 14:
			b.setField14((Type14Body) body);
			break;
		case 15:
			b.setField15((Type15Body) body);
			break;
		case 16:
			b.setField16((Type16Body) body);
			break;
		case 18:
			b.setField18((IdBatchBody) body);
			break;
		case 19:
			b.setField19((IdListBody) body);
			break;
		case 23:
			b.setField23((Type23Body) body);
			break;
		case 31:
			b.setField31((ReportBody) body);
			break;
		case 32:
			b.setField32((StateBody) body);
			break;
		case 33:
			b.setField33((TokenBody) body);
			break;
		case 34:
			b.setField34((TimeBody) body);
			break;
		case 35:
			b.setField35((PingBody) body);
			break;
		case 36:
			b.setField36((EmptyBody) body);
			break;
		default:
			Logger.log(STRINGS[7] + type); 
			break;
		}
		
		return b;
	}
	
	public int getType() {
		return type;
	}

	/**
	 * Labels come from STRINGS. For example, priority 2 with a null sourceName appends only the
	 * priority part, and a null body adds nothing at the end.
	 */
	@Override
	public String toString() {
		return STRINGS[5] + type + STRINGS[2] + version + STRINGS[0] + timestamp
				+ STRINGS[6] + content
				+ (priority >= 0? (STRINGS[1] + priority) : "")
				+ (priority >= 0 && sourceName != null? (STRINGS[3] + sourceName) : "")
				+ (body == null? "" : (STRINGS[4] + body.toString()));
	}
}
