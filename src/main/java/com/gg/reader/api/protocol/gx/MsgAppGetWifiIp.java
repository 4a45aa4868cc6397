/*
 * Adds a four-byte hotspot id to the Ethernet IP exchange: it is sent in the request and read
 * first in the reply.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetWifiIp extends MsgAppGetEthernetIP {

	private long hotId;

	public MsgAppGetWifiIp() {
		// Replaces the type that the Ethernet constructor set.
		msgType = new MsgType(0x0115);
	}

	public void setHotId(long hotId) {
		this.hotId = hotId;
	}

	@Override
	public void pack() {
		cData = bytes(hotId);
	}

	@Override
	public void ackUnpack() {
		hotId = u32();
		// Reads the hotspot id before the Ethernet fields, because the reply puts it first.
		super.ackUnpack();
	}
}
