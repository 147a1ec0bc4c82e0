/*
 * Unit tests for the message layer. BaseRequest.fromType turns JSON plus a numeric type into a
 * typed request, whose toResponse wraps a Packet in an Envelope. Packet round-trips through
 * toProto().toByteArray() and its byte-array constructor. The tests pin which JSON fields each
 * type reads, what survives serialization, how blank content and absent payloads decode, and that
 * non-packet bytes are refused.
 */
package cn.jpush.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.jpush.proto.model.IdBatchCountBody;
import cn.jpush.proto.model.ResponseStatus;
import cn.jpush.proto.model.SingleIdBody;
import cn.jpush.proto.model.SizedIdBatchBody;
import cn.jpush.proto.model.Type13Body;
import cn.jpush.proto.model.Type14Body;
import cn.jpush.proto.model.Type14Item;
import cn.jpush.proto.model.Type23Body;
import cn.jpush.protocol.core.command.Envelope;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketTest {

    @Test
    public void typedRequestsComeFromTheirExposedJsonFields() {
        // Type 6 gives a SingleIdRequest: sessionId becomes the envelope id, requestTime the
        // packet timestamp, targetId the body's target, and toResponse's argument the content.
        BaseRequest request = BaseRequest.fromType("{\"sessionId\":7,\"requestTime\":99,\"targetId\":42}", 6);
        assertTrue(request instanceof SingleIdRequest);
        Envelope envelope = request.toResponse("hello");
        assertEquals(7, envelope.getId());
        Packet packet = envelope.getPacket();
        assertEquals(Arrays.asList(6, 1, 99L, "hello"),
                Arrays.<Object>asList(packet.type, packet.version, packet.timestamp, packet.content));
        assertEquals(42, ((SingleIdBody) packet.body).getTargetId());

        // Type 11 derives its count from targetIds, since the JSON has no count field: three ids
        // [5,6,7] give count 3.
        IdBatchCountBody counted = (IdBatchCountBody) BaseRequest
                .fromType("{\"targetId\":1,\"targetIds\":[5,6,7]}", 11).toResponse(null).getPacket().body;
        assertEquals(3, counted.getCount());
        assertEquals(Arrays.asList(5L, 6L, 7L), counted.getTargetIds());

        // Even empty JSON yields a type 23 packet whose body is a Type23Body.
        Packet typed = BaseRequest.fromType("{}", 23).toResponse(null).getPacket();
        assertEquals(23, typed.type);
        assertTrue(typed.body instanceof Type23Body);

        // An unmapped type such as 99 yields null rather than throwing.
        assertNull(BaseRequest.fromType("{\"targetId\":1}", 99));
    }

    @Test
    public void packetBytesParseBackToTheSamePacket() {
        Type13Body item = Type13Body.newBuilder().setId(9).setKind(2).setValue(77)
                .setPayload(ByteString.copyFromUtf8("payload")).build();
        Packet sent = new Packet(13, 1, 123456789L, "content", item);
        // The result status is set after construction, and its code 3 must still decode on the
        // other side.
        sent.result = ResponseStatus.newBuilder().setCode(3).build();

        // Decoding must rebuild the body as a Type13Body for type 13, as the cast below requires.
        Packet received = new Packet(sent.toProto().toByteArray());
        assertEquals(Arrays.asList(13, 1, 123456789L, "content", 3),
                Arrays.<Object>asList(received.type, received.version, received.timestamp, received.content,
                        received.result.getCode()));
        Type13Body body = (Type13Body) received.body;
        assertEquals(Arrays.asList(9L, 2, 77L, "payload"),
                Arrays.<Object>asList(body.getId(), body.getKind(), body.getValue(), body.getPayload().toStringUtf8()));
    }

    @Test
    public void repeatedFieldsAndBlankContentSurviveTheWire() {
        Type14Body batch = Type14Body.newBuilder()
                .addItem(Type14Item.newBuilder().setId(1).build())
                .addItem(Type14Item.newBuilder().setId(2).setPayload(ByteString.copyFromUtf8("two")).build())
                .build();
        Packet received = new Packet(new Packet(14, 1, 5L, " ", batch).toProto().toByteArray());
        // Content of a single space decodes as null, so blank content is not kept.
        assertNull(received.content);
        Type14Body items = (Type14Body) received.body;
        assertEquals(2, items.getItems().size());
        assertEquals(1, items.getItems().get(0).getId());
        // An item built without a payload decodes with a null payload, not an empty one.
        assertNull(items.getItems().get(0).getPayload());
        assertEquals("two", items.getItems().get(1).getPayload().toStringUtf8());

        // Type 10 carries a SizedIdBatchBody whose count is set explicitly here, sent with null
        // content.
        SizedIdBatchBody sized = SizedIdBatchBody.newBuilder().setTargetId(4)
                .setTargetIds(Arrays.asList(8L, 9L)).setCount(2).build();
        SizedIdBatchBody parsed = (SizedIdBatchBody) new Packet(
                new Packet(10, 1, 5L, null, sized).toProto().toByteArray()).body;
        assertEquals(Arrays.<Object>asList(4L, 2, Arrays.asList(8L, 9L)),
                Arrays.<Object>asList(parsed.getTargetId(), parsed.getCount(), parsed.getTargetIds()));
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void bytesThatAreNotAPacketAreRefused() {
        // UTF-8 text that is not a serialized packet makes the constructor throw
        // InvalidProtocolBufferException.
        new Packet("not a packet".getBytes(StandardCharsets.UTF_8));
    }
}
