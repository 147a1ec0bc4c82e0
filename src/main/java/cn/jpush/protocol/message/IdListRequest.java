/*
 * Builds a type 19 packet from the JSON field ids; apart from the code and body class it matches
 * the type 18 request in IdBatchRequest.
 */
package cn.jpush.protocol.message;

import java.util.List;

import cn.jpush.proto.model.IdListBody;
import com.google.gson.annotations.Expose;

public class IdListRequest extends BaseRequest {
	@Expose
	List<Long> ids;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = IdListBody.newBuilder()
				.setIds(ids)
				.build();
		return new Packet(19, 1, requestTime, content, body);
	}
}
