package com.gg.reader.api.protocol.gx;

import java.nio.ByteBuffer;

public class MsgAppSetWifiIp extends MsgAppSetEthernetIP {

	private long hotId;

	public MsgAppSetWifiIp() {
		msgType = new MsgType(0x0114);
	}

	public void setHotId(long hotId) {
		this.hotId = hotId;
	}

	// the hotspot, then the addresses as for Ethernet
	@Override
	public void pack() {
		super.pack();
		cData = bytes(hotId, ByteBuffer.wrap(cData));
	}
}
