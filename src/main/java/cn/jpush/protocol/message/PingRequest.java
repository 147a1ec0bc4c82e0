/*
 * Builds a type 35 packet with an empty ping body; only the inherited session id and time come
 * from JSON.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.model.PingBody;

public class PingRequest extends BaseRequest {

    @Override
    final Packet createPacket(long requestTime, String content) {
    	Object body = PingBody.newBuilder()
    			.build();
        return new Packet(35, 1, requestTime, content, body);
    }

}
