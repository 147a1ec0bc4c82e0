/*
 * Builds a type 23, version 1 packet holding a Type23Body with no fields set, plus the request
 * time and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type23Body;

public class Type23Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type23Body.newBuilder()
				.build();
		return new Packet(23, 1, requestTime, content, body);
	}

}
