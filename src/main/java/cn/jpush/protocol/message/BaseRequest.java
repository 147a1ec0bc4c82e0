/*
 * Turns a JSON string into a typed request object and turns that object into an outgoing envelope.
 * fromType picks a subclass by numeric type code and lets the shared Gson instance fill it. Each
 * subclass implements createPacket to build its protobuf body and tag the Packet with its own type
 * code. toResponse then wraps that packet with the session id.
 */
package cn.jpush.protocol.message;

import cn.jpush.protocol.core.command.Envelope;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public abstract class BaseRequest {
	private static final String TEXT;
	
	protected static Gson gson;
	
	/**
	 * Left at 0 when the JSON has no sessionId; toResponse uses it as the envelope id.
	 */
	@Expose
	protected long sessionId = 0L;
	@Expose
	protected long requestTime = 0L;

	// decodes the text, then creates the Gson instance
	static {
		// Each character is XORed with one of five keys, chosen by its position modulo 5, before
		// the result is interned into TEXT.
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		if (length > index) {
			do {
				int position = index;
				while (true) {
					char current = chars[position];
					int key;
					switch (index % 5) {
					case 0:
						key = 91;
						break;
					case 1:
						key = 110;
						break;
					case 2:
						key = 82;
						break;
					case 3:
						key = 65;
						break;
					default:
						key = 59;
						break;
					}
					chars[position] = (char) (key ^ current);
					index++;
					if (length != 0) {
						break;
					}
					position = length;
				}
			} while (length > index);
		}
		TEXT = new String(chars).intern();
		gson = new GsonBuilder()
			.excludeFieldsWithoutExposeAnnotation()
			.create();
	}
	
	/**
	 * Returns null for a code with no mapping, such as 13 or 20, after printing TEXT followed by
	 * the code. For example, type 6 yields a SingleIdRequest filled from data.
	 */
	public static BaseRequest fromType(String data, int type) {
		Class<? extends BaseRequest> clazz;
		switch (type) {
		case 1:
			clazz = Type1Request.class;
			break;
		case 2:
			clazz = Type2Request.class;
			break;
		case 3:
			clazz = Type3Request.class;
			break;
		case 4:
			clazz = Type4Request.class;
			break;
		case 5:
			clazz = Type5Request.class;
			break;
		case 6:
			clazz = SingleIdRequest.class;
			break;
		case 7:
			clazz = Type7Request.class;
			break;
		case 8:
			clazz = Type8Request.class;
			break;
		case 9:
			clazz = ValueRequest.class;
			break;
		case 10:
			clazz = SizedIdBatchRequest.class;
			break;
		case 11:
			clazz = IdBatchCountRequest.class;
			break;
		case 12:
			clazz = Type12Request.class;
			break;
		
		
		case 18:
			clazz = IdBatchRequest.class;
			break;
		case 19:
			clazz = IdListRequest.class;
			break;
		case 23:
			clazz = Type23Request.class;
			break;
		
		case 31:
			clazz = ReportRequest.class;
			break;
		case 32:
			clazz = StateRequest.class;
			break;
		case 33:
			clazz = TokenRequest.class;
			break;
		case 34:
			clazz = TimeRequest.class;
			break;
		case 35:
			clazz = PingRequest.class;
			break;
		case 36:
			clazz = EmptyRequest.class;
			break;
		default:
			System.out.println(TEXT + type);
			return null;
		}
		return gson.fromJson(data, clazz);
	}
	
	/**
	 * The packet takes requestTime as its timestamp, so a reply built this way carries the
	 * request's own time and session id.
	 */
	public final Envelope toResponse(String content) {
		return new Envelope(sessionId, createPacket(requestTime, content));
	}
	
	abstract Packet createPacket(long requestTime, String content);
}
