/*
 * The reply is read as an auto-IP byte, then five addresses of four bytes each in dotted form;
 * MsgAppGetWifiIp reads the same fields after its hotspot id.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetEthernetIP extends Message {

	private Integer autoIp;
	private String iP;
	private String mask;
	private String gateway;
	private String dns1;
	private String dns2;

	public MsgAppGetEthernetIP() {
		super(1, 0x06);
	}

	@Override
	public void ackUnpack() {
		autoIp = u8();
		iP = ip();
		mask = ip();
		gateway = ip();
		dns1 = ip();
		dns2 = ip();
	}
}
