/*
 * Packs the Wi-Fi switch as a one-byte body; only the result code is read from the reply.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetWifiOnOff extends Message {

	private byte wifiSwitch;

	public MsgAppSetWifiOnOff() {
		super(1, 0x16);
	}

	public void setWifiSwitch(byte wifiSwitch) {
		this.wifiSwitch = wifiSwitch;
	}

	@Override
	public void pack() {
		cData = bytes(wifiSwitch);
	}
}
