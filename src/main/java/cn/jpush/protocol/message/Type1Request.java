/*
 * Builds a type 1, version 1 packet holding a Type1Body with no fields set, plus the request time
 * and content.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.Type1Body;

public class Type1Request extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = Type1Body.newBuilder()
				.build();
		return new Packet(1, 1, requestTime, content, body);
	}

}
