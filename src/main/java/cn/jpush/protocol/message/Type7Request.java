/*
 * Builds a type 7, version 1 packet holding a Type7Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type7Body;

public class Type7Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type7Body.newBuilder()
				.build();
		return new Packet(7, 1, requestTime, content, body);
	}

}
