package cn.jpush.protocol.core.command;

import cn.jpush.protocol.message.Packet;

/**
 * A received command that answers a request: its header names the request, and its packet
 * carries the answer.
 */
public class Request implements Command {
	private final Header header;
	private final Packet packet;

	/**
	 * The id is wrapped in a new Header, so callers read it back through getHeader().
	 */
	public Request(long requestId, Packet packet) {
		this.header = new Header(requestId);
		this.packet = packet;
	}

	public Header getHeader() {
		return header;
	}

	public Packet getPacket() {
		return packet;
	}

	/**
	 * Immutable, and only code in this package can create one.
	 */
	public static final class Header {
		private final long requestId;

		Header(long requestId) {
			this.requestId = requestId;
		}

		public long getRequestId() {
			return requestId;
		}
	}
}
