/*
 * Builds a type 4, version 1 packet holding a Type4Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type4Body;

public class Type4Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type4Body.newBuilder()
				.build();
		return new Packet(4, 1, requestTime, content, body);
	}

}
