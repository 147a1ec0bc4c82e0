/*
 * Builds a type 32 packet whose body carries the single targetId read from JSON, which is 0 when
 * the field is absent.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.StateBody;
import com.google.gson.annotations.Expose;

public class StateRequest extends BaseRequest {

	@Expose
	long targetId;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = StateBody.newBuilder()
				.setTargetId(targetId)
				.build();
		return new Packet(32, 1, requestTime, content, body);

	}

}
