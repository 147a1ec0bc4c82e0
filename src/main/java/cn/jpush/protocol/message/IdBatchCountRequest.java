/*
 * Builds a type 11 packet whose body holds one target id, the list of target ids and a count taken
 * from the list size, so three ids give a count of 3.
 */
package cn.jpush.protocol.message;

import java.util.List;

import cn.jpush.proto.model.IdBatchCountBody;
import com.google.gson.annotations.Expose;

public class IdBatchCountRequest extends BaseRequest {
	@Expose
	long targetId;
	@Expose
	List<Long> targetIds;
	
	/**
	 * targetIds must be non-null, because its size is read while the body is built.
	 */
	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = IdBatchCountBody.newBuilder()
				.setTargetId(targetId)
				.setCount(targetIds.size())
				.setTargetIds(targetIds)
				.build();
		return new Packet(11, 1, requestTime, content, body);
	}
}
