/*
 * Acts on the reply to a sent request, starting from the packet attached to that request. Type 1
 * and 2 replies update login state. Type 13 and 14 bodies are rebuilt and posted to the given
 * Android Handler inside an Envelope keyed by the request id. Every reply with a packet then has
 * its raw bytes saved through CacheUtil, and other types are only logged and saved. The packet is
 * changed in place, so the Handler receives the same instance the request holds.
 */
package cn.jpush.protocol.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.protocol.core.command.Command;
import cn.jpush.protocol.core.command.Envelope;
import cn.jpush.protocol.core.command.Request;
import cn.jpush.proto.model.ResponseStatus;
import cn.jpush.proto.model.Type13Body;
import cn.jpush.proto.model.Type14Body;
import cn.jpush.proto.model.Type14BodyBuilder;
import cn.jpush.proto.model.Type14Item;
import cn.jpush.android.JPushState;
import cn.jpush.android.util.CacheUtil;
import cn.jpush.android.util.LogUtil;

public final class ResponseHandler {
	/**
	 * Filled once by the static block. Indexes 5, 2 and 6 form the debug log line, and 0 and 1 are
	 * the two string arguments passed to CacheUtil.save.
	 */
	private static final String[] STRINGS;

	// decodes the string table
	static {
		// Works like the table in Packet with its own five keys: the first pass fills slot 0, and
		// the pass in state 7 fills slot 8 and ends the loop.
		String[] table = new String[9];
		String encoded = "";
		int state = -1;
		int slot = 0;
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int index;
			int ready;
			if (length == 1) {
				index = 0;
				ready = 0;
			} else {
				index = 0;
				ready = 1;
			}
			while (true) {
				if (ready == 0) {
					int position = index;
					while (true) {
						char current = chars[position];
						int key;
						switch (index % 5) {
						case 0:
							key = 104;
							break;
						case 1:
							key = 84;
							break;
						case 2:
							key = 92;
							break;
						case 3:
							key = 30;
							break;
						default:
							key = 80;
							break;
						}
						chars[position] = (char) (key ^ current);
						index++;
						if (length != 0) {
							break;
						}
						position = length;
					}
					ready = 1;
					continue;
				}
				if (length <= index) {
					String decoded = new String(chars).intern();
					switch (state) {
					case 0:
						table[slot] = decoded;
						encoded = "";
						slot = 2;
						state = 1;
						continue decode;
					case 1:
						table[slot] = decoded;
						encoded = "";
						slot = 3;
						state = 2;
						continue decode;
					case 2:
						table[slot] = decoded;
						encoded = "";
						slot = 4;
						state = 3;
						continue decode;
					case 3:
						table[slot] = decoded;
						slot = 5;
						encoded = "";
						state = 4;
						continue decode;
					case 4:
						table[slot] = decoded;
						slot = 6;
						encoded = "";
						state = 5;
						continue decode;
					case 5:
						table[slot] = decoded;
						slot = 7;
						encoded = "";
						state = 6;
						continue decode;
					case 6:
						table[slot] = decoded;
						slot = 8;
						encoded = "";
						state = 7;
						continue decode;
					case 7:
						table[slot] = decoded;
						break decode;
					default:
						table[slot] = decoded;
						encoded = "";
						slot = 1;
						state = 0;
						continue decode;
					}
				}
				ready = 0;
			}
		}
		STRINGS = table;
	}

	/**
	 * request must be a Request, since it is cast without a check. When it holds no packet, the
	 * method logs and returns before anything is saved.
	 */
	public static void handleResponse(Context context, Handler handler, Command request, byte[] data) {
		Packet packet = ((Request) request).getPacket();
		if (null == packet) {
			LogUtil.e();
			return;
		}
		int type = packet.type;
		long reqId = ((Request) request).getHeader().getRequestId();
		LogUtil.d(STRINGS[6], new StringBuilder()
			.append(STRINGS[5]).append(type)
			.append(STRINGS[2]).append(reqId)
			.toString());
		
		switch (type) {
	    	case 1:
	        {
	            ResponseStatus status = packet.result;
	            // A missing status counts as failure, so the login flag is cleared just as for a
	            // non-zero code.
	            if (null != status && status.getCode() == 0) {
	            	LogUtil.d();
	                
	            	// The flag is set before onLoggedIn runs, so code triggered there already sees
	            	// the logged-in state.
	            	JPushState.setLoggedIn(true);
	                JPushState.onLoggedIn();      
	            } else {
	            	LogUtil.d();
	                JPushState.setLoggedIn(false);
	            }
	            break;
	        }
	    	case 2:
	    	{
	            ResponseStatus status = packet.result;
	            // Only a zero code clears the login flag and the push state; a failed reply leaves
	            // both unchanged.
	            if (null != status && status.getCode() == 0) {
	            	LogUtil.d();
	            	JPushState.setLoggedIn(false);
	                cn.jpush.android.helpers.PushHelper.clearPushState(context);
	            } else {
	            	LogUtil.e();
	            }
	            break;
	        }
	    	case 13:
	    	{
	            Type13Body bodyData = (Type13Body) packet.body;
	            
            	LogUtil.d();     
	            // Copies id, kind, value and payload into a fresh Type13Body; a body of another
	            // class fails the cast above with ClassCastException.
	            packet.body = Type13Body.newBuilder()
	            	.setId(bodyData.getId())
                .setKind(bodyData.getKind())
                .setValue(bodyData.getValue())
                .setPayload(bodyData.getPayload())
                .build();
	            
	          // The Envelope pairs the request id with the rebuilt packet, so the Handler can
	          // match the reply to its request.
	          Message msg = Message.obtain(handler, 7501);
	          msg.obj = new Envelope(reqId, packet);	
	          msg.sendToTarget();
	          break;
	    	}
	    	case 14:
	    	{
	    		handleBatch(handler, reqId, packet);
	    		break;
	    	}
	    	// These types need no action here and go straight to the cache save below.
	    	case 3:
	    	case 7:
	    	case 11:
	    	case 31:
	    	case 32:
	    	case 33:
	    	case 34:
	    	case 35:
	    	default:break;
    	}
		
		// Runs for every type once a packet exists, including failed login replies.
		CacheUtil.save(context, STRINGS[0], STRINGS[1], data);
	}
	
	/**
	 * Rebuilds the item list in its original order, copying each item's id, kind, value and
	 * payload. It then replaces the packet body and posts it with what 7502; an empty list yields
	 * an empty body that is still posted.
	 */
	private static void handleBatch(Handler handler, long reqId, Packet packet) {
    	LogUtil.d();
    	
    	Type14Body bodyData = (Type14Body) packet.body;
         
    	Type14BodyBuilder builder = Type14Body.newBuilder();
    	
    	for(Type14Item item : bodyData.getItems()) {
    		
    		
    		LogUtil.v();     
    		
    		Type14Item token = Type14Item.newBuilder()
	          	.setId(item.getId())
	          	.setKind(item.getKind())
	          	.setValue(item.getValue())
	          	.setPayload(item.getPayload())
	          	.build();
    		
    		builder.addItem(token);
    	}
    	
    	packet.body = builder.build();
    	
       Message msg = Message.obtain(handler, 7502);
       msg.obj = new Envelope(reqId, packet);	
       msg.sendToTarget();
	}
}
