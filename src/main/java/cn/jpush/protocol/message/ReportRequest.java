/*
 * Builds a type 31 packet whose body holds the targetId read from JSON, which defaults to 0 when
 * the field is missing.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.ReportBody;
import com.google.gson.annotations.Expose;

public class ReportRequest extends BaseRequest {
	@Expose	long targetId;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
        	Object body = ReportBody.newBuilder()
        			.setTargetId(targetId)
        			.build();
        	return new Packet(31, 1, requestTime, content, body);

	}

}
