/*
 * Builds a type 2, version 1 packet holding a Type2Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type2Body;

public class Type2Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type2Body.newBuilder()
				.build();
		return new Packet(2, 1, requestTime, content, body);
	}

}
