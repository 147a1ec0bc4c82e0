/*
 * Builds a type 12, version 1 packet holding a Type12Body with no fields set, plus the request
 * time and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type12Body;

public class Type12Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type12Body.newBuilder()
				.build();
		return new Packet(12, 1, requestTime, content, body);
	}

}
