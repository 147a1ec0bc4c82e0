/*
 * Builds a type 8, version 1 packet holding a Type8Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type8Body;

public class Type8Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type8Body.newBuilder()
				.build();
		return new Packet(8, 1, requestTime, content, body);
	}

}
