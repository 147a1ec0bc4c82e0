/*
 * Builds a type 34 packet with one targetId in its body, copied from the JSON field of that name.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.TimeBody;
import com.google.gson.annotations.Expose;

public class TimeRequest extends BaseRequest {
	@Expose long targetId;

	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = TimeBody.newBuilder()
				.setTargetId(targetId)
				.build();
		return new Packet(34, 1, requestTime, content, body);
	}

}
