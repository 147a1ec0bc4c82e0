/*
 * Builds a type 33 packet with one targetId in its body, copied from the JSON field of that name.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.TokenBody;
import com.google.gson.annotations.Expose;

public class TokenRequest extends BaseRequest {
	@Expose	long targetId;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = TokenBody.newBuilder()
				.setTargetId(targetId)
				.build();
		return new Packet(33, 1, requestTime, content, body);
	}

}
