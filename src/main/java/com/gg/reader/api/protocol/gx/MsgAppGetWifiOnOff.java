/*
 * The reply holds a single byte with the Wi-Fi switch state.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetWifiOnOff extends Message {

	private Integer wifiSwitch;

	public MsgAppGetWifiOnOff() {
		super(1, 0x17);
	}

	@Override
	public void ackUnpack() {
		wifiSwitch = u8();
	}
}
