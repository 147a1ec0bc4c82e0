/*
 * Robolectric tests for ResponseHandler.handleResponse, fed a Request parsed from a packet's bytes
 * together with those raw bytes. Login and logout responses change JPushState and the jpush_cache
 * shared preferences, while pushed types 13 and 14 reach the given Handler as Envelope messages.
 */
package cn.jpush.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import cn.jpush.android.JPushState;
import cn.jpush.android.util.CacheUtil;
import cn.jpush.proto.model.ResponseStatus;
import cn.jpush.proto.model.Type13Body;
import cn.jpush.proto.model.Type14Body;
import cn.jpush.proto.model.Type14Item;
import cn.jpush.protocol.core.command.Envelope;
import cn.jpush.protocol.core.command.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> handledWhat = new ArrayList<Integer>();
    private final List<Envelope> handled = new ArrayList<Envelope>();
    /**
     * Records each message's what code and Envelope in arrival order, and fires only once the main
     * looper is idled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handledWhat.add(msg.what);
            handled.add((Envelope) msg.obj);
        }
    };

    @Before
    public void setUp() {
        // Login state is static, so each test starts logged out and does not depend on another
        // test's result.
        JPushState.setLoggedIn(false);
    }

    @Test
    public void loginResponseSetsTheLoggedInStateFromItsCode() {
        // A type 1 response with code 0 logs in, and its raw bytes are cached Base64-encoded
        // without line wrapping.
        byte[] data = respond(1, status(1, 0));
        assertTrue(JPushState.isLoggedIn());
        assertTrue(cached().contains(Base64.encodeToString(data, Base64.NO_WRAP)));

        // A later type 1 response with code 7 leaves the state logged out, so a nonzero login code
        // clears it.
        respond(2, status(1, 7));
        assertFalse(JPushState.isLoggedIn());
    }

    @Test
    public void logoutResponseClearsThePushState() {
        respond(1, status(1, 0));
        CacheUtil.save(context, "kept", "before-logout", new byte[] {1});
        byte[] data = respond(2, status(2, 0));
        assertFalse(JPushState.isLoggedIn());
        // The login entry and the extra entry saved above are both gone, leaving only the logout
        // response's bytes.
        assertEquals(1, cached().size());
        assertTrue(cached().contains(Base64.encodeToString(data, Base64.NO_WRAP)));
    }

    @Test
    public void pushedMessagesReachTheHandlerWithTheirRequestId() {
        respond(41, new Packet(13, 1, 0L, null, Type13Body.newBuilder().setId(5).setKind(1).setValue(6).build()));
        Type14Body batch = Type14Body.newBuilder()
                .addItem(Type14Item.newBuilder().setId(7).build())
                .addItem(Type14Item.newBuilder().setId(8).build()).build();
        respond(42, new Packet(14, 1, 0L, null, batch));

        // Type 13 arrives as what 7501 and type 14 as 7502, each Envelope carrying its request id.
        assertEquals(7501, (int) handledWhat.get(0));
        assertEquals(41, handled.get(0).getId());
        Type13Body pushed = (Type13Body) handled.get(0).getPacket().body;
        assertEquals(5 + " " + 1 + " " + 6, pushed.getId() + " " + pushed.getKind() + " " + pushed.getValue());

        assertEquals(7502, (int) handledWhat.get(1));
        assertEquals(42, handled.get(1).getId());
        List<Type14Item> items = ((Type14Body) handled.get(1).getPacket().body).getItems();
        assertEquals(7 + " " + 8, items.get(0).getId() + " " + items.get(1).getId());
        // Only the two pushes reach the handler.
        assertEquals(2, handled.size());
    }

    /** Hands the packet's bytes to the handler as a received response to this request. */
    private byte[] respond(long requestId, Packet packet) {
        byte[] data = packet.toProto().toByteArray();
        // The same bytes go in twice, once parsed into the Request's packet and once raw, which
        // the login path caches.
        ResponseHandler.handleResponse(context, handler, new Request(requestId, new Packet(data)), data);
        ShadowLooper.idleMainLooper();
        return data;
    }

    private static Packet status(int type, int code) {
        // Builds a packet with no body, whose result holds only the status code that login and
        // logout responses are judged by here.
        Packet packet = new Packet(type, 1, 0L, null, null);
        packet.result = ResponseStatus.newBuilder().setCode(code).build();
        return packet;
    }

    private Collection<?> cached() {
        return context.getSharedPreferences("jpush_cache", Context.MODE_PRIVATE).getAll().values();
    }
}
