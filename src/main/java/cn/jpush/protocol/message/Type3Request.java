/*
 * Builds a type 3, version 1 packet holding a Type3Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type3Body;

public class Type3Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type3Body.newBuilder()
				.build();
		return new Packet(3, 1, requestTime, content, body);
	}

}
