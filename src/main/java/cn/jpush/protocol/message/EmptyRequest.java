/*
 * Builds a type 36 packet with an empty body; the request has no fields beyond the inherited
 * session id and time.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.EmptyBody;

public class EmptyRequest extends BaseRequest {

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = EmptyBody.newBuilder()
				.build();
		return new Packet(36, 1, requestTime, content, body);
	}

}
