/*
 * Reads one status byte, followed by the hotspot name as a length-prefixed ASCII string.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetWifiConnectStatus extends Message {

	private Integer connectStatus;
	private String hotspotName;

	public MsgAppGetWifiConnectStatus() {
		super(1, 0x13);
	}

	@Override
	public void ackUnpack() {
		connectStatus = u8();
		hotspotName = str();
	}
}
