/*
 * Builds a type 5, version 1 packet holding a Type5Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type5Body;

public class Type5Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type5Body.newBuilder()
				.build();
		return new Packet(5, 1, requestTime, content, body);
	}

}
