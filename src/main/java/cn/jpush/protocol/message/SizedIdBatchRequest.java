/*
 * Builds a type 10 packet carrying one target id, the target id list and that list's size as
 * count, so an empty list sends a count of 0.
 */
package cn.jpush.protocol.message;

import java.util.List;

import cn.jpush.proto.model.SizedIdBatchBody;
import com.google.gson.annotations.Expose;

public class SizedIdBatchRequest extends BaseRequest {
	@Expose
	long targetId;
	@Expose
	List<Long> targetIds;
	
	/**
	 * Unlike the other subclasses this override is protected, though still final; targetIds must
	 * be present in the JSON or size() fails.
	 */
	@Override
	protected final Packet createPacket(long requestTime, String content) {
		Object body = SizedIdBatchBody.newBuilder()
    	        .setTargetId(targetId)
    	        .setTargetIds(targetIds)
    	        .setCount(targetIds.size())
    	        .build();
		return new Packet(10, 1, requestTime, content, body);
	}
}
