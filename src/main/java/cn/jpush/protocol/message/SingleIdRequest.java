/*
 * Builds a type 6 packet whose body holds the targetId read from JSON; a JSON object without that
 * field gives a target of 0.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.SingleIdBody;
import com.google.gson.annotations.Expose;

public class SingleIdRequest extends BaseRequest {
	@Expose
	long targetId;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
        	Object body = SingleIdBody.newBuilder()
        			.setTargetId(targetId)
        			.build();
        	return new Packet(6, 1, requestTime, content, body);
	}
}
