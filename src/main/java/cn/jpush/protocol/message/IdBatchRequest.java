/*
 * Builds a type 18 packet whose body carries the id list read from the JSON field ids, handed to
 * the builder as parsed.
 */
package cn.jpush.protocol.message;

import java.util.List;

import cn.jpush.proto.model.IdBatchBody;
import com.google.gson.annotations.Expose;

public class IdBatchRequest extends BaseRequest {
	@Expose
	List<Long> ids;
	
	@Override
	final Packet createPacket(long requestTime, String content) {
		Object body = IdBatchBody.newBuilder()
				.setIds(ids)
				.build();
		return new Packet(18, 1, requestTime, content, body);
	}

}
