package cn.jpush.protocol.core.command;

import cn.jpush.protocol.message.Packet;

/**
 * A packet with the request or session id that it belongs to, as it is handed on to be sent or
 * handled.
 */
public class Envelope {
	/**
	 * Whichever of the request or session id the packet belongs to.
	 */
	private final long id;
	private final Packet packet;

	/**
	 * Keeps both as given, with no null check.
	 */
	public Envelope(long id, Packet packet) {
		this.id = id;
		this.packet = packet;
	}

	public long getId() {
		return id;
	}

	public Packet getPacket() {
		return packet;
	}
}
