/*
 * Builds a type 9 packet whose body holds the targetId parsed from JSON; every packet it makes has
 * version 1, as the Packet constructor sets.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.ValueBody;
import com.google.gson.annotations.Expose;

public class ValueRequest extends BaseRequest {
	@Expose
	long targetId;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
        	Object body = ValueBody.newBuilder()
        			.setTargetId(targetId)
        			.build();
        	return new Packet(9, 1, requestTime, content, body);
	}
}
