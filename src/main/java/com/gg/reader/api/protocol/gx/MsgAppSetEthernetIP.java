/*
 * A request whose pack writes the auto-IP byte, then the IP, mask, gateway and two DNS strings,
 * each through ip(), into cData.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetEthernetIP extends Message {

	private byte autoIp;
	private String iP;
	private String mask;
	private String gateway;
	private String dns1;
	private String dns2;

	public MsgAppSetEthernetIP() {
		super(1, 0x05);
	}

	public void setAutoIp(byte autoIp) {
		this.autoIp = autoIp;
	}

	public void setiP(String iP) {
		this.iP = iP;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setDns1(String dns1) {
		this.dns1 = dns1;
	}

	public void setDns2(String dns2) {
		this.dns2 = dns2;
	}

	@Override
	public void pack() {
		// This order is the wire layout, and MsgAppSetWifiIp puts hotId in front of it.
		cData = bytes(autoIp, ip(iP), ip(mask), ip(gateway), ip(dns1), ip(dns2));
	}
}
